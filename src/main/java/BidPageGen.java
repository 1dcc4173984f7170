/*
 * Turns JDBC result-set rows into auction web pages held as plain HTML strings: a product details
 * table, a bid form with an embedded validation script, a tab bar of links keyed by auction id, a
 * striped bid history, and fixed one-line message pages. Each generator starts from a null page,
 * appends markup piece by piece and returns the string. An SQLException is printed and whatever
 * was built so far is returned, which is null if the failure came before the first append. The
 * details, form and tab-bar generators read the cursor's current row, so the caller must already
 * have moved it with next(); the history generator advances the cursor itself.
 */
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * Has no fields; every generator works only on locals and its argument, so calls share no state.
 */
public class BidPageGen 
{
	
	
	// returns a string containing the details of the product and, when it has a bid, its current winning bidder
	public String makeProductDetailsPage(ResultSet itemDetails, int no_of_bids, String winner)
	{
		// Metadata is read only to print the third column's name in the console trace below.
		ResultSetMetaData rsmd;
		String page = null;

		int currentBid;
		String sellerID;
		int startPrice;
		int bidIncrement;
		String startDate;
		String closingDate;
		String Location;
		int auctionID;
		
		try
		{
			
			System.out.println("-------------++++++++");	
		
		rsmd = itemDetails.getMetaData();

		// currentBid needs a value before the else branch prints it, and there it is always 0; the
		// other defaults are overwritten by the column reads that follow.
		currentBid = 0;
		sellerID = null;
		startPrice = 0;
		bidIncrement = 0;
		startDate = null;
		closingDate = null;

		System.out.println("-------------++++++++");	
		
		// Reads from the row under the cursor; if there is none, the getter throws, control jumps
		// to the catch, and page is still null.
		Location = itemDetails.getString("location");
		
		System.out.println("-------------++++++++after first usage");
		
		auctionID = itemDetails.getInt("auctionId");
		bidIncrement=itemDetails.getInt("minIncrement");
		startDate = itemDetails.getString("startDate");
		closingDate = itemDetails.getString("closingDate");

		System.out.println("-------------++++++++after first usage");
		
		// The starting price shown on the page comes from the thresholdPrice column.
		startPrice = itemDetails.getInt("thresholdPrice");
		System.out.println ( Location+""+auctionID+""+bidIncrement+""+startPrice+""+startDate);
		
		// Every column read except bidValue happens before this point, so only a failure reading
		// bidValue can return a partly built page.
		page = "<html>";
		page += "<body bgcolor=\"white\">";
		page += "<table cellspacing=1 cellpadding=3 border=0 width=\"370\" bgcolor=\"#CCCCCC\">";
		page += "<tr bgcolor=\"#CCCCFF\"><td height=\"25\" align=left colspan=2 class=\"cathead\">";
		page += "&nbsp;Auction Details</td></tr>";
		page += "<tr bgcolor=\"#EFEFEF\"><td width=\"50%\" align=left class=\"details\">Current Bid Value</td>";
		
		// The bidValue column is read only when there are bids; a count of 0 shows "No Bid done" and
		// never touches that column.
		if ( no_of_bids > 0 )
		{
			System.out.println(rsmd.getColumnName(3));
			currentBid = itemDetails.getInt ( "bidValue" );
			page += "<td width=\"50%\" align=left  class=\"details\"><b>" + currentBid + "</b></td></tr>";
		}
		else
		{
			System.out.println("******" + rsmd.getColumnName(3)+currentBid);
			page += "<td width=\"50%\" align=left  class=\"details\"><b>No Bid done</b></td></tr>";
		}
		
		page += "<tr bgcolor=\"#EFEFEF\"><td width=\"50%\" align=left class=\"details\">Starting Price</font></td>";
		page += "<td width=\"50%\" align=left class=\"details\">" + startPrice + "</td></tr>";

		page += "<tr bgcolor=\"#EFEFEF\"><td width=\"50%\" align=left  class=\"details\">Bid Increment</font></td>";
		page += "<td width=\"50%\" align=left  class=\"details\" >" + bidIncrement + "</font></td></tr>";
		page += "<tr bgcolor=\"#EFEFEF\"><td width=\"50%\" align=left class=\"details\">Location</td>";
		// Location is the only free-text column escaped here; a null location prints as "null"
		// through escapeHtml.
		page += "<td width=\"50%\" align=left class=\"details\">" +escapeHtml(Location)+ "&nbsp;</td></tr>";
		page += "<tr bgcolor=\"#EFEFEF\"><td width=\"50%\" align=left class=\"details\">Starting time</td>";
		// The date strings are inserted as read, so a null column appears as the text "null".
		page += "<td width=\"50%\" align=left class=\"details\">"+ startDate +"</font></td></tr>";
		page += "<tr bgcolor=\"#EFEFEF\"><td width=\"50%\" align=left class=\"details\">Closing time</td>";
		page += "<td width=\"50%\" align=left class=\"details\"><b>" + closingDate + "</b></td></tr>";
		page += "<tr bgcolor=\"#EFEFEF\"><td width=\"50%\" align=left class=\"details\">Auction Id</td>";
		page += "<td width=\"50%\" align=left class=\"details\">" + auctionID+"</td></tr>";
		// The winner row names the current bidder, or says there is none while the auction has no bid.
		page += "<tr bgcolor=\"#EFEFEF\"><td width=\"50%\" align=left class=\"details\">Current Winning Bidder</td>";
		page += "<td width=\"50%\" align=left class=\"details\"><b>" + ( no_of_bids > 0 ? escapeHtml(winner) : "NO CURRENT WINNER EXISTS" ) + "</b></td></tr>";
		
		page += "<tr bgcolor=\"#EFEFEF\"><td align=center colspan=2 class=\"cathead\">";
		page += "</td></tr></table>";
		page += "</body>";
		page += "</html>";
		
		}
		catch(SQLException sqle)
		{
			System.out.println("Exception from page generator" + sqle);
		}

		// Also prints null when the page was never started.
		System.out.println(page);
		return page;
	}

