/*
 * Writes HTML fragments for the auction pages to a PrintWriter, and every method is static. A full
 * page is built by calling addHtmlHeader first, which also writes the navigation bar, then one or
 * more body writers, then addHtmlFooter to close BODY and HTML. The category listers turn a Vector
 * of child category names into links back to BrowseServlet. These links carry whereFrom and, on
 * sysad pages, sysadOption, so the next request can show the same kind of listing. Product rows
 * link to BidServlet and the category form posts to AddCategoryServlet, all on Config.servletUrl.
 */
import java.io.PrintWriter;
import java.util.Vector;

public class ProdHtmlGen {

	/**
	 * Must be called before any body content: it opens HTML, HEAD and BODY, writes the navigation
	 * bar, and leaves BODY open for the caller.
	 */
	public static void addHtmlHeader(PrintWriter out,String title) {
		out.println("<HTML><HEAD><TITLE>");
                out.println(title);
                out.println("</TITLE></HEAD><BODY BGCOLOR=\"#fffff\">");
                linksToPages(out);
	}

        /**
         * Each link is Config.servletUrl or Config.htmlUrl followed directly by a servlet or page
         * name, so those base values need to end with a path separator; Sell and Browse differ
         * only in whereFrom and both start at the Product root.
         */
        public static void linksToPages(PrintWriter out) {
		out.println("<HR><FONT SIZE=+0><CENTER>");
		out.println("<A HREF="+Config.servletUrl+"UserMainServlet> <font size=3 color=\"plum\">Home</font> </a>&nbsp");
		out.println("<A HREF="+Config.servletUrl+"BrowseServlet?whereFrom=sell&parentName=Product> <font size=3 color=\"plum\">Sell </font></a>&nbsp");
		out.println("<A HREF="+Config.servletUrl+"BrowseServlet?whereFrom=browse&parentName=Product> <font size=3 color=\"plum\">Browse </font></a>&nbsp");
		out.println("<A HREF="+Config.servletUrl+"LoginServlet2><font size=3 color=\"plum\">Login </font></a>&nbsp");
		out.println("<A HREF="+Config.servletUrl+"SearchServlet><font size=3 color=\"plum\">Search </font></a>&nbsp");
		out.println("<A HREF="+Config.htmlUrl+"tut.htm><font size=3 color=\"plum\">Help</font></a>&nbsp");
		out.println("</FONT></CENTER><HR><FONT SIZE=+0>");
	}

	/**
	 * Closes the BODY and HTML elements that addHtmlHeader left open.
	 */
	public static void addHtmlFooter(PrintWriter out) {
		out.println("</BODY></HTML>");
	}

