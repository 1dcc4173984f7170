/*
 * A servlet for reviving an auction. GET reads a product id and has SharedObjects.qe write the
 * revival form. POST reads the id from the submitted form URL and hands it, together with the
 * whole request, to SharedObjects.qe.handleAuctionRevival, which writes the response.
 */
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This servlet serves requests to revive an auction.
 */

public class AuctionRevivalServlet extends HttpServlet
{

    public void doPost(HttpServletRequest request, HttpServletResponse response)
                        throws ServletException, IOException
				      {
						  System.out.println("in do post of reevival ");
						  // getSession(false) returns an existing session or null without creating
						  // one, and the result is discarded.
						  request.getSession(false);
						  PrintWriter pw=response.getWriter();
						  response.setContentType("text/html");
						  System.out.println("in do get: at 1 ");
						  // Reads "productID", the same key that wrReviveAuctionPage puts in the
						  // form's action URL.
						  String prodid=request.getParameter("productID");
						  System.out.println("prodid= " + prodid);
						  try
						  {
							  SharedObjects.qe.handleAuctionRevival(pw,Integer.parseInt(prodid),request);
						  }
						  catch(NumberFormatException e)
						  {
							  // A non-numeric or missing id only logs the exception, and this
							  // method writes nothing to the response.
							  System.out.println("$$$$$$no format error in reveval" + e);
						  }
						  System.out.println("in do get: at 2 ");
						  System.out.println("in do get:done ");
					  }


    // Displays the revival form for the requested product
	public void doGet(HttpServletRequest request, HttpServletResponse response)
						throws ServletException, IOException
	{
	 	System.out.println("in do get ");
	 	request.getSession(false);

	 	PrintWriter pw=response.getWriter();
		response.setContentType("text/html");

		String prodid="";

		System.out.println("in do get auctio reev servlet: at 1 ");
		// GET reads "productId" with a lowercase d. parseInt is not caught here, so a bad value
		// propagates out as NumberFormatException.
		prodid=request.getParameter("productId");
		System.out.println("prodid= " + prodid);
		SharedObjects.qe.handleAuctionRevivalDisplay(pw,Integer.parseInt(prodid));

		System.out.println("in do get: at 2 ");

		System.out.println("in do get:done ");

	}
}