	// returns a string containing a form for bidding on the product
	public String makeBidFormPage (ResultSet bidInfo, int prodId)
	{
		ResultSetMetaData rsmd;
		String page = null;
		int currentWinBid;
		int autoBid;
		// Base URL for the form action; the tab-bar and history generators carry their own copies
		// of the same host and port.
		String servlet_url = Config.servletUrl.substring(0, Config.servletUrl.length() - 1);
		int minNextBid;
		int maxNextBid;
	
		try
		{
			
		rsmd = bidInfo.getMetaData();
		autoBid = 0;
		// Columns are read by position, so column 1 must be the current winning bid and column 2
		// the increment. With 1000 and 50 the form suggests 1050, and auto bid requires a maximum
		// of at least 1100.
		currentWinBid = bidInfo.getInt(1);
		minNextBid = currentWinBid + bidInfo.getInt(2);
		maxNextBid = currentWinBid + 2*bidInfo.getInt(2);
		
		page = "<html>";
		page += "<body bgcolor=\"white\">";
		page += "<table width=760 border=\"0\" bgcolor=\"#ffffff\"><tr border=\"0\"><td bgcolor=\"FFFFFF\" border=\"0\">";
	
		// verify() runs on submit, and a false return from it cancels the post.
		page += "<form name=form1 method=post action=\""+servlet_url + "/BidServlet\" onSubmit=\"return verify()\">";
		page += "<table bgcolor=\"#FFFFFF\" cellspacing=0 cellpadding=0 border=0 width=\"760\">";
		page += "<table cellspacing=1 cellpadding=2 border=0 width=\"100%\">";
		page += "<tr bgcolor=\"#CCCCFF\"><td align=left height=\"25\" colspan=2 ><b><font face=Arial size=2 color=\"#000000\"><a name=\"bid_now\">&nbsp;Bidding Details</a></font></b></td></tr>";
		page += "<tr bgcolor=\"#FFFFFF\"><td align=left colspan=2 height=\"25\"><b><font face=Arial size=2 color=\"#000000\" > &nbsp;<b>Please note that you are bound to honour your bid. Failure to do so will lead to your User id being suspended</b></font></b></td></tr>";
		
		page+="<tr bgcolor=\"#CCCCFF\"><td align=left width=\"262\"><font face=Arial size=2 color=\"#000000\" >Place a Bid </font></td></tr>";
		page+="<tr bgcolor=\"#E2E0D8\"><td width=\"262\" align=left >";
		page+="<table cellspacing=0 cellpadding=0 border=0 width=\"100%\"><tr><td width=\"50%\">";
		page+="<font face=Arial size=2 color=\"#000000\" >User ID :</td><td width=\"50%\" align=\"center\"> <input type=text name=username value=\"\" size=10 onBlur=\"document.form1.password.focus()\"></font></td></tr></table></td>";
		page+="</tr>";
		page+="<tr bgcolor=\"#E2E0D8\"><td width=\"262\" align=left >";
		page+="<table cellspacing=0 cellpadding=0 border=0 width=\"100%\"><tr><td width=\"50%\">";
		page+="<font face=Arial size=2 color=\"#000000\" >Password  :</td><td width=\"50%\" align=\"center\"><input type=password name=password size=10 ></font></td></tr></table></td>";
		page+="</tr>";
		page+="<tr bgcolor=\"#E2E0D8\"><td width=\"262\" align=left >";
		page+="<table cellspacing=0 cellpadding=0 border=0 width=\"100%\"><tr><td width=\"50%\">";
		// The hidden quantity is a fixed 12, matching the cap the script checks near the end.
		page+="<input type=hidden name=quantity value=12 >";
		// The bid box is prefilled with the minimum next bid, so an untouched form passes the
		// minimum check.
		page+="<font face=Arial size=2 color=\"#000000\" >Enter Your Bid :</td><td width=\"50%\" align=\"center\"><input type=text name=\"bidprice\" value="+minNextBid+" size=10 ></font></td></tr></table></td></tr>";
		
		page+="";
		
		page+="<tr bgcolor=\"#E2E0D8\"><td width=\"262\" align=left >";
		page+="<table cellspacing=0 cellpadding=0 border=0 width=\"100%\"><tr><td width=\"50%\">";
		// No is checked by default, so auto bid is off unless the user picks Yes.
		page+="<font face=Arial size=2 color=\"#000000\" >Auto Bid:</td><td width=\"50%\" align=\"center\"><input type=radio name=autobidbutton value=1>Yes <input type=radio name=autobidbutton value=0 checked> No</font></td></tr></table></td>";
		
	
		page+="<tr bgcolor=\"#E2E0D8\"><td width=\"262\" align=left >";
		page+="<table cellspacing=0 cellpadding=0 border=0 width=\"100%\"><tr><td width=\"50%\">";
		page+="<font face=Arial size=2 color=\"#000000\" >Maximum bid:</td><td width=\"50%\" align=\"center\"><input type=text name=\"maxbid\" size=10 > </font></td></tr></table></td>";
		page+="<td width=\"350\" align=left ><font face=Arial size=2 color=\"#000000\">If using Auto Bid, enter the max amount you would like to pay for this product.</font></td></tr>";
		
		// The product id tells BidServlet which product the bid is for; the current bid and the
		// increment come from bidInfo. The other hidden fields carry fixed values that nothing reads.
		page+="<input type=hidden name=bid_increment value=0>";
		page+="<input type=hidden name=productId value="+prodId+">";
		page+="<input type=hidden name=auctiontype value=dutchnormal>";
		page+="<input type=hidden name=city value=72>";
		page+="<input type=hidden name=currentbidvalue value="+currentWinBid+">";
		page+="<input type=hidden name=minbidincrement value="+bidInfo.getInt(2)+">";
		page+="<input type=hidden name=sellerid value=1324076>";
		page+="<input type=hidden name=startprice value=\"12000\">";
		page+="<input type=hidden name=\"dateString\" value=\"Thu Oct 11 17:48:00 GMT+05:30 2001\">";
		
		
		page+="<input type=hidden name=catid value=\"1549\">";
		
		page+="<tr bgcolor=\"#CCCCFF\"><td align=center height=\"30\" colspan=2 class=\"cathead\">";
		// An image input submits the form, which triggers the onSubmit check.
		page += "<input type=\"Image\" src=\"images/preview_bid.gif\" name=\"preview\" border=\"0\" value=\"Preview\"></a></td></tr>";
		
		page += "</form></table>";
		page += "</table>\n";
		page += "<script language=\"JavaScript\">\n";
		page += "\n";
		page += "var thenumbid = ''\n";
		page += "var thenummax = ''\n";
		page += "var maxbidvalue = ''\n";
		page += "var bidpricevalue = ''\n";
		// Checks run in order and stop at the first failure: empty user id, empty password, empty
		// bid, non-integer bid, then the quantity, maximum and auto-bid rules.
		page += "function verify(){\n";
		page += "if(document.form1.username){\n";
		page += "if(document.form1.username.value==''){\n";
		page += "alert('Please enter User Id')\n";
		page += "document.form1.username.focus()\n";
		page += "return false\n";
		page += "}\n";
		page += "}\n";
		page += "if(document.form1.password){\n";
		page += "if(document.form1.password.value==''){\n";
		page += "alert('Please enter Password')\n";
		page += "document.form1.password.focus()\n";
		page += "return false\n";
		page += "}\n";
		page += "}\n";
		page += "if(document.form1.bidprice){\n";
		page += "if(document.form1.bidprice.value==''){\n";
		page += "alert('Please enter Bidprice')\n";
		page += "document.form1.bidprice.focus()\n";
		page += "return false\n";
		page += "}\n";
		page += "}\n";
		page += "if(document.form1.bidprice){\n";
		// Integer check: the value is parsed and converted back to text, and the two must match.
		// "12a" parses to 12 and "012" prints as "12", so both are rejected.
		page += "thenumbid = parseInt(document.form1.bidprice.value)\n";
		page += "if(document.form1.bidprice.value !=''+thenumbid){\n";
		page += "alert('Please enter a numeric value for Bidprice.')\n";
		page += "document.form1.bidprice.select()\n";
		page += "return false\n";
		page += "}\n";
		page += "}\n";
		// These checks run only if the form has an element named quantitybid.
		page += "if(document.form1.quantitybid){\n";
		page += "if(document.form1.quantitybid.value==0){\n";
		page += "alert('Please enter value greater than zero')\n";
		page += "document.form1.quantitybid.select()\n";
		page += "return false\n";
		page += "}\n";
		page += "theqtybid = parseInt(document.form1.quantitybid.value)\n";
		page += "if(document.form1.quantitybid.value !=''+theqtybid){\n";
		page += "alert('Please enter a numeric value for Quantity.')\n";
		page += "document.form1.quantitybid.select()\n";
		page += "return false\n";
		page += "}\n";
		page += "}\n";
		
		// An empty maximum skips this block; only a non-empty one must be an integer.
		page += "if(document.form1.maxbid){\n";
		page += "if(document.form1.maxbid.value !=''){\n";
		page += "thenummax = parseInt(document.form1.maxbid.value)\n";
		page += "if(document.form1.maxbid.value !=''+thenummax){\n";
		page += "alert('Please enter a numeric value for Maxprice.')\n";
		page += "document.form1.maxbid.select()\n";
		page += "if(document.form1.autobidbutton)\n";
		page += "\n";
		page += "return false\n";
		page += "}\n";
		page += "}\n";
		page += "}\n";
		page += "if(document.form1.bidprice){\n";
		// minNextBid is written into the script as a literal, so the limit is the one computed
		// when the page was built; the text field is compared to it numerically.
		page += "if(document.form1.bidprice.value < "+ minNextBid +"){\n";
		page += "alert('Please enter a bid value greater than or equal to " + minNextBid +" ');\n";
		page += "return false;\n";
		page += "}\n";
		page += "}\n";
		page += "if(document.form1.autobidbutton){\n";
		// The radio is found by counting a fixed number of elements back from the end of the form,
		// so adding, removing or reordering inputs after it changes which element this tests.
		page += "if(document.form1.elements[parseInt(document.form1.elements.length)-13].checked==true){\n";
		page += "if(document.form1.maxbid.value==''){\n";
		page += "alert('You should enter a maxprice if you have chosen Autobid yes');\n";
		page += "document.form1.maxbid.focus();\n";
		page += "return false;\n";
		page += "}\n";
		page += "if(document.form1.maxbid.value < "+ maxNextBid +"){\n";
		page += "alert('Please enter a maximum bid value greater than or equal to " + maxNextBid +" ');\n";
		page += "document.form1.maxbid.select()\n";
		page += "return false;\n";
		page += "}\n";
		page += "}\n";
		// Runs whether or not auto bid is chosen. An empty maximum parses to NaN, and NaN <= bid
		// is false, so an empty box passes this test.
		page += "if((document.form1.maxbid)&&(document.form1.bidprice)) {\n";
		page += "maxbidvalue=parseInt(document.form1.maxbid.value)\n";
		page += ";bidpricevalue=parseInt(document.form1.bidprice.value)\n";
		page += "if(maxbidvalue <= bidpricevalue){;\n";
		page += "alert('MaxPrice Should be  greater than BidPrice')\n";
		page += "document.form1.maxbid.select();\n";
		page += "return false;\n";
		page += "}\n";
		page += "}\n";
		// Also picked by offset from the end; when it is checked, a non-empty maximum is rejected.
		page += "if(document.form1.elements[parseInt(document.form1.elements.length)-12].checked==true){\n";
		page += "if(document.form1.maxbid.value!=''){\n";
		page += "alert('You should choose autobid option in order to enter a maxprice');\n";
		page += "document.form1.maxbid.focus();\n";
		page += "return false;\n";
		page += "}\n";
		page += "}\n";
		page += "}\n";
		
		page += "if(document.form1.quantitybid){\n";
		// The cap of 12 is written into the script as a literal, the same as the hidden quantity.
		page += "if(document.form1.quantitybid.value >12){\n";
		page += "alert('The entered value is more than the total quantity of product i.e '+12);\n";
		page += "document.form1.quantitybid.select();\n";
		page += "return false;\n";
		page += "}\n";
		page += "}\n";
		page += "\n";
		page += "\n";
		page += "}\n";
		page += "</script>\n";
		page += "</body>";
		page += "</html>\n";
		}
		catch(SQLException sqle)
		{
			System.out.println("Exception from makeBidFormpage " + sqle);
		}
		
		return page;
	}
	