	/** Show the Child Details..in browse category- food */
	public static void showChilds(PrintWriter out,Vector childs, String browseOrSell) {
		// Each element must be a String category name, since a non-String element throws
		// ClassCastException; an empty Vector writes an empty table.
		int size = childs.size();
		Vector row = null; String child = null;
		String parentName = null;
		String url = null;
		out.println("<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\"  bgcolor=\"#CCCCCC\">");
		for(int i =0 ; i < size ; i++) {
			child = (String)childs.elementAt(i);
			System.out.println(child);
			System.out.println(" browseOrSell is"+ browseOrSell);
			// Spaces become '+' so the name can travel as a query value; for example "Home Garden"
			// is sent as parentName=Home+Garden, which the servlet container decodes back to "Home
			// Garden".
			parentName = child.replace(' ', '+');
			// whereFrom carries browseOrSell unchanged, so a sell listing keeps linking to sell
			// listings as the user goes down the category tree.
			url = "<A HREF="+Config.servletUrl+"BrowseServlet?whereFrom="+ browseOrSell +"&parentName="+parentName+">"+child+"</A>";
			System.out.println( "url is " + url);
			out.print("<tr bgcolor=\"#EFEFEF\"><td>");
			out.print(url);
			out.print("</td></tr>");
		}//endfor
		out.println("</table>");
	}
              		
/**Shows each child category with a link to add a sub-category next to it*/
	public static void showChildsWithAddingOption (PrintWriter out, Vector childs, String browseOrSell, String sysadOption) {
		// Same walk as showChilds, but each row also gets an AddCategoryServlet link for that
		// child, and the browse link keeps sysadOption so the next level shows the add links
		// again.
		int size = childs.size();
		Vector row = null; String child = null;
		String parentName = null;
		String url = null, addUrl = null;
		out.println("<table>");
		for(int i =0 ; i < size ; i++) {
			child = (String)childs.elementAt(i);
			parentName = child.replace(' ', '+');
			url = "<A HREF="+Config.servletUrl+"BrowseServlet?whereFrom="+ browseOrSell +"&parentName="+parentName+"&sysadOption="+sysadOption+">"+child+"</A>";
			addUrl ="<A HREF="+Config.servletUrl+"AddCategoryServlet?parentName="+parentName+">"+"<span style=\"color:plum\">Add Category</span>"+"</A>";			
			out.print("<tr>");
			out.print("<td>"+url+"</td>");
			out.print("<td>"+addUrl+"</td>");
			out.print("</tr>");
		}//endfor
		out.println("</table>");
	}

/**Shows each child category with a link to delete it next to it*/
	public static void showChildsWithDeletingOption (PrintWriter out, Vector childs, String browseOrSell, String sysadOption) {
		// The warning is written once above the table; each row pairs a browse link, which keeps
		// sysadOption, with a DeleteCategoryServlet link for that child.
		int size = childs.size();
		Vector row = null; String child = null;
		String parentName = null;
		String url = null, deleteUrl = null;
		String warnings = "Warning! You are going to delete categories";

		showMessage(out, warnings);
		out.println("<table>");
		for(int i =0 ; i < size ; i++) {
			child = (String)childs.elementAt(i);
			parentName = child.replace(' ', '+');
			url = "<A HREF="+Config.servletUrl+"BrowseServlet?whereFrom="+ browseOrSell +"&parentName="+parentName+"&sysadOption="+sysadOption+">"+child+"</A>";
			deleteUrl ="<A HREF="+Config.servletUrl+"DeleteCategoryServlet?parentName="+parentName+">"+"<span style=\"color:plum\">Delete Category</span>"+"</A>";			
			out.print("<tr>");
			out.print("<td>"+url+"</td>");
			out.print("<td>"+deleteUrl+"</td>");
			out.print("</tr>");
		}//endfor
		out.println("</table>");
	}
       	/**
       	 * Writes a POST form to AddCategoryServlet holding the parent name, a field for the new
       	 * sub-category name, and a fixed block of feature rows.
       	 */
       	public static void showCategoryAdditionForm(PrintWriter out, String parentCategory) {
		out.println("Parent Category Name: <b><span style=\"color:plum\">"+parentCategory+"</span></b><br>");	
		out.println("<form action="+Config.servletUrl+"AddCategoryServlet method=\"POST\">");
		// parentName travels as a hidden field, so the POST knows which category the new one goes
		// under.
		out.println("<input type=\"hidden\" name=parentName value=\""+parentCategory+"\""+">");
        	out.println("<TABLE>");
		out.println("<TR>");
		out.println("<TD> <P>Enter Name of new Sub-Category</P> </TD>");
		out.println("<TD> <P><INPUT TYPE=text NAME=subcatname SIZE=40></P> </TD>");
		out.println("<TD></TD>");
		out.println("</TR>");
		out.println("<TR>");
		out.println("<TD><p>Feature Number</p></TD>");
		out.println("<TD> <P><span style=\"color:red\">Enter the name of Feature</span></P> </TD>");
		out.println("<TD> <P><span style=\"color:red\">Type of Feature (String/Integer)</span></P> </TD>");
		out.println("</TR>");

		int i=0, fnum=0;
		// Exactly 20 rows: row i has fields feature{i} and type{i} for i from 0 to 19, while its
		// label shows i+1, so label 1 is feature0/type0; blank feature fields are still submitted,
		// as empty strings.
		for(i=0; i<20; i+=1) {
			fnum = i +1;
			out.println("<TR>");
			out.println("<TD><p>" + fnum+ "</p></TD>");
			out.println("<TD> <P><INPUT TYPE=text VALUE=\"\" NAME=feature"+i+" SIZE=40></P> </TD>");
			out.println("<TD>");	
			// The type select offers only String and Integer, and String, listed first, is
			// preselected.
			out.println("<select name=\"type" + i + "\"" + ">");
			out.println("<option value=\"String\"><b>String</b> </option>");	
			out.println("<option value=\"Integer\"><b>Integer</b> </option>");
			out.println("</select>");
			out.println("</TD>");
			out.println("</TR>");
			
		}

		out.println("<TD><INPUT TYPE=submit VALUE=send > </TD><TD> <INPUT TYPE=reset value=reset></td><td></td>");
		out.println("</TABLE>");
		out.println("</FORM>");

	}

