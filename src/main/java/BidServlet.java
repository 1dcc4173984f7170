/*
 * Serves an auction product's bid page on GET and processes a submitted bid on POST. GET
 * concatenates product details, bid history and the bid form, all fetched as HTML through
 * SharedObjects.qe, after the navigation links. POST compares the form's username with the login
 * stored in the session: if they match, the password is checked against the session copy;
 * otherwise qe.IsValidUser checks it, and a code of 0 binds a new session when none exists. Either
 * way, a bid is accepted only if bidprice exceeds the product's current bid, and
 * qe.updateCurrentBid then records it. Most instance fields are shadowed by method locals; bpg is
 * the one field both handlers share.
 */
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class BidServlet extends HttpServlet {
    HttpSession session;

    int productId;
    int cid;
    String pd;		//product details
    String bf;		//bid form
    String bh;		//bid history
    String rsp;     //response which is send to the user

    String login;
    String passwd;
    /**
     * Shared between requests: doPost renders all its result pages with this instance, and doGet
     * replaces it with a fresh one on every call.
     */
    BidPageGen bpg = new BidPageGen();

    public void init(ServletConfig sc) throws ServletException{
        super.init(sc);
    }

    public void doGet(HttpServletRequest req, HttpServletResponse res)
    throws ServletException, IOException
    {
        bpg = new BidPageGen();
        // getSession(false) never creates a session, so a visitor who has not logged in gets null
        // here and placeholder values below.
        HttpSession session = req.getSession(false);
        String login;
        String passwd;
        if(session == null){
            login = "faltoo";
            passwd = "faltoo";
            System.out.println("Has not get any Session u understanddddddddddddddddddddddddddddddddddddddddddddddddddddd");
        }
        else{
            // These are the keys that LoginServlet and doPost bind; a session without them yields
            // null.
            login = (String) session.getValue("userLogin");
            passwd = (String) session.getValue("password");
            System.out.println("Has got this login and passwd "+login);
            System.out.println("u understandddddddddddddddddddddddddddd");
        }
        // A missing or non-numeric productId makes parseInt throw NumberFormatException before any
        // output is written.
        int productId = Integer.parseInt(req.getParameter("productId"));

        res.setContentType("text/html");
        PrintWriter out = res.getWriter();
        String pd = SharedObjects.qe.getProductDetailsPage(productId);
        String bf = SharedObjects.qe.getBidFormPage(productId);
        String bh = SharedObjects.qe.getBidDetailsPage(productId);
        // The page order is product details, then bid history, then the bid form, with the links
        // from linksToPages written before all of it.
        String rsp = pd + bh + bf;
        ProdHtmlGen.linksToPages(out);
        out.println(rsp);
        out.close();

    }


    public void doPost(HttpServletRequest req, HttpServletResponse res)
    throws ServletException, IOException
    {
        String login = null;
        String passwd = null;
        String check = null;
        String rsp = null;
        System.out.println("****************************************");
        res.setContentType("text/html");
        PrintWriter out = res.getWriter();
        // No session is created here; a first-time bidder is handled by the last branch, which may
        // create one.
        HttpSession session = req.getSession(false);
        // the user logged in on this browser, and the product of the posted form at its current bid
        String sessionLogin = session == null ? null : (String) session.getValue("userLogin");
        String sessionPasswd = session == null ? null : (String) session.getValue("password");
        int productId = Integer.parseInt(req.getParameter("productId"));
        // The current bid is read once, and every acceptance check below compares against it. For
        // example, with cid 100 a bidprice of 100 is refused and 101 is accepted.
        int cid = SharedObjects.qe.getCurrentBid(productId);

        // A post without a username field gets the invalid-login page and records no bid.
        if(req.getParameter("username") == null){
            out.println(bpg.InvalidLoginPage());
        }
        else if(req.getParameter("username").equals(sessionLogin)){
            System.out.println("Login in post "+sessionLogin);
            // The password is compared with the copy bound in the session, not looked up again in
            // the database.
            if(!sessionPasswd.equals(req.getParameter("password"))){
               System.out.println("Passwd in post if part  ");
               System.out.println("password id this u give ..........................");
               out.println(bpg.InvalidPasswordPage());
            }
            else{
                // The bid must be strictly greater than the current bid; a bid equal to it is
                // refused.
                if(Integer.parseInt(req.getParameter("bidprice")) <= cid )
                    out.println(bpg.InvalidBidPage());
                else{
                    out.println(bpg.SuccessfulBidPage());
                    System.out.println("++++++"+req.getParameter("autobidbutton")+"||||||||||||||||||||||||||");
                    // The autobidbutton parameter must be present, because indexOf is called on it
                    // directly. Any value containing "1" passes the parsed maxbid; otherwise 0 is
                    // passed as the maximum.
                    if(req.getParameter("autobidbutton").indexOf("1") != -1)
                        SharedObjects.qe.updateCurrentBid(productId,
                                 Integer.parseInt(req.getParameter("bidprice")), sessionLogin,
                                req.getParameter("autobidbutton"),Integer.parseInt(req.getParameter("maxbid")));
                     else
                         SharedObjects.qe.updateCurrentBid(productId,
                                 Integer.parseInt(req.getParameter("bidprice")), sessionLogin,
                                req.getParameter("autobidbutton"),0);

                }
            }

        }
        else{
            login = req.getParameter("username");
            passwd = req.getParameter("password");
            int validate;
            // IsValidUser returns an int code: 1 leads to the invalid-login page and 0 to bidding.
            // Any other value writes nothing to the response.
            validate = SharedObjects.qe.IsValidUser(login, passwd);
           System.out.println("|||||||||||||||||"+validate);
            if (validate == 1)
                out.println(bpg.InvalidLoginPage());

          else if (validate == 0) {
                // A session is bound only when none exists. An existing session that belongs to
                // another login keeps its attributes, while this bid is still recorded under the
                // form's login.
                if(session == null){
                    session = req.getSession(true);
                    session.putValue("userLogin", login);
                    session.putValue("password", passwd);
                    System.out.println("Creating a new session");
                    System.out.println("Fucking problemmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmm");
                        }
                        System.out.println("===============");
                // This is the same strict check as in the session branch, made against the cid
                // read at the start.
                if( Integer.parseInt(req.getParameter("bidprice"))<= cid){
                    System.out.println(cid);
                          
                    out.println(bpg.InvalidBidPage());}
                else{
                    out.println(bpg.SuccessfulBidPage());
                    System.out.println("++++++"+req.getParameter("autobidbutton")+"||||||||||||||||||||||||||");
                    if(req.getParameter("autobidbutton").indexOf("1") != -1)
                        SharedObjects.qe.updateCurrentBid(productId,
                                 Integer.parseInt(req.getParameter("bidprice")), login,
                                req.getParameter("autobidbutton"),Integer.parseInt(req.getParameter("maxbid")));
                     else
                         SharedObjects.qe.updateCurrentBid(productId,
                                 Integer.parseInt(req.getParameter("bidprice")), login,
                                req.getParameter("autobidbutton"),0);

                }
          }
        }

    }
}
