/*
 * Connects the search pages to the shared QueryEngine. A GET writes the search form through
 * handleSearchDisplay. A POST passes the whole request, and with it the submitted form, to
 * handleSearchQuery, which writes its output to the same response.
 */
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SearchServlet extends HttpServlet{	//for executing a query 
public void doPost(HttpServletRequest req,HttpServletResponse res) throws ServletException,IOException{
	System.out.println("in dopost.......searchservlet ");
	PrintWriter out=res.getWriter();
	res.setContentType("text/html");
	SharedObjects.qe.handleSearchQuery(out,req);	
	System.out.println("in do post:done ");
}


public void doGet(HttpServletRequest req,HttpServletResponse res) throws ServletException,IOException{
	System.out.println("in do get search ");
	PrintWriter out=res.getWriter();
	res.setContentType("text/html");
	System.out.println("in do get search: at 1 ");	
	SharedObjects.qe.handleSearchDisplay(out);	
	System.out.println("in do get sercah :done ");
	
}
}