        /**
         * Each element of products is a Vector of at least six Strings in the order id, name,
         * location, maximum bid, bid count and closing date; an empty Vector writes only the
         * no-products message.
         */
        public static void showProductDetailsTable(PrintWriter out, String category, Vector products) {
		Vector row = null;
		String prodId = null, prodName = null, prodBid = null, maxBid = null, noOfBids = null, closingDate = null;
		int size = products.size();
		if (size == 0) {//no products for auction
			showMessage(out, "No products currently for auction in this category");
		} else {
			showMessage(out, "Products placed for auction in "+category+" are as follows: ");
			out.println("<TABLE bgcolor=\"#ffffff\">");
			out.println("<TR>");
		        out.println("<TD bgcolor=\"#CCCCFF\"> Number</TD>");
			out.println("<TD bgcolor=\"#CCCCFF\"> Product Name </TD>");
			out.println("<TD bgcolor=\"#CCCCFF\" > Location </TD>");
			out.println("<TD bgcolor=\"#CCCCFF\"> Maximum bid </TD>");
			out.println("<TD bgcolor=\"#CCCCFF\"> No.of Bids </TD>");
			out.println("<TD bgcolor=\"#CCCCFF\"> Closing Date </TD>");
			out.println("</TR>");
			

			for(int i=0; i < size; i++) {
				row = (Vector) products.elementAt(i);
				prodId = (String)row.elementAt(0);
				prodName = (String)row.elementAt(1);
				// The third element is the value shown under the Location header.
				prodBid = (String)row.elementAt(2);
				maxBid = (String)row.elementAt(3);
				noOfBids = (String)row.elementAt(4);
				closingDate = (String) row.elementAt(5);
				System.out.println("Product details "+i+ " "+prodId+" "+prodName+" "+prodBid+" " + maxBid+" " + noOfBids + " " + closingDate);
				out.println("<TR bgcolor=\"#EFEFEF\">");
				out.println("<TD>");
				// Row numbers start at 1 for display and do not depend on the product id.
				out.print(i+1);
				out.print("</TD>");
				out.println("<TD>");	
				// The product name links to BidServlet by its id; only the name and the location
				// pass through escapeHtml, and the other columns are written as they arrive.
				out.print("<A HREF="+Config.servletUrl+"BidServlet?productId="+
				prodId+">"+UserPageGenerator.escapeHtml(prodName)+"</A>");
				out.print("</TD>");
				out.println("<TD>");
				out.print(UserPageGenerator.escapeHtml(prodBid));
				out.print("</TD>");
				out.println("<TD>");
				out.print(maxBid);
				out.print("</TD>");
				out.println("<TD>");
				out.print(noOfBids);
				out.print("</TD>");
				out.println("<TD>");
				out.print(closingDate);
				out.print("</TD>");
			
				out.println("</TR>");
	
			}//endfor
		
			out.println("</TABLE>");
		}
	
	}

        /**
         * The add link sends sysadOption=1 and the delete link sends sysadOption=2, and both start
         * browsing at the Product root.
         */
        public static void showSysadOptions(PrintWriter out) {
		out.println("<FONT SIZE=+9 color=\"blue\"><B><CENTER>Sysad Interface</CENTER></B></FONT>");
		out.println("<HR><FONT SIZE=+0><CENTER>");
		out.println("<A HREF="+Config.servletUrl+"BrowseServlet?whereFrom=sysad&parentName=Product&sysadOption=1> <font size=3 color=\"teal\">Add Category To Database</font> </a>&nbsp");
		out.println("<br><br>");
		out.println("<A HREF="+Config.servletUrl+"BrowseServlet?whereFrom=sysad&parentName=Product&sysadOption=2> <font size=3 color=\"teal\">Delete Category To Database</font> </a>&nbsp");
		out.println("</FONT></CENTER><HR><FONT SIZE=+0>");
	}

	/**
	 * Writes the text as it is, with no markup around it.
	 */
	public static void showMessage(PrintWriter out, String message) {
		out.println(message);
	}


	/**
	 * Package-private constructor; every method is static, so no instance is needed.
	 */
	ProdHtmlGen() {

	}
}