	// returns a string containing details of the product with links
	// to item info, bid history, and question/answer page
	public String makeBidDetailsPage(ResultSet bid_info)
	{
		ResultSetMetaData rsmd;
		String page = null;

		int auctionID;

		// Base URL for the two tab links that carry the auction id.
		String servlet_url = Config.servletUrl.substring(0, Config.servletUrl.length() - 1);
		
		try
		{
		
			rsmd = bid_info.getMetaData();
	
	// auctionId is the only value this page reads from the row.
	auctionID = bid_info.getInt( "auctionId" );
		
	
		page = "<html>";
		page += "<body bgcolor=\"white\">";
								  
		page += "<table width=760 border=\"0\" bgcolor=\"#ffffff\"><tr><td bgcolor=\"FFFFFF\">";
		page += "<table width=\"760\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" bgcolor=\"#CCCCFF\">";
		page += "<tr bgcolor=\"#CCCCFF\">";
		page += "<td class=\"cathead\" height=\"20\">&nbsp;<a name=\"desc\">Product Details</a></td>";
		page += "</tr>";
		page += "<tr bgcolor=\"#FFFFFF\">";
		page += "<td class=\"cathead\" height=\"20\">&nbsp;</td>";
		page += "</tr>";
		page += "<tr>";
		page += "<td>";
		
		
		page += "<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" bgcolor=\"#CCCCFF\">";
		page += "<tr>";
		page += "<td height=\"25\" class=\"desc\" width=\"32%\" valign=\"bottom\" bgcolor=\"#CCCCFF\">";
		// The id goes straight into the query string; with auctionId 7 the link ends in
		// ItemInfoServlet?auctionId=7, and the Bid History link is built the same way.
		page += "<a href=\"" + servlet_url + "/ItemInfoServlet?auctionId=" + auctionID + "\">&nbsp;Item Information</a></td>";
		page += "<td width=\"16\" bgcolor=\"#FFFFFF\" valign=\"bottom\"></td>";
		page += "<td width=\"10\" bgcolor=\"#FFFFFF\"></td>";
		
		page += "<td height=\"25\" class=\"desc\" width=\"32%\" valign=\"bottom\" bgcolor=\"#CCCCFF\">";
		page += "<a href=\"" + servlet_url + "/BidInfoServlet?auctionId="+auctionID +"\">&nbsp;Bid History</a></td>";
		page += "<td width=\"16\" valign=\"bottom\" bgcolor=\"#FFFFFF\"></td>";
		page += "<td width=\"10\" bgcolor=\"#FFFFFF\"></td>";
		
		page += "<td height=\"25\" class=\"desc\" width=\"32%\" valign=\"bottom\" bgcolor=\"#CCCCFF\">";
		// The third tab is a fixed link that does not depend on the row.
		page += "<a href=\""+Config.htmlUrl+"tut.htm\">&nbsp;Question Answer</a></td>";
		page += "<td width=\"16\" valign=\"bottom\" bgcolor=\"#FFFFFF\"></td>";
		page += "</tr>";
		page += "</table>";
		page += "</td>";
		page += "</tr>";
		page += "</table>";
	
	
		page += "<tr>";
		page += "<td>";
												  
		page += "<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" bgcolor=\"#CCCCFF\">";
		page += "<tr>";
		page += "<td rowspan=\"2\" width=\"5\"></td>";
		page += "<td bgcolor=\"#CCCCFF\">&nbsp;</td>";
		page += "<td rowspan=\"2\" width=\"5\"></td>";
		page += "</tr>";
		page += "<tr>";
		page += "<td width=\"5\"></td>";
		page += "</tr>";
		page += "<tr bgcolor=\"#CCCCFF\">";
		page += "<td width=\"5\">&nbsp;</td>";
		page += "<td>";
		
		// Blank bordered panel with line breaks only; no data from the row is placed in it.
		page += "<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" height=\"100%\" bgcolor=\"#CCCCCC\">";
		page += "<tr><td>";
		page += "<table width=\"100%\" border=\"0\" cellspacing=\"1\" cellpadding=\"0\" height=\"100%\">";
		page += "<tr><td bgcolor=\"#FFFFFF\" width=\"100%\" align=\"center\" class=\"disclaimer\"><br><br>&nbsp;</td></tr>";

		page += "</table>";
		page += "</td>";
		page += "</tr>";
		page += "</table>";
	
		page += "<td width=\"5\"></td>";
		page += "</tr>";
		page += "</table>";
		page += "</td>";
		page += "</tr>";
		page += "<tr bgcolor=\"#CCCCFF\">";
		page += "<td></td>";
		page += "</tr>";
		page += "</table>";
		page += "</td></tr>";
		page += "</table>";
		page += "</td></tr></table>";
		page += "        ";
		page += "";
		page += "";
		page += "";
		page += "";
		page += "";
		page += "";
		page += "</body>";
		page += "</html>";
		
	}
	catch(SQLException sqle)
	{
		System.out.println("Exception from makeBidFormpage " + sqle);
	}

		return page;

	}

