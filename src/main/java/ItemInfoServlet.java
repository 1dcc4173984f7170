/*
 * Renders an auction's item information page. GET parses auctionId and writes the HTML string that
 * qe.getItemInfoPage builds, and POST does nothing.
 */
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class ItemInfoServlet extends HttpServlet {
    HttpSession session;
    int auctionId;
    int cid;


    String rsp = null;
    BidPageGen bpg;
    
    public void init(ServletConfig sc) throws ServletException{
        super.init(sc);
    }
    
    public void doGet(HttpServletRequest req, HttpServletResponse res)
    throws ServletException, IOException
    {
        bpg = new BidPageGen();
        // A missing or non-numeric auctionId throws NumberFormatException before any output is
        // written.
        int auctionId = Integer.parseInt(req.getParameter("auctionId"));
        res.setContentType("text/html");
        PrintWriter out = res.getWriter();
        // The whole page, including its HTML structure, comes from the query layer; this servlet
        // adds no header or links.
        String rsp = SharedObjects.qe.getItemInfoPage(auctionId);
        System.out.println(rsp+auctionId);
        out.println(rsp);
        out.close();
        
    }
    
    
    public void doPost(HttpServletRequest req, HttpServletResponse res) 
throws ServletException, IOException
    {
    }
}
