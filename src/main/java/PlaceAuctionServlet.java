/*
 * Serves the product-selling flow through the shared QueryEngine. A GET writes the sell form for a
 * category. A POST first logs the visitor in when no session exists, then has the QueryEngine
 * write the auction confirmation. A successful login stores userLogin and password in a new
 * session, which later requests find through getSession(false).
 */
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class PlaceAuctionServlet extends HttpServlet{
	public void doGet(HttpServletRequest req,HttpServletResponse res) throws ServletException,IOException{
	        System.out.println("in do get ");
		HttpSession hs=req.getSession(false);		
		if(hs!=null)				
			System.out.println("login of sesion= "+hs.getValue("userLogin"));
		else
			System.out.println("----------no session --------------------");
		PrintWriter out=res.getWriter();
		res.setContentType("text/html");
		System.out.println("in do get: at 1 ");	
		// The category comes from a request attribute, not a request parameter, so it is null
		// unless code that ran earlier on this same request set it.
		String category=(String)req.getAttribute("category");
		System.out.println("category= "+category);
		SharedObjects.qe.handleSellFormDisplay(out,category);
		System.out.println("in do get: at 2 ");
		
		System.out.println("in do get:done ");
	}
        public void doPost(HttpServletRequest req,HttpServletResponse res) throws ServletException,IOException{
	        System.out.println("in do post ");
		HttpSession hs=req.getSession(false);		
		res.setContentType("text/html");
		PrintWriter out=res.getWriter();
		String login=req.getParameter("Login");
		String passwd=req.getParameter("Password");
		System.out.println("l/p sent= "+login);
		boolean ok=false;
		// Credentials are checked only when no session exists; an existing session is kept as it
		// is, whatever Login and Password hold.
		if(hs==null){
			ok=SharedObjects.qe.checkLoginPasswd(login,passwd);

			if(ok){
				hs=req.getSession(true);
				hs.putValue("userLogin",login);
				hs.putValue("password",passwd);
			}
		}
		System.out.println("hs not null or login wrong");
		// This runs on every POST, whether or not the login check ran or succeeded; the request,
		// and through it any session, is passed along.
		SharedObjects.qe.handleAuctionConfirmation(out,req);

	}
							

}