	// BidHistoryPage.  Contains summary of bids that has been placed
	public String makeBidHistoryPage(ResultSet bid_info)
	{
		ResultSetMetaData rsmd;
		String page = null;
		int i;
		
		try
		{
			rsmd = bid_info.getMetaData();
	
	// The header is its own table, and each bid row below is a separate table, so the matching
	// 40/20/40 percent widths keep the columns aligned.
	page = "<HTML><body bgcolor=\"white\">";
	page +="<P>";
	page +="<TABLE border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">";
	page +="<TR>";
	page +="<TD width=\"100%\"><A name=\"bids\"></A><FONT color=\"blue\" size=\"2\" face=\"{$FontFace}\"><B>Bidding History (Ascending Order) </B></FONT>";
	page +="</TD>";
	page +="</TR>";
	page +="</TABLE><TABLE width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"1\" bgcolor=\"#FFFFFF\">";
	page += "<TR valign=\"middle\" bgcolor=\"#CCCCFF\">";
	page += "<TD align=\"middle\" height=\"21\" width=\"40%\"><B>";
	page += "User ID";
	page += "</B></TD>";
	page += "<TD align=\"middle\" height=\"21\" width=\"20%\"><B>";
	page += "Bid Amount";
	page += "</B></TD>";
	page += "<TD align=\"middle\" height=\"21\" width=\"40%\"><B>";
	page += "Date of Bid";
	page += "</B></TD></TR>";
	page +="</TABLE><BR>";
	
	// Row counter for striping: rows 0, 2, 4 get a white background, rows 1, 3, 5 a grey one.
	i = 0;
	// The cursor must start before the first row; the loop reads to the end and leaves the result
	// set exhausted. With no rows only the header and the closing note are produced.
	while (bid_info.next())
	{
		// alternate row background colours
		if(i%2==0)
		{
			page +="<TABLE border=\"0\" cellpadding=\"1\" cellspacing=\"0\" width=\"100%\" bgcolor=\"#FFFFFF\">";
		}
		else
		{
			page +="<TABLE border=\"0\" cellpadding=\"1\" cellspacing=\"0\" width=\"100%\" bgcolor=\"#EFEFEF\">";
		}
				
									  
		page +="<TR>";
		
		// The bidder login goes both into the rating link's query string and into the link text.
		page  += "<TD align=\"left\" width=\"40%\"><A href=\""+Config.servletUrl+"UserRatingServlet?userLogin=";
		// Escaping turns a quote in the login into &quot;, so it cannot end the href attribute
		// early.
		page  += escapeHtml(bid_info.getString("bidderLogin"))+"\"";
		page  +=">"+escapeHtml(bid_info.getString("bidderLogin"))+"</A></TD>";
		
		
		// The amount is read as an int and the bid time is written as read, without escaping.
		page += "<TD align=\"middle\" width=\"20%\">"+bid_info.getInt("bidvalue")+"</TD>";
		page += "<TD align=\"middle\" width=\"40%\">"+bid_info.getString("bidTime")+"</TD>";
		page += "</TR>";
		page+="</TABLE>";
		i++;
	}
	
		
	// Rows keep the order the result set returns them; nothing here sorts, so the ascending order
	// named in the heading depends on the query.
	page += "<P align=\"center\">Bid amount protected until close of auction.Remember that earlier bids of the same amount take precedence.</P>";
	
	page += "</body></html>";
		}
		catch(SQLException sqle)
		{
		// The same label appears in the form and tab-bar generators, so the console text alone
		// does not tell which of them failed.
		System.out.println("Exception from makeBidFormpage " + sqle);
		}

			return page;

	}

	
	/**
	 * Returns a fixed fragment, a single table row inside html tags with no table or body element;
	 * the three message pages below follow the same pattern.
	 */
	public String InvalidLoginPage()
	{
		String page = null;
		page = "<html>";
		page+="<tr bgcolor=\"white\"><td align=left colspan=2 height=\"25\"><b><font face=Arial size=2 color=\"red\" > &nbsp;<b>Login Incorrect.Please try again</b></font></b></td></tr>";
		page +="</html>";
	
		return page;
	}
	
