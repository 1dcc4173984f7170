/*
 * A servlet whose GET writes the navigation links and then the bid history page for the auctionId
 * query parameter, as built by SharedObjects.qe.
 */
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class BidInfoServlet extends HttpServlet
{
    HttpSession session;
    int auctionId;
    int cid;

    String rsp=null;
    BidPageGen bpg;

    public void init(ServletConfig sc)throws ServletException
    {
       super.init(sc);
    }


    public void doGet(HttpServletRequest request, HttpServletResponse response)throws ServletException, IOException
    {
	 	bpg=new BidPageGen();
		// A missing or non-numeric auctionId makes parseInt throw NumberFormatException out of
		// doGet. This local hides the field of the same name.
		int auctionId=Integer.parseInt(request.getParameter("auctionId"));
		response.setContentType("text/html");
		PrintWriter out=response.getWriter();

    	// This local rsp hides the field rsp, and the page string is also echoed to standard
    	// output.
    	String rsp=SharedObjects.qe.getBidHistoryPage(auctionId);
        System.out.println(rsp + auctionId);
        ProdHtmlGen.linksToPages(out);
        out.println(rsp);
        // Closing the writer ends the response body.
        out.close();
	}

	public void doPost(HttpServletRequest request, HttpServletResponse response)throws ServletException, IOException
	{
	}


}
