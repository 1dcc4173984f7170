/*
 * Shows the rating table for the user named by the userLogin request parameter rather than the
 * session. It passes that login and the response writer to SharedObjects.qe.generalUserRating, and
 * it needs no session.
 */
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UserRatingServlet extends HttpServlet
{
    public void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException
    {
        resp.setContentType("text/html");
        PrintWriter pw=resp.getWriter();
        String userLogin=req.getParameter("userLogin");
        System.out.println("going to general userrating...login="+userLogin);
        SharedObjects.qe.generalUserRating(userLogin, pw); 
    }
}
