/*
 * Shows the login form on GET by setting the HTML content type and handing the writer to
 * UserPageGenerator.loginPage; POST is not overridden.
 */
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class LoginServlet2 extends HttpServlet
{
	public boolean isUserIn;
    
    public void doGet(HttpServletRequest req, HttpServletResponse res)
		throws ServletException, IOException
	{
        res.setContentType("text/html");
        PrintWriter out=res.getWriter();
        System.out.println("calling UserPageGenerator.loginPage(out)");
        UserPageGenerator.loginPage(out);
        System.out.println("outta here");	
    }
}
