/*
 * Handles a login on GET. Any existing session is discarded first. When userLogin is given and
 * qe.isValidUser accepts it with the password, a user who is not suspended gets a new session
 * binding userLogin and password, followed by the main page from UserPageGenerator. A suspended
 * user gets the suspension page instead. A missing login, or one that fails the check, gets the
 * incorrect-login page.
 */
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class LoginServlet extends HttpServlet
{
	public boolean isUserIn;

    public void doGet(HttpServletRequest req, HttpServletResponse res)
		throws ServletException, IOException
	{
        System.out.println("inside dopost method");

        res.setContentType("text/html");
        PrintWriter out=res.getWriter();
        System.out.println("last line of dopost method");

        // The prior session is invalidated before the credentials are checked, so even a failed
        // login leaves this browser without a session.
        HttpSession sess=req.getSession(false);
        try {
            if (sess==null)
                System.out.println("session is null");
            else
            {
                System.out.println("invalidating null after check (session!=null)");
                sess.invalidate();
                sess=null;
                }
          }

          catch(IllegalStateException i) {
                System.out.println("trying to invalidate an invalid session:"+i);
                sess=null;
          }

        String login=req.getParameter("userLogin");
        String passwd=req.getParameter("password");

        System.out.println("login:"+login);
        System.out.println("password:");

        if(login!=null)
        {
        	System.out.println("entered");
            boolean checkval=SharedObjects.qe.isValidUser(login,passwd);

            System.out.println("outt here");
            if(checkval)
                System.out.println("checkval=true");
            else
            System.out.println("checkval=false");

            if(checkval)
			{
                // Suspension is checked only after the credentials are valid, so the suspension
                // page is shown only to a user who entered the correct password.
                if(!SharedObjects.qe.isSuspendedUser(login))
                {
                    // If a session already exists , then invalidate it
                    try
                    {
                            if(sess!=null)
                            {
                                    System.out.println("not a null session, invalidating it");
                                    sess.invalidate();
                                    sess=null;
                            }
                    }
                    catch(IllegalStateException i)
                    {
                            System.out.println("trying to invalidate an invalid session:"+i);
                    }
                    System.out.println("yess");
                    // The earlier session was invalidated, so getSession(true) creates a new one
                    // here.
                    HttpSession sess1=req.getSession(true);

                    //binding the user's login to the session
                    try
                    {
                            System.out.println("binding user login and password");
                            // BidServlet reads these same keys, userLogin and password, to
                            // recognise the bidder without a second database check.
                            sess1.putValue("userLogin",login);
                            sess1.putValue("password",passwd);
                            System.out.println("binding done successfully");
                    }

                    catch(IllegalStateException i)
                    {
                            System.out.println("binding an attribute to an invalidated session:"+i);
                    }

                    System.out.println("generating user's main page");
                    if(out==null)
                        System.out.println("out=NULL");
                    else
                        System.out.println("out=not NULL");

                    UserPageGenerator.userMainPage(out,login);
                }
                else
                {
                	//valid user but is suspended from bidding
                	UserPageGenerator.userIsSuspended(out);
                }
			}
        	else
			{
				UserPageGenerator.incorrectLogin(out);
			}
        }
        else
        {
        	// A request without userLogin gets the same page as a failed check, with no database
        	// lookup.
        	UserPageGenerator.incorrectLogin(out);
        }
    }
}