	public String InvalidPasswordPage()
	{
		String page = null;

		page="<html>";
		page +="<tr bgcolor=\"white\"><td align=left colspan=2 height=\"25\"><b><font face=Arial size=2 color=\"red\" > &nbsp;<b>Password Incorrect.Please try again</b></font></b></td></tr>";
		page +="</html>";

		return page;
	}



	/**
	 * The message text is fixed; no bid amounts are filled in.
	 */
	public String InvalidBidPage()
	{
		String page=null;
		page = "<html>";
		page +="<tr bgcolor=\"white\"><td align=left colspan=2 height=\"25\"><b><font face=Arial size=2 color=\"red\" > &nbsp;<b>Invalid bid.Note that your bid should be more than the last maximum bid.Please try again</b></font></b></td></tr>";
		page +="</html>";
		return page;
	}


	public String SuccessfulBidPage()
	{
		String page=null;
		page = "<html>";
		page +="<tr bgcolor=\"white\"><td align=left colspan=2 height=\"25\"><b><font face=Arial size=2 color=\"red\" > &nbsp;<b>Your bid has been accepted.Thankyou</b></font></b></td></tr>";
		page +="</html>";
		return page;
	}


	// escapes characters with special meaning in HTML; null is written as "null"
	private static String escapeHtml(String text)
	{
		if (text == null)
			return "null";
		// Each special character becomes its entity and everything else is copied, so Tom's <b>
		// becomes Tom&#39;s &lt;b&gt;.
		StringBuffer escaped = new StringBuffer();
		for (int j = 0; j < text.length(); j++)
		{
			char c = text.charAt(j);
			switch (c)
			{
				case '<': escaped.append("&lt;"); break;
				case '>': escaped.append("&gt;"); break;
				// Because the input is scanned one character at a time, an ampersand produced by
				// an earlier replacement is never escaped a second time.
				case '&': escaped.append("&amp;"); break;
				case '"': escaped.append("&quot;"); break;
				case '\'': escaped.append("&#39;"); break;
				default: escaped.append(c);
			}
		}
		return escaped.toString();
	}
	
}
