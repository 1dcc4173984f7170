/*
 * Dispatches the report pages. With an existing session, the queryNumber parameter picks one of
 * five report methods on SharedObjects.qe, each given the response writer and the session's
 * userLogin. Any other number is only logged and leaves the response empty. With no session,
 * queryNumber is never read.
 */
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class UserQueryServlet extends HttpServlet
{
    public HttpSession session;
    public void doGet(HttpServletRequest req, HttpServletResponse resp)    throws ServletException, IOException
    {
        resp.setContentType("text/html");
        PrintWriter pw=resp.getWriter();
        HttpSession session=req.getSession(false);
        if(session!=null)
        {
           // Integer.parseInt throws NumberFormatException for a missing or non-numeric value such
           // as "abc", and nothing in doGet catches it.
           int qno=Integer.parseInt(req.getParameter("queryNumber")); //converts paramteerstring to integer
           switch(qno)
           {
                // Each case body sits in its own braces, so userLogin can be declared again in
                // every case without a name clash.
                case 1:
                    {
                    String userLogin=(String)session.getValue("userLogin");
                    SharedObjects.qe.userQueryOne(pw, userLogin);
                    }
                    break;
                case 2:
                    {
                    String userLogin=(String)session.getValue("userLogin");
                    SharedObjects.qe.userQueryTwo(pw, userLogin);
                    }    
                    break;
                case 3:
                    {
                    String userLogin=(String)session.getValue("userLogin");
                    SharedObjects.qe.userQueryThree(pw,  userLogin);
                    }
                    break;    
                case 4:
                    {
                    String userLogin=(String)session.getValue("userLogin");
                    SharedObjects.qe.userQueryFour(pw,  userLogin);
                    }
                    break;    
                    
                case 5:
                    {
                    String userLogin=(String)session.getValue("userLogin");
                    SharedObjects.qe.userQueryFive(pw, userLogin);
                    }    
                    break;
                // Any number outside 1 to 5, such as 0 or 6, lands here.
                default:
                    {    
                    System.out.println("not a valid option");    
                    }
                    break;
           }
        }
        else
        {
            System.out.println("null session");
        }
            
    
    }
}
