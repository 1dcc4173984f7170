import java.io.IOException;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class UserFeedbackServlet extends HttpServlet
{
    public HttpSession session;

    /**
     * Looks for a SuccAuctHistory row that matches all three values and reports whether rs.next()
     * found one. An SQLException is printed and yields false, so a database error is treated like
     * a missing auction.
     */
    private boolean isAuctionParty(String productId, String sellerLogin, String winnerLogin)
    {
        try
        {
            PreparedStatement st = SharedObjects.qe.con.prepareStatement("SELECT productId FROM SuccAuctHistory WHERE productId=? AND sellerLogin=? AND winnerLogin=?");
            st.setString(1, productId);
            st.setString(2, sellerLogin);
            st.setString(3, winnerLogin);
            ResultSet rs = st.executeQuery();
            boolean found = rs.next();
            // Closing the statement also closes rs, which is why found is read first.
            st.close();
            return found;
        }
        catch(SQLException e)
        {
            System.out.println("Exception "+e);
            return false;
        }
    }
    /**
     * Nothing is written to pw when the session is absent or invalidated, or when the user is
     * neither party; those cases only log to standard output.
     */
    public void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException
    {
        
        resp.setContentType("text/html");
        PrintWriter pw= resp.getWriter();
        
        try
        {
            // getSession(false) returns null rather than creating a new session.
            HttpSession session=req.getSession(false);
            if(session!=null)
            {
                String userLogin=(String)session.getValue("userLogin");
                String productId=req.getParameter("productId");
                String sellerLogin=req.getParameter("sellerLogin");
                String winnerLogin=req.getParameter("winnerLogin");
                String toDo=req.getParameter("toDo");
                System.out.println("userLogin="+userLogin);
                System.out.println("productId="+productId);
                System.out.println("sellerLogin="+sellerLogin);
                System.out.println("winnerLogin="+winnerLogin);
                if(sellerLogin.equals(userLogin) || winnerLogin.equals(userLogin))
                {
                    UserPageGenerator.feedbackForm(productId, sellerLogin, winnerLogin, userLogin, toDo, pw);
                }
                else
                System.out.println("error UserFeedBackForm line 36");
            }
            else
            {
                System.out.println("null session");
            }
        }    
        catch(IllegalStateException e)
        {
            System.out.println("not a valid session");
        }
            
    }

    /**
     * Unlike doGet, this checks the auction against the database before writing. If sellerLogin
     * and winnerLogin both equal the user's login, the seller branches come first in the chain and
     * handle the request.
     */
    public void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException
    {
        resp.setContentType("text/html");
        System.out.println("inside doPost method of userFeedbackServlet");
        try
        {
            HttpSession session=req.getSession(false);
            if(session!=null)
            {
                String userLogin=(String)session.getValue("userLogin");
                String productId=req.getParameter("productId");
                String sellerLogin=req.getParameter("sellerLogin");
                String winnerLogin=req.getParameter("winnerLogin");
                String winnerRatedSellerAs=req.getParameter("winnerRatedSellerAs");
                String sellerRatedWinnerAs=req.getParameter("sellerRatedWinnerAs");
                String toDo=req.getParameter("toDo");
                
                // Each branch below also requires userLogin to equal the seller or the winner, so
                // a write needs both a recorded auction and a logged-in party to it.
                if(!isAuctionParty(productId, sellerLogin, winnerLogin))
                {
                    System.out.println("error UserFeedBackFormServlet: no matching auction");
                }
                else if(toDo.equals("update") && sellerLogin.equals(userLogin))//update feedback with winnerRatedAs
                {
                    // Seller path: only sellerRatedWinnerAs from the request is written, and
                    // winnerRatedSellerAs is ignored.
                    System.out.println("UPDATE 1:inside doPost method of userFeedbackServlet");
                    SharedObjects.qe.updateWinnerRatedAs(productId, sellerRatedWinnerAs);
                }
                else if(toDo.equals("insert") && sellerLogin.equals(userLogin))//insert feedback with winnerRatedAs
                {
                    System.out.println("INSERT!: inside doPost method of userFeedbackServlet");
                    // The insert also stores the request's winnerLogin and sellerLogin next to the
                    // rating.
                    SharedObjects.qe.insertWinnerRatedAs(productId, sellerRatedWinnerAs, winnerLogin, sellerLogin);
                    System.out.println("INSERT!after method call: inside doPost method of userFeedbackServlet");
                }
                else if(toDo.equals("update") && winnerLogin.equals(userLogin))//update feedback with sellerRatedAs
                {
                    // Winner path, mirroring the seller's but writing winnerRatedSellerAs.
                    SharedObjects.qe.updateSellerRatedAs(productId, winnerRatedSellerAs);
                }
                else if(toDo.equals("insert") && winnerLogin.equals(userLogin))//insert feedback with sellerRatedAs
                { 
                    SharedObjects.qe.insertSellerRatedAs(productId, winnerRatedSellerAs, winnerLogin, sellerLogin);
                }
                else
                System.out.println("error UserFeedBackFormServlet line 77");
                // Runs after every branch, including rejected ones, whenever the session exists
                // and no IllegalStateException occurred.
                UserPageGenerator.userMainPage(resp.getWriter(), userLogin);
            }
        }
        catch(IllegalStateException e)
        {
            System.out.println("not a valid session");
        }
    }
}
