/*
 * Ends the visitor's session on a GET request and then writes the logout page produced by
 * UserPageGenerator to the response.
 */
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class LogoutServlet extends HttpServlet {
public HttpSession session;	
    
		public void doGet(HttpServletRequest req,HttpServletResponse res) throws ServletException,IOException{
		res.setContentType("text/html");
		PrintWriter out=res.getWriter();
		// getSession(true) creates a session when none exists, so invalidate always has one to
		// end, even for a visitor who never logged in.
		HttpSession session=req.getSession(true);
		session.invalidate();
		UserPageGenerator.logoutUser(out);
	}	
}
