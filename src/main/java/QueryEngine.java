/*
 * Serves every database need of an auction web application over one JDBC connection to Oracle. It
 * handles user logins and profiles, listing items for sale, bidding, searching, category
 * maintenance and feedback. The constructor opens the connection and seeds the prodID and
 * auctionID counters from the largest ids already stored; handleAuctionConfirmation increments
 * them for each new listing. Handlers read servlet parameters, build SQL text with quote-doubled
 * literals and run it on the shared connection. They then pass the ResultSets or gathered Vectors
 * to page writers that emit HTML. Most public methods are synchronized on the instance, so the
 * connection and counters serve one caller at a time, and most SQL errors are caught and printed
 * rather than thrown.
 */
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Vector;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.driver.OracleDriver;

public class QueryEngine {

	/**
	 * The one connection opened by the constructor and used by every query method. Once closeConn
	 * has closed it, createStatement fails in later calls, and those methods catch that as an
	 * SQLException.
	 */
	Connection con;

	/**
	 * Page writer created in the constructor. It writes the sell form, login error, auction
	 * confirmation or error, revival and search pages.
	 */
	private AuctionHtmlPageWriter apw;

	/**
	 * Largest product id known. The constructor seeds it from the Product table, and
	 * handleAuctionConfirmation increments it before inserting, so a new listing gets max+1. For
	 * example, stored ids 3 and 7 give prodID 7, and the next listing uses 8.
	 */
	private int   prodID;
	/**
	 * Largest auction id known. The constructor seeds it from the current and both history tables,
	 * and handleAuctionConfirmation increments it before each new CurrentAuction row.
	 */
	private int   auctionID;

	private DatabaseMetaData dsmd;

	/**
	 * Builds the product detail, bid form, bid details and bid history HTML from result sets that
	 * the get...Page methods pass to it.
	 */
	public BidPageGen bpg = new BidPageGen();

	// doubles single quotes so a value can be placed inside an SQL string literal
	private static String escape(String value){
		// A null value comes back as null, and string concatenation then writes the text null
		// between the quotes. For example, escape("O'Brien") gives O''Brien, so the literal
		// 'O''Brien' reads back as O'Brien.
		if(value == null)
			return null;
		return value.replace("'", "''");
	}

	// encodes text for display inside HTML
	private static String htmlEncode(String value){
		if(value == null)
			return null;
		// The buffer starts at the input length and grows as entities expand the text. For
		// example, a<b & 'c' becomes a&lt;b &amp; &#39;c&#39;.
		StringBuffer sb = new StringBuffer(value.length());
		for(int i = 0; i < value.length(); i++){
			char c = value.charAt(i);
			switch(c){
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '&': sb.append("&amp;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Closes the shared connection. A failure is only printed, and the connection is not reopened
	 * by any method shown.
	 */
	public void closeConn(){
		try{
			con.close();
		}catch(SQLException se){
			System.out.println("err:se:QueryEngine/closeconn");
		}
	}

	/**
	 * Returns true when at least one users row matches both the login and the password, and false
	 * when none matches or the query fails. Both values are quote-doubled before they are placed
	 * in the SQL text.
	 */
	public synchronized  boolean checkLoginPasswd(String login, String passwd)
	{
		String queryStr;
		boolean retBool =false;

		try{
			queryStr = "select * from users where userlogin='"+escape(login)+"' and passwd='"+escape(passwd)+"'";

			Statement stmt1 = con.createStatement();
			ResultSet rs = stmt1.executeQuery(queryStr);

			int j=0;
			// The body returns on the first row, so this loop acts as an if: one match is enough.
			// The result set and statement are closed before returning.
			while(rs.next()){
				System.out.println("correct login");
				retBool=true;
				rs.close();
				stmt1.close();
				return retBool;
			}

			System.out.println("incorrect login");
			rs.close();
			stmt1.close();

			retBool=false;
			return retBool;
		}catch(SQLException sqle){
			System.out.println("incorrect login in exceptio"+sqle);
		}
		retBool=false;
		return retBool;
	}


	/**
	 * Builds two parallel vectors for the sell form, index by index: each name in fnames has its
	 * type at the same index in ftypes. The category's own features come first, then productName
	 * and IMAGEURL typed string, then every CurrentAuction column except the id and seller
	 * columns, typed with the database type name. If a query fails, the page is still written with
	 * whatever was gathered before the failure.
	 */
	public synchronized void handleSellFormDisplay(PrintWriter writer,
							   String categoryName){

		Vector fnames      = new Vector();
		Vector ftypes      = new Vector();
		String categoryName2= "";

		System.out.println
			("in handleSellFormDisplay1 categoryName="+categoryName);

		try{
			Statement stmt1 = con.createStatement();
			// get the feature names and feature types.
			ResultSet rs = stmt1.executeQuery
			("select featureName, featureType from CategoryFeature where categoryName ='"+escape(categoryName)+"'");

			// Counts the feature rows, so j indexes the entry just added while the first result
			// set is read.
			int j=0;
			while(rs.next()){
				fnames.addElement(rs.getObject(1));
				System.out.println("rs fname: "+(String) fnames.elementAt(j));
				ftypes.addElement(rs.getObject(2));
				System.out.println("rs ftype: "+(String) ftypes.elementAt(j));
				j++;
			}

			// add constant fields
			fnames.addElement("productName");
			ftypes.addElement("string");
			// The two fixed fields follow the category features. Their names, productName and
			// IMAGEURL, are the request parameters that handleAuctionConfirmation later reads to
			// build the Product row.
			fnames.addElement("IMAGEURL");
			ftypes.addElement("string");

			// Running a second query on stmt1 closes the first result set under JDBC rules, so rs
			// must be fully read before this line.
			ResultSet rs2 = stmt1.executeQuery
				("select * from currentauction");

			System.out.println("in handleSellFormDisplay2");

			// No rows of currentauction are read; only its metadata is used. Its column names and
			// type names become the auction fields on the form.
			ResultSetMetaData rsmd = rs2.getMetaData();

			// JDBC column indexes start at 1, hence i+1 in the loop.
			for(int i = 0; i < rsmd.getColumnCount(); i++){
				String tmpStr = rsmd.getColumnName(i+1);
				// productID, auctionID and sellerLogin should not be displayed..
				if(!tmpStr.equalsIgnoreCase("PRODUCTID") &&
				   !tmpStr.equalsIgnoreCase("AUCTIONID") &&
				   !tmpStr.equalsIgnoreCase("SELLERLOGIN")){

					System.out.println("in if ............");

					fnames.addElement(rsmd.getColumnName(i+1));
					System.out.println("rs fname: "+(String) fnames.elementAt(j));

					ftypes.addElement(rsmd.getColumnTypeName(i+1));
					System.out.println("rs ftype: "+(String) ftypes.elementAt(j));
				}
			}
			// rs was already closed when stmt1 ran its second query; closing it again has no
			// further effect.
			rs.close();
			rs2.close();
			stmt1.close();
		}catch(SQLException se){
			System.out.println("sql query in QueryEngine/handleSellFormDisplay()"+se);
		}
		// call the page writing method

		apw.wrSellFormPage
			(writer, categoryName, fnames, ftypes);
	}

	/**
	 * Accepts a submitted sell form. It checks the login and password and writes the login error
	 * page when they fail. Otherwise it increments both id counters and inserts one attribute row
	 * per category feature. It then inserts the CurrentAuction row and the Product row, and writes
	 * the confirmation page only if those last two inserts succeeded. Failed attribute inserts are
	 * printed but do not change which page is written.
	 */
	public synchronized void handleAuctionConfirmation(PrintWriter writer, HttpServletRequest request){

		String categoryName   ;
		Vector attnames       = new Vector();
		Vector attvalues      = new Vector();
		Vector fnames         = new Vector();
		Vector ftypes         = new Vector();
		// Maps a month number to its abbreviation through index month-1. For example, "3" gives
		// "mar". A non-numeric month throws NumberFormatException, and a value outside 1 to 12
		// throws ArrayIndexOutOfBoundsException; neither is caught in this method.
		String months[]       = { "jan", "feb", "mar", "apr", "may", "jun",
						  "jul", "aug", "sep", "oct", "nov", "dec" };
		String s              = "";
		String queryStr       = "";
		String tmpStr         = "";
		String tmpStr1        = "";
		String tmpStr2        = "";
		String tmpStr3        = "";
		String tmpStr4        = "";
		String queryStr2;

		String test = request.getParameter("Login");
		String login = test;
		String day, month, year, date="", time="";
		System.out.println("in hac login= "+ login);


		// Supplies the current time of day, which is combined with both the start date and the
		// closing date.
		MyDateTime sdt = new MyDateTime();

		// check the login before accepting the auction
		if(!(this.checkLoginPasswd
		     (request.getParameter("Login"), request.getParameter("Password")))){
			// Nothing is inserted and the counters are left unchanged when the credentials do not
			// match.
			apw.wrLoginErrorPage(writer);
		}else{
			categoryName =  request.getParameter("category");
			System.out.println("categoryName in hac 2 = " +  request.getParameter("category"));

			// Both ids are taken before any insert and are not given back if a later insert fails,
			// so a failed listing still uses up its ids.
			prodID++;
			auctionID++;
			System.out.println("prodID in hac 2 = " +  prodID);
			System.out.println("auctionID in hac 2 = " +  auctionID);

			// get the feature names and feature types of the category

			queryStr2 = "select featureName, featureType from CategoryFeature where categoryName ='"+escape(categoryName)+"'";
			System.out.println("query str at 4=  "+queryStr2);
			// Reads the same feature list that handleSellFormDisplay put on the form, so fnames
			// and ftypes here line up with the submitted field names.
			try{

				Statement stmt1 = con.createStatement();
				ResultSet rs = stmt1.executeQuery
					(queryStr2);
				System.out.println("prob");
				while(rs.next()){
					fnames.addElement(rs.getObject(1));
					ftypes.addElement(rs.getObject(2));
				}
				rs.close();
				stmt1.close();
			}catch(SQLException se){
				System.out.println("err: QueryEngine/handleSellFormDisplay()"+se);
			}

			// create new sets of vectors, attnames and attvalues
			Enumeration enumeration = request.getParameterNames();
			// attnames and attvalues stay parallel. Every value is found by
			// attvalues.elementAt(attnames.indexOf(name)). A name that was not submitted gives
			// index -1, and elementAt then throws ArrayIndexOutOfBoundsException, which this
			// method does not catch.
			while(enumeration.hasMoreElements()){
				s = (String) enumeration.nextElement();
				attnames.addElement(s);
				s=request.getParameter(s);
				// The text "null" stands in for a missing value so that both vectors keep the same
				// length and the same order.
				if(s!=null)
					attvalues.addElement(s);
				else
					attvalues.addElement("null");
			}

			for(int i=0;i<fnames.size();i++){
				System.out.println
					("attname/attribtype= "+
					 (String) attnames.elementAt(i)+
					 " "+(String) attvalues.elementAt(i));

				System.out.println("fname/ftype= "+
						   (String) fnames.elementAt(i)+
						   "  "+
						   (String) ftypes.elementAt(i));
			}

			// Each feature picks its target table from its type, compared case-insensitively.
			// Types that match no branch produce no attribute row.
			for(int i = 0; i < fnames.size(); i++){
				tmpStr1 = (String) ftypes.elementAt(i);
				tmpStr = (String) fnames.elementAt(i);
				System.out.println("value of i in for loop hahaha = "+i);
				// just in case that the featurename is "categoryName"
				if(tmpStr1.equalsIgnoreCase("string") && (!tmpStr.equalsIgnoreCase("imageURL")) && (!tmpStr.equalsIgnoreCase("categoryName"))
				   && (!tmpStr.equalsIgnoreCase("productName"))){

					// String features go to ProductStringAttributes, except imageURL, categoryName
					// and productName, which belong to the Product row. For example, feature color
					// with parameter color=red and prodID 8 gives insert into
					// ProductStringAttributes values(8, 'color', 'red').
					System.out.println("***************"+
							   "if part 1"+
							   " fname , ftype : "+
							   tmpStr+" "+tmpStr1);

					queryStr =
						"insert into ProductStringAttributes values("+
						prodID+", ";

					queryStr =
						queryStr +
						"'"+escape(tmpStr)+"'"+
						", ";

					queryStr = queryStr +
						"\'"+escape((String) attvalues.elementAt(attnames.indexOf(tmpStr))) + "\')";

				}else if(tmpStr1.equalsIgnoreCase("date")){
					System.out.println("*************"+
							   "if part 2"+
							   " fname , ftype : "+
							   tmpStr+" "+tmpStr1);
					// Date features are also stored as text in ProductStringAttributes.
					queryStr =
						"insert into ProductStringAttributes values("+
						prodID+", ";

					queryStr =
						queryStr +
						"'"+escape(tmpStr)+"'"+
						", ";
					// A date feature arrives as three parameters named feature+day, feature+month
					// and feature+year. For example, a feature named made with madeday=5,
					// mademonth=11 and madeyear=Y is stored as '5-nov-Y'.
					day = (String) attvalues.elementAt(attnames.indexOf(tmpStr+"day"));
					month = (String) attvalues.elementAt(attnames.indexOf(tmpStr+"month"));
					year = (String) attvalues.elementAt(attnames.indexOf(tmpStr+"year"));
					System.out.println(tmpStr+"date== "+
							   day +"-"+months[Integer.parseInt(month)-1]+"-"+
							   year);

					queryStr = queryStr +
						"\'"+
						escape(day) +"-"+
						months[Integer.parseInt(month)-1]+"-"+
						escape(year) +
						"\')";

				}else if(tmpStr1.equalsIgnoreCase("integer")||
					 tmpStr1.equalsIgnoreCase("number")){

					System.out.println("***************"+
							   "if part 3"+
							   " fname , ftype : "+
							   tmpStr+" "+tmpStr1);

					// Integer and number features go to ProductIntegerAttributes, with the value
					// parsed as an int.
					queryStr =
						"insert into ProductIntegerAttributes values("+
						prodID+", ";

					queryStr =
						queryStr +
						"'"+escape(tmpStr)+"'"+
						", ";
					try{
						queryStr = queryStr +
							Integer.parseInt
							((String)
							 attvalues.elementAt(attnames.indexOf(tmpStr))) + ")";

					}catch(NumberFormatException nfe){
						System.out.println
							("err:nfe:AuctionQueryHand1ler/handleAuctionConfirmation");
						// A value that does not parse, including an empty field, is stored as SQL
						// null instead of aborting the listing.
						queryStr = queryStr + "null)";
					}
				}else
					continue;	// no attribute row for this feature

				// Each attribute insert runs on its own Statement. A failure is printed with the
				// loop index, and the loop continues with the next feature.
				try{
					Statement stmt1 = con.createStatement();

					System.out.println
					("*****!!@@ query 5 ******= "+queryStr);
					stmt1.executeUpdate(queryStr);

					stmt1.close();
				}catch(SQLException se){
					System.out.println("err:se:QueryEngine/handleAuctionConfirmation/1"+
							   i+se);
				}
			}

			System.out.println("crossed 1st");

			// No column list is given, so the values must follow the table's column order: auction
			// id, product id, seller login, threshold price, reserve price, start date, closing
			// date, minimum increment and location.
			queryStr =
				"insert into CurrentAuction values (";


			// get the auctionID and put it into query

			queryStr =
				queryStr +
				auctionID					+ ", ";

			// get the prodID and put it into query

			queryStr =
				queryStr +
				prodID + ", ";

			// get the sellerLogin and put in into query

			queryStr =
				queryStr +
				" "+
				"'"+escape(login) +"'"+
				", ";
			// The threshold, reserve and minimum increment values are parsed with Integer.parseInt
			// without a catch. A non-numeric value ends the method with a NumberFormatException
			// before any page is written.
			System.out.println("crossed 2");

			// get the threshold price
			queryStr =
				queryStr +
				Integer.parseInt
				((String)
				 attvalues.elementAt(attnames.indexOf("THRESHOLDPRICE")))+
				", ";
			System.out.println("crossed 3");

			// get the reserveprice
			queryStr =
				queryStr +
				Integer.parseInt
				((String)
				 attvalues.elementAt(attnames.indexOf("RESERVEPRICE")))+
				", ";
			System.out.println("crossed 4");

			// The start date comes from the STARTDATEday, STARTDATEmonth and STARTDATEyear
			// parameters.
			day = (String) attvalues.elementAt(attnames.indexOf("STARTDATEday"));
			month = (String) attvalues.elementAt( attnames.indexOf("STARTDATEmonth"));
			year = (String) attvalues.elementAt( attnames.indexOf("STARTDATEyear"));

			String timeAMPM;


			// The date text takes the form day-mon-year, for example 5-mar-Y for day 5, month 3
			// and year Y.
			date = escape(day) +"-"+months[Integer.parseInt(month) - 1]+"-"+escape(year);
			time = sdt.getTime();

			timeAMPM=null;

			// The meridian indicator in the format mask is chosen by whether the time text
			// contains A.M., so TO_DATE reads the hour on a 12-hour clock.
			if(time.indexOf("A.M.") == (-1))
				timeAMPM="'DD-MM-YYYY HH:MI:SS P.M.'";
			else
				timeAMPM="'DD-MM-YYYY HH:MI:SS A.M.'";


			// The date text and the time text become one TO_DATE call. For example, if getTime
			// gave 10:15:00 A.M., the result is TO_DATE('5-mar-Y 10:15:00 A.M.' ,'DD-MM-YYYY
			// HH:MI:SS A.M.').
			String temp = "TO_DATE('" + date + " " + time + "' ," + timeAMPM + ")";

			System.out.println("*********inserted query" + temp);

			queryStr =
				queryStr +
				temp + ", ";
			System.out.println("crossed 5");

			// The closing date is built the same way from the CLOSINGDATE parameters.
			day = (String) attvalues.elementAt(attnames.indexOf("CLOSINGDATEday"));
			month = (String) attvalues.elementAt(attnames.indexOf("CLOSINGDATEmonth"));
			year = (String) attvalues.elementAt(attnames.indexOf("CLOSINGDATEyear"));

			System.out.println(tmpStr+"CLOSINGDATEdate== "+temp);

			date = escape(day) +"-"+months[Integer.parseInt(month)-1]+"-"+escape(year);

			// The closing date reuses the time and mask of the start date, so the auction closes
			// at the same time of day it was listed.
			temp = "TO_DATE('" + date + " " + time + "',"+timeAMPM+")";


			queryStr =
				queryStr +
				temp + ", ";

			System.out.println("*******inserted query"+temp);

			System.out.println("crossed 6");
			// The minimum increment is parsed like the two prices, and a non-numeric value is not
			// caught here either.
			queryStr =
				queryStr +
				Integer.parseInt
				((String)
				 attvalues.elementAt(attnames.indexOf("MININCREMENT")))+",";
			System.out.println("crossed 7");

			// get the location

			queryStr =
				queryStr +
				" '"+
				escape((String)
				attvalues.elementAt(attnames.indexOf("LOCATION")))+
				"'"+
				" )";


			System.out.println("crossed 8");

			// Only the CurrentAuction and Product inserts below decide between the confirmation
			// page and the error page.
			boolean placed = true;

			try{

				Statement stmt1 = con.createStatement();

				System.out.println
				("query 6= "+queryStr);
				stmt1.executeUpdate(queryStr);

				stmt1.close();
			}catch(SQLException se){
				placed = false;
				System.out.println
					("err:se:QueryEngine/handleAuctionConfirmation/auc2"+
					 se);
			}

			// make Product tuple

			queryStr =
				"insert into Product values ("+
				"'"+
				escape((String)
				attvalues.elementAt(attnames.indexOf("productName")))+
				"'"+" ,"+
				prodID +", "+
				" '"+
				escape((String)
				attvalues.elementAt(attnames.indexOf("IMAGEURL")))+
				"'" +" ,"+
				"'"+escape(categoryName)+"'"+")";

			// The Product row takes productName, prodID, IMAGEURL and the category, in the table's
			// column order. It reuses the same prodID as the attribute rows, which links them.
			System.out.println("crossed 8");


			try{

				Statement stmt1 = con.createStatement();

				System.out.println
				("query 7= "+queryStr);
				stmt1.executeUpdate(queryStr);

				stmt1.close();
			}catch(SQLException se){
				placed = false;
				System.out.println
					("err:se:QueryEngine/handleAuctionConfirmation/auc3"+
					se);
			}


			// write the confirmation page to the output, or the failure page

			if(placed)
				apw.wrAuctionConfirmPage(writer);
			else
				apw.wrAuctionErrorPage(writer);
		}
	}

	// method to revive an unsuccessful auction
	public synchronized void handleAuctionRevivalDisplay
		(PrintWriter writer, int productID){

		// just call the page writing function.
		apw.wrReviveAuctionPage(writer, productID);
	}

	/**
	 * Puts an unsuccessful auction back on sale. It copies the product's UnsuccAuctHistory row
	 * into CurrentAuction and deletes it from the history table. It then sets a new closing date
	 * from the day, month and year parameters plus the current time. The select * copy depends on
	 * UnsuccAuctHistory having the same column order as CurrentAuction, which is the order that
	 * updateAuctionTableAndShift writes.
	 */
	public synchronized void handleAuctionRevival
	    (PrintWriter writer,
	     int productID, HttpServletRequest request){
		String quer;
		// Supplies the current time of day for the new closing date.
		MyDateTime sdt = new MyDateTime();

		// copy the tuple of the unsuccessful auction relation into
		// the currentauction relation .
		quer    = "insert into CurrentAuction (select * from UnsuccAuctHistory where productID = "+
			  productID + ")" ;
		System.out.println("here in revival: "+quer);
		// date updating...

		String query = "delete from UnsuccAuctHistory where productID = "+
			productID;

		// The month must be a number from 1 to 12. Otherwise parsing or the array lookup below
		// throws before any statement runs, and that exception is not caught.
		String dayS   = request.getParameter("day");
		String monS   = request.getParameter("month");
		String yearS  = request.getParameter("year");

		String[] months = { "jan", "feb", "mar", "apr", "may", "jun", "jul",
				    "aug", "sep", "oct", "nov", "dec" };

		// The new closing date is built the same way as in handleAuctionConfirmation. For example,
		// day 5, month 11 and year Y give 5-nov-Y.
		String date = escape(dayS) +"-"+months[Integer.parseInt(monS)-1]+"-"+escape(yearS);
		String time = sdt.getTime();
		String temp = null;

		String timeAMPM=null;

		if(time.indexOf("A.M.") == (-1))
			timeAMPM="'DD-MM-YYYY HH:MI:SS P.M.'";
		else
			timeAMPM="'DD-MM-YYYY HH:MI:SS A.M.'";


		temp = "TO_DATE('" + date + " " + time + "' ," + timeAMPM + ") ";

		// The update is keyed on productId, so it changes the row just copied back. The auction
		// keeps its old auction id and start date.
		String dateUpdateQuer = "update CurrentAuction set ClosingDate = "+
			temp+
			"where productId = "+
			productID;

		System.out.println("here in revival date updating ************: "+dateUpdateQuer);

		boolean placed = true;
		// The copy must run before the delete, or the history row would be gone before it could be
		// copied. The first failure skips the remaining statements and selects the error page.
		try{
			Statement stmt1 = con.createStatement();
			stmt1.executeUpdate(quer);
			stmt1.close();
			stmt1 = con.createStatement();
			stmt1.executeUpdate(query);
			stmt1.close();
			stmt1 = con.createStatement();

			stmt1.executeUpdate(dateUpdateQuer);

			stmt1.close();



		}catch(SQLException se){
			placed = false;
			System.out.println
				("error handleAuctionRevival/11"+se);
		}

		// and just write the confirmation page, or the failure page.
		if(placed)
			apw.wrAuctionConfirmPage(writer);
		else
			apw.wrAuctionErrorPage(writer);
	}

	// method to display the search form.
	public synchronized void handleSearchDisplay(PrintWriter writer){
		// call the function to write the search page.
		apw.wrSearchPage(writer);
	}

	// method to inquire about the availability of items etc.
	public synchronized void handleSearchQuery
		(PrintWriter writer, HttpServletRequest request){

		// Runs one of three searches, chosen by which submit button name arrived among the
		// parameters. submit1 finds products in current auctions whose category equals the
		// productName field. submit2 finds products with a current bid at or below bidValue.
		// submit3 finds auctions closing on or before a given day, month and year. Each product id
		// found is rendered through getProductDetailsPage. When no button matches, only
		// specProduct is read and nothing is written.
		String sp, queryStr;
		try{
		Statement  stmt1 = con.createStatement();
		String months[]       = { "jan", "feb", "mar", "apr", "may", "jun",
					  "jul", "aug", "sep", "oct", "nov", "dec" };
		Vector params         = new Vector();
		Enumeration enumeration = null;
		ResultSet rs = null;
		int i =0 ;
		String  prodval="", bidval="", day,month,year;

		String tmpStr         = ""    ;
		queryStr = "";

		System.out.println("submit1 checked************************");


		// These fields are read up front; each branch then uses only the field its button belongs
		// to.
		prodval =(request.getParameter("productName"));
		bidval  =(request.getParameter("bidValue"));
		day     = request.getParameter("day");
		month   = request.getParameter("month");
		year    = request.getParameter("year");

		System.out.println
			("values: "+prodval+":"+bidval+":"+day+month+year);


		// accepting the parameters
		enumeration = (request.getParameterNames()) ;

		if(enumeration==null)
			System.out.println("just for null +++++++++++++++*");

		// The parameter names are gathered so that contains can test which submit button was
		// pressed.
		while(enumeration.hasMoreElements()){
			params.addElement(enumeration.nextElement());
		}

		System.out.println("just _________________+++++++++++++++*");


		// what if both parameters are left blank ..
		if(prodval!=null && params.contains("submit1")){
			System.out.println("prod eneterred");
			// The productName field is compared with Product.categoryName. The join with
			// CurrentAuction keeps only products that are under auction now.
			queryStr = "select Product.productId from Product,CurrentAuction where Product.productId=CurrentAuction.productId and"+
					 "  categoryName = '"+escape(prodval)+"'";
			System.out.println("query1= "+queryStr);
			rs = stmt1.executeQuery(queryStr);

			// performing the query..
			ProdHtmlGen.linksToPages(writer);
			writer.println
				("<html><body bgcolor=\"#fffff\"><b> Query Results </b></body></html>");

			// getProductDetailsPage is synchronized on this same object. Java monitors are
			// reentrant, so calling it from inside this synchronized method does not block.
			while(rs.next()){
				i= rs.getInt("productId");
				writer.println(getProductDetailsPage(i));
			}
		}else if(bidval!=null && params.contains("submit2")){
			System.out.println("price eneterred");
			// Query for prices ...
			try{
			   // A bidValue that is not an int writes an error line, and queryStr keeps its
			   // earlier value of "".
			   queryStr= "select CurrentAuction.productId from CurrentBid, CurrentAuction where CurrentAuction.auctionId = CurrentBid.auctionId and bidValue <= "+
						Integer.parseInt(bidval);

			}catch(NumberFormatException nfe){
				writer.println("<html><body bgcolor=\"#fffff\"><font color=\"red\"><b>Bid value for search not an integer</b></font></body></html>");
			}
			System.out.println("query2= "+queryStr);


			rs = stmt1.executeQuery(queryStr);
			writer.println
				("<html><body bgcolor=\"#fffff\"><b> Query Results </b></body></html>");
			ProdHtmlGen.linksToPages(writer);
			// performing the query..
			while(rs.next()){
				// The join yields one row per qualifying bid, so a product appears once for each
				// of its bids at or below the value.
				i= rs.getInt("productId");
				writer.println(getProductDetailsPage(i));
			}
		}else if(params.contains("submit3")){
			// The date text takes the day-mon-year form used when auctions are stored, for example
			// 5-nov-Y.
			tmpStr = escape(day)+"-"+months[Integer.parseInt(month)-1]+"-"+escape(year);

			System.out.println("date eneterred= "+tmpStr);
			// date.
			queryStr = "select productId from CurrentAuction where closingDate <= '"+
				tmpStr +"'";
			// closingDate is compared with a text literal, so the comparison relies on the
			// database converting that text to a date.
			System.out.println("query3= "+queryStr);

			rs = stmt1.executeQuery(queryStr);

			// performing the query..
			ProdHtmlGen.linksToPages(writer);
			writer.println
				("<html><body bgcolor=\"#fffff\"><b> Query Results </b></body></html>");

			while(rs.next()){
				i= rs.getInt("productId");
				writer.println(getProductDetailsPage(i));
			}
		}else{
			sp = request.getParameter("specProduct");
			System.out.println("search "+sp);
		}


		// rs is null when no search branch ran a query, so it is closed only if one did.
		if(rs != null)
			rs.close();
		stmt1.close();
		System.out.println("safe out .................");

		}catch(SQLException se){
			System.out.println("err: QueryEngine/searchdisp"+se);
		}
	}

	// This returns vector of child category names of the given category.
	public synchronized Vector getChildCategoryList(String parentCategory){
		// Returns the names of the child categories under a parent, from ParentChild. The result
		// is an empty vector when the parent has no children, and null after an SQL error.
		try {

				System.out.println("Gotta inside");
				Statement stmt1 = con.createStatement();
				String queryStr = "SELECT childName from ParentChild where parentName= '"+ escape(parentCategory) +"'";
				ResultSet rs = stmt1.executeQuery(queryStr);
				System.out.println("query is "+queryStr);
				Vector categories = new Vector(10,10);
				while(rs.next()){

					categories.addElement(rs.getString(1));

				}

				rs.close();
				stmt1.close();
				return categories;
			}
		 catch(SQLException e) {
			// Walks the chain of linked SQLExceptions and prints the state and message of each
			// one. The same loop recurs in the category and auction methods below.
			while(e != null){
			 System.out.println("SQLState: "+e.getSQLState());
			 System.out.println("Message: "+e.getMessage());
			 e = e.getNextException();
			 System.out.println(" ");

			   }
			   return null;
		  }


	}


	/********************************************************************************************************************
	*
	*	This function wwill insert the new category into the DB
	*
	********************************************************************************************************************/
	public synchronized boolean addNewCategory(String parentCategory, String childCategory){
		// Returns true once the insert of the parent and child pair runs without SQLException, and
		// false otherwise.
		try{
			boolean done = false;

			Statement stmt1 = con.createStatement();
			String queryStr = "INSERT into ParentChild values('"+escape(parentCategory)+"','"+escape(childCategory)+"')" ;

			System.out.println(queryStr);

			ResultSet rs = stmt1.executeQuery(queryStr);
			done = true;

			rs.close();
			stmt1.close();

			return done;
		}catch(SQLException e){
			while(e != null){
			 System.out.println("SQLState: "+e.getSQLState());
			 System.out.println("Message: "+e.getMessage());
			 e = e.getNextException();
			 System.out.println(" ");

			   }
			   return false;
		}

	}
	/********************************************************************************************************************
	*
	*	This function will add features to a particular category
	*
	********************************************************************************************************************/
	public synchronized boolean addFeaturesToCategory(String childCategory, Vector featValVector){
			// Inserts one CategoryFeature row for each element of featValVector, taking the name
			// and type of each. An empty vector inserts nothing and returns true. The first SQL
			// failure stops the loop and returns false, and rows already inserted stay.
			try{

				Statement stmt1 = con.createStatement();
				String queryStr = "INSERT into CategoryFeature values ('"+escape(childCategory)+"','";

				int len = featValVector.size();
				Object temp = null;
				String featName = null;
				String featType = null;

				// Every query here shares the prefix built above; only the escaped name and type
				// change from row to row.
				for(int i=0;i<len;i++){
					temp = featValVector.elementAt(i);

					// Each element must be a ProdFeatureNameAndType, or the cast throws
					// ClassCastException, which is not caught here.
					featName = ((ProdFeatureNameAndType)temp).getFeatureName();
					featType = ((ProdFeatureNameAndType)temp).getFeatureType();

					String queryStr2 = queryStr + escape(featName) + "','" + escape(featType) + "')";

					System.out.println("Query for adding features is : "+queryStr2);

					ResultSet rs = stmt1.executeQuery(queryStr2);

					rs.close();
				}

				stmt1.close();
				return true;

			}catch(SQLException e){
				while(e != null){
				 System.out.println("SQLState: "+e.getSQLState());
				 System.out.println("Message: "+e.getMessage());
				 e = e.getNextException();
				 System.out.println(" ");
				}
			   return false;
		}
	}

	/********************************************************************************************************************
	*
	*	This function tests for the category to be non final so that it can be expanded
	*
	********************************************************************************************************************/
	public synchronized boolean isNotFinal(String category){

		// Returns true when the category has child categories, or when it has neither children nor
		// products; it returns false for a leaf category that holds products. For example, no
		// child rows and 2 products give false. After an SQL error, it returns the value reached
		// so far.
		boolean decide = false;

		try{
			Statement stmt1 = con.createStatement();
			String queryStr = "SELECT * from ParentChild where parentName='"+escape(category)+"'";
			ResultSet rs = stmt1.executeQuery(queryStr);
			int len=0;
			while(rs.next()){
				len++;
			}
			rs.close();

			// Children and products are both counted by reading every row.
			if (len<=0){

				queryStr = "SELECT * FROM Product where categoryName='"+escape(category)+"'";

				rs = stmt1.executeQuery(queryStr);
				int prodLen = 0;
				while(rs.next()){
					prodLen++;
				}

				if (prodLen==0)
					decide=true;
				else
					decide=false;

				rs.close();

			}else{				//it has children so it cannot be final cetagory
				// A category with children takes more children, so it counts as not final.
				decide = true;
			}

			stmt1.close();

			return decide;
		}catch(SQLException e){
			while(e != null){
			 System.out.println("SQLState: "+e.getSQLState());
			 System.out.println("Message: "+e.getMessage());
			 e = e.getNextException();
			 System.out.println(" ");
			}
		   return decide;
		}

}

/********************************************************************************************************************
*
*	This function tests whether a category can be deleted or not
*
********************************************************************************************************************/

public synchronized boolean canBeDeleted(String category){


		// Returns true only when the category has no children and none of its products is in a
		// current auction. Products that are only in the history tables do not block deletion.
		boolean decide = false;

		try{
			Statement stmt1 = con.createStatement();
			String queryStr = "SELECT * from ParentChild where parentName='"+escape(category)+"'";
			ResultSet rs = stmt1.executeQuery(queryStr);
			int len=0;
			while(rs.next()){
				len++;
			}
			rs.close();

			if (len<=0){

				// The join limits the product count to products that still have a CurrentAuction
				// row.
				queryStr = "SELECT * FROM Product p,CurrentAuction ca where categoryName='"+escape(category)+"'"
						+" and ca.productId=p.productId";

				rs = stmt1.executeQuery(queryStr);
				int prodLen = 0;
				while(rs.next()){
					prodLen++;
				}

				if (prodLen==0)
					decide=true;
				else
					decide=false;

				rs.close();

			}else{				//it has children so it cannot be deleted
				decide = false;
			}

			stmt1.close();

		System.out.println("Can be deleted is : "+decide);

			return decide;
		}catch(SQLException e){
			while(e != null){
			 System.out.println("SQLState: "+e.getSQLState());
			 System.out.println("Message: "+e.getMessage());
			 e = e.getNextException();
			 System.out.println(" ");
			}
		   return decide;
		}
}

/********************************************************************************************************************
*
*	This function deletes the category but only if it is possible to delete it
*
********************************************************************************************************************/

public synchronized String deleteTheCategory(String category){

// Returns a message string rather than a flag. The text says whether the category was deleted,
// could not be deleted, or failed with an SQL error.
int len = 0;

	// canBeDeleted is synchronized on this same object. Because monitors are reentrant, the check
	// and the deletes run under one lock.
	boolean work = canBeDeleted(category);

	String temp = "nil";

	if (work){

		System.out.println("Yes Possible to delete");

		try{

			// Two statements are used, one for each delete.
			Statement stmt1 = con.createStatement();
			Statement stmt2 = con.createStatement();

			String deleteFirstTable = "DELETE from CategoryFeature where categoryName='"+escape(category)+"'";
			String deleteSecondTable = "DELETE from ParentChild where childName='"+escape(category)+"'";

			System.out.println("Trying to execute the updates");

			 // The category's feature rows go first, then its link under its parent. Product rows
			 // of the category are not touched. If the first delete fails, the second is skipped
			 // and the failure message is returned.
			 stmt1.executeUpdate(deleteFirstTable);

			System.out.println("First level of deletes done");

			 stmt2.executeUpdate(deleteSecondTable);

			System.out.println("Second level of deletes done");

			temp = "Category Deleted Successfully" ;

			stmt1.close();
			stmt2.close();

		   }catch(SQLException e){
			 while(e != null){
			 System.out.println("SQLState: "+e.getSQLState());
			 System.out.println("Message: "+e.getMessage());
			 e = e.getNextException();
			 System.out.println(" ");
				}
			temp = "Problem Occured while Deleting the Category";

		}
	}else{

		System.out.println("No not possible to delete");
		temp = "Sorry! Cannot be deleted. It contains memeber inside it.";
	}

return temp;
}

/********************************************************************************************************************
*
*	This function tests whether the CATEGORYNAME already exists at a certain ROOT - so as to prevent repetition
*
********************************************************************************************************************/

 public synchronized boolean isCategoryNameOverlaping(String parentCategory, String childCategory){
	// Returns true when the parent already has a child whose name equals childCategory exactly,
	// with case counted.
	boolean decide = false;
	try{

		  Statement stmt = con.createStatement();
		  String queryStr = "SELECT childName from ParentChild where parentName='"+escape(parentCategory)+"'";
		  ResultSet rs = stmt.executeQuery(queryStr);

		  // The loop stops at the first match, so the remaining rows are not read.
		  while(rs.next() && !decide){
			if (childCategory.equals(rs.getString(1))){        // equals compares the text; == would compare references
				decide = true;
			}
		  }
		  rs.close();
		  stmt.close();

	   }catch(SQLException e){
		  while(e != null){
		 System.out.println("SQLState: "+e.getSQLState());
		 System.out.println("Message: "+e.getMessage());
		 e = e.getNextException();
		 System.out.println(" ");
		   }
		   return !decide;
		  }
	 return decide;
 }

	/**
	 * Returns true when the auction has at least one row in CurrentBid, and false when it has none
	 * or the count fails.
	 */
	public synchronized boolean whetherSuccessfulAuction(int auctionId)
	{
		boolean result=false;
		String countQuery="select count(*)"+
							" from CurrentBid cb"+
							" where cb.auctionId=" + auctionId;
		System.out.println(countQuery);
		try
		{

			Statement statement=con.createStatement();
			ResultSet resultSet=statement.executeQuery(countQuery);
			int count=0;
			// count(*) always returns exactly one row, so this loop reads one value.
			while(resultSet.next())
			{
				count=resultSet.getInt(1);
			}

			if(count>0)
			{
				result=true;
			}
			resultSet.close();
			statement.close();
		}
		catch(SQLException e)
		{
			while(e!=null)
			{
				System.out.println("SQLState: " + e.getSQLState());
				System.out.println("Message: " + e.getMessage());
				e=e.getNextException();
				System.out.println(" ");
			}
			return result;
		}

		return result;
	}

	/**
	 * Moves every current bid of one auction into BidHistory and then deletes them from
	 * CurrentBid.
	 */
	public synchronized void removeBidsOfOutdatedAuctions(int auctionId)
	{
		try
		{
			Statement statement=con.createStatement();
			String query="insert into BidHistory"+
					" (select bidId,auctionId,bidderLogin,bidValue,autobid,bidTime"+
					" from CurrentBid"+
					" where CurrentBid.auctionId=" + auctionId + ")";
			System.out.println(query);
			// The copy runs before the delete so that the bids exist in BidHistory before they
			// leave CurrentBid. If the copy fails, the delete is skipped.
			statement.executeUpdate(query);

			query="delete from CurrentBid where auctionId=" + auctionId;
			System.out.println(query);
			statement.executeUpdate(query);

			statement.close();
		}

		catch(SQLException exception)
		{
			System.out.println("Exception in removing Bid " + exception);
		}
		return;
	}

	/**
	 * Closes the expired auctions of one category, meaning those whose closingDate is before
	 * sysdate. An auction with bids gets a succAuctHistory row with a winner, and its bids move to
	 * BidHistory. An auction without bids gets an UnsuccAuctHistory row that keeps its dates.
	 * Either way its CurrentAuction row is deleted.
	 */
	public synchronized void updateAuctionTableAndShift(String category)
	{
		// Both dates come back as text through TO_CHAR with a 12-hour mask. The unsuccessful
		// branch rebuilds them with TO_DATE and the same mask, so the values round-trip unchanged.
		String selectQuery="select ca.auctionId,"+
					" ca.productId,"+
					" ca.sellerLogin,"+
					" ca.thresholdPrice,"+
					" ca.reservePrice,"+
					" ca.minIncrement,"+
					" ca.location, TO_CHAR(ca.startDate,'yyyy-mm-dd hh:mi:ss.AM'),"+
					"TO_CHAR(ca.closingDate,'yyyy-mm-dd hh:mi:ss.AM') "+
					"from CurrentAuction ca, Product p"+
					" where p.productId=ca.productId"+
					" and p.categoryName=" +
					"'" + escape(category) + "'" + " and ca.closingDate< sysdate";

		try
		{
			Statement statement=null;

			System.out.println("Query to be executed: " + selectQuery);

			statement=con.createStatement();
			ResultSet queryResultSet=statement.executeQuery(selectQuery);
			System.out.println("watt lag gayi");

			// Each nested query below runs on a separate Statement. Running one on statement would
			// close queryResultSet while it is still being read.
			while(queryResultSet.next())
			{
				String startDateString=queryResultSet.getString(8);
				String closingDateString=queryResultSet.getString(9);

				System.out.println("startDateString " + startDateString);
				System.out.println("closingDateString " + closingDateString);

				int auctionId=queryResultSet.getInt(1);
				int productId=queryResultSet.getInt(2);
				String sellerLogin=queryResultSet.getString(3);
				int thresholdPrice=queryResultSet.getInt(4);
				int reservePrice=queryResultSet.getInt(5);
				int minIncrement=queryResultSet.getInt(6);
				String location=queryResultSet.getString(7);

				// whetherSuccessfulAuction and removeBidsOfOutdatedAuctions are synchronized on
				// this same object, and reentrancy lets them run inside this method.
				if(whetherSuccessfulAuction(auctionId))
				{
					// the auction got bids, so it is moved to the successful history
					System.out.println(" Do a lotsa work, and the auction in consideration is successful");
					String query="select bidderLogin,bidValue from"+
							" CurrentBid where auctionId=" + auctionId;

					String winnerLogin=null;
					int winnerBid=0;
					Statement statement1=con.createStatement();
					ResultSet bidResultSet=statement1.executeQuery(query);
					// When several bids exist, the login and value from the last row read are
					// kept. The query sets no order.
					while(bidResultSet.next())
					{
						winnerLogin=bidResultSet.getString(1);
						winnerBid=bidResultSet.getInt(2);
					}
					bidResultSet.close();
					statement1.close();
					System.out.println("Winner login:" + winnerLogin +
									   " Winner Bid: " + winnerBid);
					// At this point in time, we have the *winnerLogin* and the *winnerBid*..

					// succInsert makes a row in succAuctHistory
					String succInsert="insert into succAuctHistory values " +
					"(" + auctionId + "," + productId + "," +
					"'" + escape(sellerLogin) + "'," + thresholdPrice + "," +
					reservePrice + "," + "'" + escape(winnerLogin) + "'," +
					winnerBid + ")";

					System.out.println("insQuery: " + succInsert);

					String delQuery="delete from CurrentAuction where auctionId=" + auctionId;

					// This runs before the two statements below, so the auction's bids are already
					// in BidHistory when the history row is written and the auction row is
					// deleted.
					System.out.println("Calling removeBidsOfOutdatedAuctions");
					// Remove all the entries of bids of this auctionId from CurrentBid table
					//and associate them with BidHistory ...
					removeBidsOfOutdatedAuctions(auctionId);

					Statement stmt1=con.createStatement();
					System.out.println("Executing 2 queries");
					// and so we perform the queries....
					stmt1.executeUpdate(succInsert);
					System.out.println("Executed one query");
					stmt1.executeUpdate(delQuery);
					stmt1.close();
				}
				else // the auction got no bids
				{

					System.out.println("well wasn't tghat successful");
					// The start and closing dates are rebuilt from the TO_CHAR text, so the
					// history row keeps the original times.
					String sdate = "TO_DATE('"+startDateString+"'"+","+"'yyyy-mm-dd hh:mi:ss.AM')";
					String cdate = "TO_DATE('"+closingDateString+"'"+","+"'yyyy-mm-dd hh:mi:ss.AM')";
					// The columns follow the CurrentAuction order, which lets handleAuctionRevival
					// copy this row back with select *.
					String quer = " insert into UnsuccAuctHistory values ("+auctionId+","+productId+
		 							    ",'"+escape(sellerLogin)+"',"+thresholdPrice+","+reservePrice+","+
									sdate+","+cdate+","+minIncrement+",'"+escape(location)+"')";

					String quer1="delete from CurrentAuction where auctionId=" + auctionId;

					System.out.println(" insQuery: " + quer);
					System.out.println(" delQuery: " + quer1);

					Statement stmt2=con.createStatement();

					stmt2.executeUpdate(quer);
					stmt2.executeUpdate(quer1);

					stmt2.close();
					System.out.println("Checking for next auction");
				}
			}
			statement.close();
		}
		catch(SQLException exception)
		{
			// An SQL error prints the exception chain and stops, and the remaining expired
			// auctions stay for a later call.
			while(exception!=null)
			{
				System.out.println("SQLState: " + exception.getSQLState());
				System.out.println("Message: " + exception.getMessage());
				exception=exception.getNextException();
				System.out.println(" ");
			}
			return;
		}
	return;
	}

	/**
	 * Lists the current auctions of a category for display, after first moving expired auctions
	 * out through updateAuctionTableAndShift. Each element is a Vector holding the product id, the
	 * name, the location, the highest current bid or "No bids", the total bid count as text, and
	 * the closing date. The method returns null after an SQL error.
	 */
	public synchronized Vector productDetailsOfFinalCategory(String category)
	{
		// Grouping by every selected column removes duplicate rows, as distinct would.
		String queryStmt="select p.productId, p.productName, ca.location, ca.closingDate, ca.auctionId "+
						"from Product p, CurrentAuction ca "+
						"where "+
						" p.categoryName='"+escape(category)+"' and "+
						"p.productId=ca.productId group by  p.productId, p.productName, "+
						"ca.location,ca.closingDate, ca.auctionId";
		try
		{

			System.out.println("Calling updateAuctionTableAndShift");
			// Expired auctions are moved first so that the listing shows only open auctions.
			updateAuctionTableAndShift(category);
			System.out.println("Executed updateAuctionTableAndShift");


			Statement statement=con.createStatement();
			ResultSet queryResultSet=statement.executeQuery(queryStmt);

			Vector vector=new Vector(10,10);
			System.out.println("query is: " + queryStmt);
			String countStr=null;
			String maxBidVal=null;
			while(queryResultSet.next())
			{
				Vector vector2=new Vector(6);
				// Column 5 is the auction id, passed as text.
				Vector bidVector=retMaxBidAndCountVector(queryResultSet.getString(5));

				// The aggregate query returns one row even when there are no bids, with a null max
				// and a count of 0, so the vector normally holds two entries.
				if(bidVector.size() == 2){
					maxBidVal = (String)bidVector.elementAt(0);
					countStr  = (String)bidVector.elementAt(1);

					System.out.println(" Laocation after maxBidAndCoun " + maxBidVal + " " + countStr);
				}
				// A null maximum means the auction has no current bid, so "No bids" is shown
				// instead.
				if(maxBidVal==null) maxBidVal="No bids";

				String str = retCountOfParticularAuction(queryResultSet.getString(5));

				// The total adds the current bids to the bids already moved to BidHistory. For
				// example, 2 in CurrentBid and 3 in BidHistory give 5.
				int totalCount=(Integer.parseInt(countStr)+Integer.parseInt(str));

				vector2.addElement(queryResultSet.getString(1));
				vector2.addElement(queryResultSet.getString(2));
				vector2.addElement(queryResultSet.getString(3));
				vector2.addElement(maxBidVal);
				vector2.addElement("" + totalCount);

				vector2.addElement(queryResultSet.getString(4));

				vector.addElement(vector2);
				System.out.println("In adding vec " + queryResultSet.getString(1) +
						   " " + queryResultSet.getString(2) +
						   " " + queryResultSet.getString(3) +
						   " " + queryResultSet.getString(4) +
						   " " + queryResultSet.getString(5));
			}
			queryResultSet.close();
			statement.close();
			return vector;
		}
		catch(SQLException exception)
		{
			while(exception!=null)
			{
				System.out.println("SQLState: " + exception.getSQLState());
				System.out.println("Message: " + exception.getMessage());
				exception=exception.getNextException();
				System.out.println(" ");
			}
		}
		return null;
	}

	/**
	 * Returns a two-element vector: the highest current bid value and the number of current bids,
	 * both as strings. It returns null after an SQL error.
	 */
	private synchronized Vector retMaxBidAndCountVector(String auctionId)
	{
		Vector v;
		// The auction id is quoted, so matching relies on the database converting the text to the
		// column's type.
		String maxBidAndCountQuery=
			   "select max(bidValue),count(*) from CurrentBid where auctionId='" + auctionId + "'";
		try
		{
			Statement statement=con.createStatement();
			ResultSet rs=statement.executeQuery(maxBidAndCountQuery);
			v=new Vector(2);

			while(rs.next())
			{
				v.addElement(rs.getString(1));
				v.addElement(rs.getString(2));
			}
			rs.close();
			statement.close();
			return v;
		}
		catch(SQLException exception)
		{
			while(exception!=null)
			{
				System.out.println("SQLState: " + exception.getSQLState());
				System.out.println("Message: " + exception.getMessage());
				exception=exception.getNextException();
				System.out.println(" ");
			}
		}
		return null;

	}

	/**
	 * Returns the number of BidHistory rows for the auction as a string, or null after an SQL
	 * error.
	 */
	private synchronized String retCountOfParticularAuction(String auctionId)
	{
		String queryStmt="select count(*) from BidHistory where auctionId='" + auctionId + "'";
		String col=null;
		try
		{
			Statement statement=con.createStatement();
			ResultSet rs=statement.executeQuery(queryStmt);
			System.out.println("Query is: " + queryStmt);
			while(rs.next())
			{
				col=rs.getString(1);
				System.out.println("Count is: " + col);
			}
			rs.close();
			statement.close();
			return col;
		}
		catch(SQLException exception)
		{
			while(exception!=null)
			{
				System.out.println("SQLState: " + exception.getSQLState());
				System.out.println("Message: " + exception.getMessage());
				exception=exception.getNextException();
				System.out.println(" ");
			}
		}
		return col;
	}

	/**
	 * Builds the product detail page for a product under auction. When the product's auction has a
	 * current bid, it passes the joined auction and bid row with flag 1 and the bidder login of
	 * the auction's first CurrentBid row. Otherwise it passes the bare CurrentAuction row with
	 * flag 0 and a null login. The method returns null after an SQL error.
	 */
	public synchronized String getProductDetailsPage(int prodId){
		String responseStr = null;
		try{
			//  this query will return any ONE TUPLE
			Statement stmt = con.createStatement();
			String query1 = "select location,CurrentAuction.auctionId auctionId,bidValue,minIncrement,startDate,closingDate,thresholdPrice from CurrentAuction,CurrentBid where ((CurrentBid.auctionId=CurrentAuction.auctionId)and(CurrentAuction.productId=" + prodId + "))";
			ResultSet rs = stmt.executeQuery(query1);
			System.out.println("problem here");
			if(rs.next()){

		System.out.println("if in detail page");

		// The prepared statement binds the auction id from the row just read.
		PreparedStatement winnerStmt = con.prepareStatement("select bidderLogin from CurrentBid where auctionId=?");
		winnerStmt.setInt(1, rs.getInt("auctionId"));
		ResultSet winnerRs = winnerStmt.executeQuery();
		winnerRs.next();
		responseStr = bpg.makeProductDetailsPage(rs,1,winnerRs.getString(1));
		winnerStmt.close();
		rs.close();
		stmt.close();
	    }
	    else{

	    // This query runs on stmt, which closes the first result set, so the page is built from
	    // the plain auction columns.
	    String query2 = "select auctionId,productId,sellerLogin,thresholdprice,reserveprice,startdate,closingdate,minincrement,location from CurrentAuction where CurrentAuction.productId=" + prodId;
			System.out.println(query2);
			rs.close();
			rs = stmt.executeQuery(query2);
			rs.next();

		System.out.println("else in detail page");

		responseStr = bpg.makeProductDetailsPage(rs,0,null);

			rs.close();
			stmt.close();

	    }
		}catch(SQLException se){
			System.out.println("Exception " + se);
		}
		return responseStr;
	}

	/**
	 * Builds the bid form for a product. The first column is the current bid value when one
	 * exists, or the threshold price when there is none, so makeBidFormPage always gets a starting
	 * value together with minIncrement. The method returns null after an SQL error.
	 */
	public synchronized String getBidFormPage(int prodId){
		String responseStr = null;
		try{
			//  this query will return any ONE TUPLE
			Statement stmt = con.createStatement();
			String query1 = "select bidValue,minIncrement from CurrentAuction,CurrentBid where ((CurrentBid.auctionId=CurrentAuction.auctionId)and(CurrentAuction.productId=" + prodId + "))";

			ResultSet rs= stmt.executeQuery(query1);
			if(rs.next()){

			responseStr = bpg.makeBidFormPage(rs,prodId);
			rs.close();
			stmt.close();
	    }
	    else {
			String query2 = "select thresholdPrice,minIncrement from CurrentAuction where (CurrentAuction.productId=" + prodId + ")";
			rs = stmt.executeQuery(query2);
			rs.next();
			responseStr = bpg.makeBidFormPage(rs,prodId);

			rs.close();
			stmt.close();


			}

		}catch(SQLException se){
			System.out.println("Exception " + se);
		}
	return responseStr;
	}

	/**
	 * Passes the product's CurrentAuction id row to makeBidDetailsPage, and returns null after an
	 * SQL error.
	 */
	public synchronized String getBidDetailsPage(int prodId){
	String responseStr = null;
	try{
		//  this query will return any ONE TUPLE
		Statement stmt = con.createStatement();
		String query1 = "select auctionId from CurrentAuction where CurrentAuction.productId=" + prodId;
		ResultSet rs= stmt.executeQuery(query1);
		rs.next();
		responseStr = bpg.makeBidDetailsPage(rs);

		rs.close();
		stmt.close();

	}catch(SQLException se){
		System.out.println("Exception " + se);
	}
 return responseStr;
	}

 // get the bid history of an item
	public synchronized String getBidHistoryPage(int prodId){
	// The given number is matched against BidHistory.auctionId. bidtime is formatted as text with
	// a 12-hour clock before it reaches the page builder.
	String responseStr = null;
	try{
		Statement stmt = con.createStatement();
		String query = "select bidderLogin,bidValue,TO_CHAR(bidtime,'DD-MON-YY HH:MI:SS A.M.') as bidTime from BidHistory where BidHistory.auctionId=" + prodId;
		ResultSet rs = stmt.executeQuery(query);
		responseStr = bpg.makeBidHistoryPage(rs);

		rs.close();
		stmt.close();

	}catch(SQLException se){
		System.out.println("Exception " + se);
	}
 return responseStr;
	}

	/**
	 * Builds the item description HTML for the auction whose auctionId equals the given number. It
	 * shows the product name, then each string attribute, then each integer attribute, as name and
	 * value rows. Text from the database passes through htmlEncode; integers are written as
	 * numbers. When no row matches, rs.getString throws an SQLException, which is caught, and the
	 * method returns null.
	 */
	public synchronized String getItemInfoPage(int prodId){
	String page = null;
	try{
		Statement stmt = con.createStatement();
		String query = "select productName from CurrentAuction,Product where ((CurrentAuction.productId=Product.productId)and(CurrentAuction.auctionId=" + prodId + "))";
		ResultSet rs = stmt.executeQuery(query);
		rs.next();
		// productName is read before stmt runs its next query. That query closes this result set.
		String productName = rs.getString("productName");
		int j=0;
		page = "<br>";
		page=page+"<table width=760 border=\"0\" bgcolor=\"#ffffff\"><tr><td bgcolor=\"FFFFFF\">";
		page=page+"<table width=\"760\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" bgcolor=\"#CCCCFF\">";
		page=page+"<tr bgcolor=\"#CCCCFF\">";
		page=page+"<td class=\"cathead\" height=\"20\">&nbsp;<a name=\"desc\">Product Details</a></td>";
		page=page+"</tr>";
		page=page+"<tr bgcolor=\"#FFFFFF\">";
		page=page+"<td class=\"cathead\" height=\"20\">&nbsp;</td>";
		page=page+"</tr>";
		page=page+"<tr>";
		page=page+"<td>";
		page=page+"<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" bgcolor=\"#CCCCFF\">";
		page=page+"<tr>";
		page=page+"<td rowspan=\"2\" width=\"5\"><img src=\"../images/spacer.gif\" width=\"6\" height=\"1\"></td>";
		page=page+"<td bgcolor=\"#CCCCFF\">&nbsp;</td>";
		page=page+"<td rowspan=\"2\" width=\"5\"><img src=\"../images/spacer.gif\" width=\"6\" height=\"1\"></td>";
		page=page+"</tr>";
		page=page+"<tr>";
		page=page+"<td class=\"cathead\" align=\"center\">"+htmlEncode(productName)+"</td>";
		page=page+"</tr>";
		page=page+"<tr>";
		page=page+"<td width=\"5\"><img src=\"../images/spacer.gif\" width=\"6\" height=\"5\"></td>";
		page=page+"</tr>";
		page=page+"<tr bgcolor=\"#CCCCFF\">";
		page=page+"<td width=\"5\">&nbsp;</td>";
		page=page+"<td>";
		page=page+"<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" height=\"100%\" bgcolor=\"#CCCCCC\">";
		page=page+"<tr><td>";
		page=page+"<table width=\"100%\" border=\"0\" cellspacing=\"1\" cellpadding=\"0\" height=\"100%\">";
		page=page+"";
		page=page+"<tr><td><table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"3\" height=\"100%\"><tr bgcolor=\"#CCCCFF\"><td  height=\"25\" align=left class=\"cathead\" >Item Description</td></tr><tr bgcolor=\"#EFEFEF\"><td  height=\"25\" align=left class=\"details\">"+htmlEncode(productName)+"</td></tr>";
		// The attribute tables are keyed by product id, so the join through CurrentAuction turns
		// the auction id into the product's attribute rows.
		String query1 = "select attributeName,attributeValue from ProductStringAttributes,CurrentAuction where ((ProductStringAttributes.productId=CurrentAuction.productId)and(CurrentAuction.auctionId = " + prodId + "))";
		ResultSet rs1 = stmt.executeQuery(query1);
		int i=1;
		while(rs1.next()){
			page=page+"<tr><td bgcolor=\"#CCCCFF\" width=\"100%\" align=left class=\"cathead\">"+htmlEncode(rs1.getString("AttributeName"))+"</td></tr>";
			page=page+"<tr><td bgcolor=\"#EFEFEF\" width=\"100%\" align=left class=\"details\">"+htmlEncode(rs1.getString("attributeValue"))+"</td></tr><tr></tr><tr></tr>";
		}
		query1 = "select attributeName,attributeValue from ProductIntegerAttributes,CurrentAuction where ((ProductIntegerAttributes.productId=CurrentAuction.productId)and(CurrentAuction.auctionId = " + prodId + "))";
		// Running the integer query on the same statement closes the string-attribute result set,
		// which has already been read in full.
		rs1 = stmt.executeQuery(query1);
		while(rs1.next()){
			page=page+"<tr><td bgcolor=\"#CCCCFF\" width=\"100%\" align=left class=\"cathead\">"+htmlEncode(rs1.getString("AttributeName"))+"</td></tr>";
			page=page+"<tr><td bgcolor=\"#EFEFEF\" width=\"100%\" align=left class=\"details\">"+rs1.getInt("attributeValue")+"</td></tr><tr></tr><tr></tr>";
		}
		page=page+"</table>";
		page=page+"</td></tr>";
		page=page+"<tr><td bgcolor=\"#CCCCFF\" width=\"100%\" align=\"center\"><a href=\"#bid_now\"><img vspace=4 src=\"../images/bid_now.gif\" border=0></a></td></tr>";
		page=page+"</table>";
		page=page+"</td>";
		page=page+"</tr>";
		page=page+"</table>";
		page=page+"<td width=\"5\"><img src=\"../images/spacer.gif\" width=\"5\" height=\"1\"></td>";
		page=page+"</tr>";
		page=page+"</table>";
		page=page+"</td>";
		page=page+"</tr>";
		page=page+"<tr bgcolor=\"#CCCCFF\">";
		page=page+"<td><img src=\"../images/spacer.gif\" width=\"1\" height=\"6\"></td>";
		page=page+"</tr>";
		page=page+"</table>";
		page=page+"</td></tr>";
		page=page+"</table>";
		page=page+"</td></tr></table>";
		page=page+"        ";
		page=page+"<!-- End servlet AuctionMain -->";
		page=page+"</td>";
		page=page+"</tr>";
		page=page+"</table>";
		page=page+"<br>";
		page=page+"";

		rs1.close();
		stmt.close();

		}catch(SQLException se){
			System.out.println("Exception " + se);
	}
	return page;
	}

	/**
	 * Returns the bid value of the first current bid row for the product's auction. It returns 0
	 * when there is no bid, because reading a row after a false next() throws an SQLException that
	 * is caught here, and 0 on any other SQL error.
	 */
	public synchronized int getCurrentBid(int prodId){

		int bidValue = 0;

		try{
		   DriverManager.registerDriver(new OracleDriver());
		   Statement stmt = con.createStatement();
		//this query will return any ONE TUPLE
		   String query1 = "select bidValue from CurrentAuction,CurrentBid where ((CurrentBid.auctionId=CurrentAuction.auctionId)and(CurrentAuction.productId=" + prodId + "))";
			ResultSet rs1 = stmt.executeQuery(query1);
			rs1.next();
			bidValue = rs1.getInt("bidValue");

			rs1.close();
			stmt.close();
		   }catch(SQLException se){
			System.out.println("Exception " + se);
		}
		return bidValue;
	}

	/**
	 * Returns 1 when NO users row matches the login and password, and 0 when one matches or the
	 * query fails. This is the opposite sense of isValidUser.
	 */
	public synchronized int IsValidUser(String input,String passwd){
			int auth=0;
			try{
			   Statement stmt = con.createStatement();
			   String query1 = "select userLogin from Users where ((userLogin='" + escape(input) + "')and (passwd='" + escape(passwd) + "'))";
			   ResultSet rs1 = stmt.executeQuery(query1);
			  if(!rs1.next()){

			auth = 1;
			System.out.println(input);
			stmt.close();
			}
			else {System.out.println(input);
			  stmt.close(); }
			}catch(SQLException se){
			  System.out.println("Exception in Isvaliduser " + se);
			}
			return auth;
	}

	/**
	 * Records a bid on a product and keeps one CurrentBid row per auction as the leading bid.
	 * Older leading bids are copied into BidHistory before they are replaced, and losing bids are
	 * written straight to BidHistory. An autobid carries a ceiling, maxBidAmount. When two bids
	 * compete, the leader is set one above the other side's ceiling or amount. A first bid on an
	 * auction is simply inserted.
	 */
	public synchronized void updateCurrentBid(int prodId, int actualAmount,String login,String bidcode,int maxBidAmount){
			Statement stmt = null;
			String box = "n";
			// The closing quote of the date literal, the comma and the mask prefix; the meridian
			// suffix is added below.
			String timeZone = "','DD-MON-YYYY HH:MI:SS";//need to specify Format of Date after getting Time
			MyDateTime sdt = new MyDateTime();
			String currentDateTime = sdt.getDate() + " " + sdt.getTime();
			// The meridian indicator of the mask is chosen by whether the date-time text contains
			// A.M.
			if(currentDateTime.indexOf("A.M.")==-1)
			 {
				 timeZone = timeZone+ " A.M.'";
			 }
			else
				{
					timeZone = timeZone+ " P.M.'";
				}
			 System.out.println("++++++++" + currentDateTime + "*********");
		try{
		   stmt = con.createStatement();
		   // This copies every current bid of the product's auction into BidHistory. It is run
		   // only on the paths that delete the old leader.
		   String query2 = "insert into BidHistory (select bidId,CurrentAuction.auctionId auctionId,bidderLogin,bidValue,autobid,bidTime from CurrentBid,CurrentAuction where ((CurrentBid.auctionId=CurrentAuction.auctionId)and(CurrentAuction.productId=" + prodId + ")))";
		   String query1 = "select bidId,CurrentAuction.auctionId auctionId,autobid,maxAmount from CurrentBid,CurrentAuction where ((CurrentBid.auctionId=CurrentAuction.auctionId)and(CurrentAuction.productId=" + prodId + "))";
		   System.out.println(query2 + query1);
		   ResultSet rs1 = stmt.executeQuery(query1);
		   // A bidcode containing 1 marks this bid as an autobid, y; anything else gives n.
		   String bidcode1 = convertInttoString(bidcode);
		   System.out.println("This bid is :" + bidcode1);
		   // bidId, auctionId, autobid and maxAmount are all read from rs1 before stmt runs
		   // another query, which closes rs1.
		   if(rs1.next()){
					System.out.println("Not first Bid");
			int bidId = rs1.getInt("bidId");
			int auctionId = rs1.getInt("auctionId");
					System.out.println("autobid pain kya");
			String autobid = rs1.getString("autobid");
					System.out.println(autobid);
			// The leader is an autobid, so its ceiling, maxAmount, decides who leads.
			if((autobid.indexOf("y"))!=-1){
						System.out.println("Prev bid id autobid");
			  int maxamount = rs1.getInt("maxAmount");
						System.out.println(maxamount);
			  if(bidcode1.indexOf("y")!=-1){
							System.out.println("Both autobid");
				// The new ceiling is higher, so the new bidder takes the lead at one above the old
				// ceiling. For example, an old ceiling of 100 and a new ceiling of 150 give a new
				// CurrentBid with value 101 and max 150.
				if(maxamount<maxBidAmount){
								   // A new bid id is one above the highest id in either CurrentBid
								   // or BidHistory, so ids stay unique across both tables. For
								   // example, maxima of 12 and 40 give 41. When both tables are
								   // empty, the nulls read as 0 and the id is 1.
								   String tempbidID = "select max(bidId) bidId from CurrentBid";
								   System.out.println(tempbidID);
								   ResultSet tempRS = stmt.executeQuery(tempbidID);
								   tempRS.next();
								   int bidId1 = tempRS.getInt("bidId")+1;
								   String tempbidID2 = "select max(bidId) bidId from BidHistory";
									System.out.println(tempbidID2);
								   ResultSet tempRS2 = stmt.executeQuery(tempbidID2);
								   tempRS2.next();
								   int bidId2 = tempRS2.getInt("bidId")+1;

									if(bidId1<bidId2){
										   bidId1 = bidId2;
									    }
									   System.out.println("mar gaye re");
									   // The old leader is copied to history, then deleted, and
									   // then the new leader is inserted, in that order.
									   stmt.executeQuery(query2);
									   System.out.println("Both autobid and if part");
								   String query4 = "delete from CurrentBid where bidId=" + bidId;
								   System.out.println(query4);
								   stmt.executeQuery(query4);
									maxamount=maxamount+1;
									System.out.println("Here in this part 5");
									query2 = "insert into CurrentBid values (" + bidId1 + " ," + auctionId +
									" ,'" + escape(login) + "' ," + maxamount + " ,'" + bidcode1 + "' ," +
									maxBidAmount + " ," + " TO_DATE('" + currentDateTime + timeZone + "))";

									System.out.println(query2);
									stmt.executeQuery(query2);
										  }

								else {  System.out.println("Both autobid and else part");
								   // The old ceiling is equal or higher, so the old autobid stays
								   // in the lead.
								   String tempbidID = "select max(bidId) bidId from CurrentBid";
								   System.out.println(tempbidID);
								   ResultSet tempRS = stmt.executeQuery(tempbidID);
								   tempRS.next();
								   int bidId1 = tempRS.getInt("bidId")+1;
								   String tempbidID2 = "select max(bidId) bidId from BidHistory";
								   System.out.println(tempbidID2);
								   ResultSet tempRS2 = stmt.executeQuery(tempbidID2);
								   tempRS2.next();
								   int bidId2 = tempRS2.getInt("bidId")+1;
								   if(bidId1<bidId2){
								   bidId1 = bidId2;
									}
									// The old leader's value is raised to one above the new
									// ceiling, and the new bid goes only into BidHistory. For
									// example, an old ceiling of 200 against a new ceiling of 150
									// sets the current value to 151.
									maxBidAmount= maxBidAmount+1;
								   query2 = "update CurrentBid set bidValue = " + maxBidAmount + "  where bidId = " + bidId;
								   System.out.println(query2);
								   stmt.executeQuery(query2);
								   System.out.println("Here in this part 1");
								   query2 = "insert into BidHistory values (" + bidId1 + " ," + auctionId +
									" ,'" + escape(login) + "' ," + actualAmount + " ,'" + bidcode1 + "' ," +
							   " TO_DATE('" + currentDateTime + timeZone + "))";
									System.out.println(query2);
									stmt.executeQuery(query2);
							}

						  }
						else if(actualAmount<maxamount){


									// A plain bid below the leader's ceiling does not take the
									// lead.
									String tempbidID = "select max(bidId) bidId from CurrentBid";
									System.out.println(tempbidID);
									ResultSet tempRS = stmt.executeQuery(tempbidID);
									tempRS.next();
									int bidId1 = tempRS.getInt("bidId")+1;
									String tempbidID2 = "select max(bidId) bidId from BidHistory";
									System.out.println(tempbidID2);
									ResultSet tempRS2 = stmt.executeQuery(tempbidID2);
									tempRS2.next();
									int bidId2 = tempRS2.getInt("bidId")+1;
									if(bidId1<bidId2){
									   bidId1 = bidId2;
									}
									System.out.println("Here in this part 2");
									// The leader's value becomes the plain bid plus one. The
									// amount is then put back so that BidHistory records the bid
									// as placed. For example, a ceiling of 200 and a plain bid of
									// 120 give a current value of 121 and a history value of 120.
									actualAmount = actualAmount+1;
									query2 = "update CurrentBid set bidValue = " + actualAmount + "  where bidId = " + bidId;
									System.out.println(query2);
									stmt.executeQuery(query2);
									actualAmount = actualAmount-1;
									query2 = "insert into BidHistory values (" + bidId1 + " ," + auctionId +
									" ,'" + escape(login) + "' ," + actualAmount + " ,'" + bidcode1 + "' ," +
							" TO_DATE('" + currentDateTime + timeZone + "))";
									System.out.println(query2);
									stmt.executeQuery(query2);

									}

				else {
									 // A plain bid at or above the leader's ceiling replaces the
									 // leader at the bid amount.
									 String tempbidID = "select max(bidId) bidId from CurrentBid";
									 System.out.println(tempbidID);
									 ResultSet tempRS = stmt.executeQuery(tempbidID);
									 tempRS.next();
									 int bidId1 = tempRS.getInt("bidId")+1;
									 String tempbidID2 = "select max(bidId) bidId from BidHistory";
									 System.out.println(tempbidID2);
									 ResultSet tempRS2 = stmt.executeQuery(tempbidID2);
									 tempRS2.next();
									 int bidId2 = tempRS2.getInt("bidId")+1;
									 if(bidId1<bidId2){
										 bidId1 = bidId2;
									}
									System.out.println("mar gaye re");
					stmt.executeQuery(query2);
									System.out.println("This not autobidandelse part");
								   String query4 = "delete from CurrentBid where bidId=" + bidId;
								   System.out.println(query4);
								   stmt.executeQuery(query4);

								   System.out.println("Here in this part 3");
									query2 = "insert into CurrentBid values (" + bidId1 + " ," + auctionId +
							 " ,'" + escape(login) + "' ," + actualAmount + " ,'" + bidcode1 + "' ," +
							maxBidAmount + " ," + " TO_DATE('" + currentDateTime + timeZone + "))";
									System.out.println(query2);
									stmt.executeQuery(query2);

									}
							}

						else {String tempbidID = "select max(bidId) bidId from CurrentBid";
							   // The leader is not an autobid, so the new bid replaces it at its
							   // own amount, with its own ceiling stored.
							   System.out.println(tempbidID);
							   ResultSet tempRS = stmt.executeQuery(tempbidID);
							   tempRS.next();
							   int bidId1 = tempRS.getInt("bidId")+1;
							   String tempbidID2 = "select max(bidId) bidId from BidHistory";
							   System.out.println(tempbidID2);

							   ResultSet tempRS2 = stmt.executeQuery(tempbidID2);
							   tempRS2.next();
							   int bidId2 = tempRS2.getInt("bidId")+1;
							   if(bidId1<bidId2){
							   bidId1 = bidId2;
							   }

							   stmt.executeQuery(query2);
							   System.out.println("Prev bid was not autobid");
						   String query4 = "delete from CurrentBid where bidId=" + bidId;
						   System.out.println(query4);
						   stmt.executeQuery(query4);
						   System.out.println("Here in this part 4");
						   query2 = "insert into CurrentBid values (" + bidId1 + " ," + auctionId + " ,'" + escape(login) +
					"' ," + actualAmount + " ,'" + bidcode1 + "' ," + maxBidAmount + " ," + " TO_DATE('" + currentDateTime +
					timeZone + "))";
						   System.out.println(query2);
						   stmt.executeQuery(query2);

				}
		}
		else {
 System.out.println("It cant be here ");
		// There is no current bid yet, so the auction id comes from CurrentAuction and the bid
		// becomes the first CurrentBid row.
		String query4 = "select auctionId from CurrentAuction where CurrentAuction.productId=" + prodId;
			ResultSet auc1 = stmt.executeQuery(query4);
			auc1.next();
			int auctionId = auc1.getInt("auctionId");
			System.out.println("Its first bid on this product");
			String tempbidID = "select max(bidId) bidId from CurrentBid";
			System.out.println(tempbidID);
			ResultSet tempRS = stmt.executeQuery(tempbidID);
			tempRS.next();
			int bidId1 = tempRS.getInt("bidId")+1;
			String tempbidID2 = "select max(bidId) bidId from BidHistory";
			ResultSet tempRS2 = stmt.executeQuery(tempbidID2);
			tempRS2.next();
			int bidId2 = tempRS2.getInt("bidId")+1;
			if(bidId1<bidId2){
				bidId1 = bidId2;
			}
			System.out.println("Here in this part 6");
		   query2 = "insert into CurrentBid values (" + bidId1 + " ," + auctionId + " ,'" +
		escape(login) + "' ," + actualAmount + " ,'" + bidcode1 + "' ," + maxBidAmount + " ," + " TO_DATE('" +
		currentDateTime + timeZone + "))";
			System.out.println(query2);
			stmt.executeQuery(query2);

		}
		stmt.close();
		}
		   catch(SQLException se){
			System.out.println("Exception in Update " + se);
		}
	}

	/**
	 * Returns y when the text contains the digit 1 anywhere, and n otherwise. For example, "1" and
	 * "10" both give y. A null argument throws NullPointerException.
	 */
	String convertInttoString(String s1){
			if (s1.indexOf("1") != -1){
				return "y";
			}
			else return "n";
	}

	/**
	 * Runs deleteTheCategory for one fixed category name and prints the message it returns.
	 */
	public static void main(String [] args)
	{
		System.out.println("Calling the function");
		String out=SharedObjects.qe.deleteTheCategory("Electronics");
		System.out.println("String is: " + out);
	}

	/**
	 * Returns true when at least one Users row matches the login and password, and false when none
	 * does or the query fails.
	 */
	public synchronized boolean isValidUser(String login, String passwd) {
		Statement stmt = null;

		ResultSet rs= null;
		System.out.println("login: " + login);
		try
		{
			stmt=con.createStatement();
			String query =new StringBuffer("SELECT userLogin").
				      append(" FROM Users").
				      append(" WHERE userLogin=").
				      append("'").append(escape(login)).append("'").
				      append(" and passwd=").
				      append("'").append(escape(passwd)).append("'").toString();
			rs=stmt.executeQuery(query);
			int len=0;
			while(rs.next())
			{
				len++;
			}
			if (len==0)
			{
				System.out.println("no such user passwd pair exist");
				rs.close();
				stmt.close();
				return false;
			}
			else{
				System.out.println("user passwd pair exist");
				rs.close();
				stmt.close();
				return true;
				}
		}
		catch(SQLException se)
		{
			System.out.println("Exception " + se);
		}
		return false;

  	}

/*
It checks whether the given user login is already present or not
*/
	public synchronized boolean isLoginPresent(String login)
	{
		// Returns true when a Users row has this login, and false when none does or the query
		// fails.
		System.out.println("login: " + login);
		Statement stmt = null;
		ResultSet rs= null;
		try
		{

			stmt=con.createStatement();
			String query = new StringBuffer("SELECT userLogin").
				      append(" FROM Users").
				      append(" WHERE userLogin=").
				      append("'").append(escape(login)).append("'").toString();
			System.out.println(query);
			rs=stmt.executeQuery(query);
			int len=0;
			while(rs.next())
			{
				len++;
			}
			System.out.println("test=" + len);
			if(len<=0)
			{
				System.out.println("rs was null so returning false");
				rs.close();
				stmt.close();
				return false;
			}
			else
			{
				System.out.println("rs was not null so returning true");
				rs.close();
				stmt.close();
				return true;

			}

		}

		catch(SQLException se)
		{
			System.out.println("exception occuresd:" + se);

		}
		return false;

	}

	/*
		It checks whether the email IDs is already present or not

	*/
	public synchronized boolean isEmailPresent(String email)
	{
		// Returns true when a Users row has this email, and false when none does or the query
		// fails.
		System.out.println("email: " + email);
		Statement stmt = null;
		ResultSet rs= null;
		try
		{
			stmt=con.createStatement();
			String query = new StringBuffer("SELECT email ").
				     append("FROM Users ").
				     append("WHERE email=").
				     append("'").append(escape(email)).append("'").toString();
			System.out.println(query);
			rs=stmt.executeQuery(query);

			int len=0;
			while(rs.next())
			{
				len++;
			}
			System.out.println("test=" + len);
			if(len<=0)
			{
				System.out.println("rs was null so returning false");
				rs.close();
				stmt.close();

				return false;
			}
			else
			{
				System.out.println("rs was not null so returning true");

				rs.close();
				stmt.close();
				return true;

			}

		}

		catch(SQLException se)
		{
			System.out.println("exception occuresd:" + se);
		}
		return false;

	}

	/*
		it gets whether the concern user is suspended or not
	*/

	 public synchronized boolean isSuspendedUser(String login)
	 {
		// Returns false only when exactly one row has this login with isSuspended set to 'no'. It
		// returns true otherwise, which includes an unknown login and an SQL error.
		Statement stmt = null;
		ResultSet rs= null;
		try
		{

			stmt=con.createStatement();

			String query = new StringBuffer("SELECT isSuspended ").
				     append("FROM Users ").
				     append("WHERE userLogin=").
				     append("'").append(escape(login)).append("'").
					     append(" and isSuspended=").
				     append("'").append("no").append("'").toString();

			System.out.println(query);
			rs=stmt.executeQuery(query);

			int len=0;
			while(rs.next())
			{
				len++;
			}
			// For example, an active user yields 1 row and false. A suspended or unknown login
			// yields 0 rows and true.
			if(len==1)
			{
				System.out.println("done");
				rs.close();
				stmt.close();
				return false;
			}
			rs.close();
			stmt.close();
			return true;

		}
		catch(SQLException e)
		{
			System.out.println("Exception number 1 " + e);
			return true;
		}

	}

	/*
		It adds all the user profile information to the USER table for a new user
	*/

	public synchronized void addUserInfo(String login,String passwd,String firstName,String lastName,String email,String gender,String address,String city,String birthDate)
	{
		// Inserts a new Users row with the flag 'no' as its last value, so new users start
		// unsuspended as isSuspendedUser reads it. Errors are printed only.
		Statement stmt = null;
		ResultSet rs= null;
		try
		{
			stmt =con.createStatement();

			// The values follow the table's column order, not the parameter order: login, passwd,
			// email, gender, birthDate, firstName, lastName, address, city, suspended flag.
			String query =new StringBuffer("INSERT INTO Users ").
			     append("VALUES (").
			     append("'").append(escape(login)).append("',").
			     append("'").append(escape(passwd)).append("',").
			     append("'").append(escape(email)).append("',").
			     append("'").append(escape(gender)).append("',").
			     append("'").append(escape(birthDate)).append("',").
			     append("'").append(escape(firstName)).append("',").
			     append("'").append(escape(lastName)).append("',").
			     append("'").append(escape(address)).append("',").
			     append("'").append(escape(city)).append("',").
			     append(" '").append("no").append("')").toString();

		     int updateStatus = stmt.executeUpdate(query);
		     stmt.close();
		     System.out.println("user info added");
		}
		catch(SQLException e)
		{
			System.out.println("Exception number 1: 1969 :" + e);

		}
	}

	/*
		It updates the user profile data when the user changes the profile
	*/

	public synchronized void updateUserInfo(String login,String passwd,String newPasswd,String firstName,String lastName,String email,String gender,String address,String city)
	{
		// Rewrites the profile fields of one login. The password also changes when newPasswd is
		// not empty. newPasswd must not be null, since equals is called on it.
		Statement stmt = null;
		ResultSet rs= null;
		String query="";

		if(newPasswd.equals(""))

			query = new StringBuffer("UPDATE users").
			      append(" SET firstName=").
			      append("'").append(escape(firstName)).append("',").
			     append(" lastName=").
			     append("'").append(escape(lastName)).append("',").
			     append(" email=").
			     append("'").append(escape(email)).append("',").
			     append(" gender=").
			     append("'").append(escape(gender)).append("',").
			     append(" address=").
			     append("'").append(escape(address)).append("',").
			     append(" city=").
			     append("'").append(escape(city)).append("'").
			     append(" WHERE userLogin=").
			     append("'").append(escape(login)).append("'").toString();
		else
			query = new StringBuffer("UPDATE users").
			      append(" SET passwd=").
				      append("'").append(escape(newPasswd)).append("',").
			      append("firstName=").
			      append("'").append(escape(firstName)).append("',").
			     append(" lastName=").
			     append("'").append(escape(lastName)).append("',").
			     append(" email=").
			     append("'").append(escape(email)).append("',").
			     append(" gender=").
			     append("'").append(escape(gender)).append("',").
			     append(" address=").
			     append("'").append(escape(address)).append("',").
			     append(" city=").
			     append("'").append(escape(city)).append("'").
			     append(" WHERE userLogin=").
			     append("'").append(escape(login)).append("'").toString();
		try
		{
			stmt=con.createStatement();

			int updateStatus=stmt.executeUpdate(query);
			     stmt.close();
		}
			 catch(SQLException e)
			{
				System.out.println("Exception " + e);
			}

		}

	/*
		It fetches the profile data to update it
	*/
	public synchronized void getUserInfo(PrintWriter writer, String login)
	{
		// Reads the profile fields of one login and passes the open result set to the profile page
		// generator before closing it.
		Statement stmt = null;
		ResultSet rs= null;
		try
		{
			stmt = con.createStatement();

			String query = new StringBuffer("SELECT firstName, lastName, email, gender, address, city ").
					   append("FROM Users ").
					   append("WHERE userLogin=").
					   append("'").append(escape(login)).append("'").toString();

		     rs=stmt.executeQuery(query);
			UserPageGenerator.changeProfilePage(writer,login,rs);

			rs.close();
			stmt.close();
		}
		 catch(SQLException e)
		{
			System.out.println("Exception " + e);
		}
	}

	/**
	 * Lists the finished, successful auctions in which the login was the seller, with each
	 * winner's email and address.
	 */
	public synchronized void userQueryOne(PrintWriter writer, String login)
	{
		Statement stmt = null;
		ResultSet rs= null;
		try
		{
			stmt=con.createStatement();
			String query = new StringBuffer("SELECT SAH.productId, P.productName, SAH.winnerLogin, SAH.winnerPrice, U.email, U.address ").
				     append("FROM SuccAuctHistory SAH, Users U, Product P ").
				     append("WHERE SAH.winnerLogin=U.userLogin AND P.productId=SAH.productId AND SAH.sellerLogin=").
				     append("'").append(escape(login)).append("'").toString();

			rs=stmt.executeQuery(query);

			UserPageGenerator.queryOnePage(writer,rs,login);

			rs.close();
			stmt.close();
		}
		catch(SQLException e)
		{
		System.out.println("Exception " + e);
		}
	}

	/**
	 * Lists the unsuccessful auctions in which the login was the seller, with their start and
	 * closing dates.
	 */
	public void userQueryTwo(PrintWriter writer, String login)
	{
		Statement stmt = null;
		ResultSet rs= null;
		try
		{
			stmt=con.createStatement();
			String query=new StringBuffer("SELECT UAH.productId, P.productName, UAH.startDate, UAH.closingDate  ").
					   append("FROM UnsuccAuctHistory UAH, Product P ").
					   append("WHERE UAH.productId=P.productId AND UAH.sellerLogin=").
					   append("'").append(escape(login)).append("'").toString();

			rs=stmt.executeQuery(query);

			UserPageGenerator.queryTwoPage(writer,rs);

			rs.close();
			stmt.close();
		}
		catch(SQLException e)
		{
		System.out.println("Exception " + e);
		}
	}

	/**
	 * Passes two result sets at once to the page generator. The first holds the seller's current
	 * auctions with one row per bid; the second holds auctions that have no bids yet. Each query
	 * runs on its own statement, because a second query on one statement would close the first
	 * result set.
	 */
	public synchronized void userQueryThree(PrintWriter writer, String login)
	{

		Statement stmt = null;
		Statement stmt1= null;
		ResultSet rs= null;
		ResultSet rs1=null;

		try
		{
			stmt	= con.createStatement();
			stmt1	= con.createStatement();

			// auctions of the seller that have bids
			String query =new StringBuffer("SELECT CA.productId, P.productName, CA.startDate, CA.closingDate, CA.location, CB.bidderLogin, CB.bidValue ").
				      append("FROM CurrentAuction CA, Product P, CurrentBid CB ").
			      append("WHERE P.productId=CA.productId AND CA.auctionId=CB.auctionId AND CA.sellerLogin=").
					   append("'").append(escape(login)).append("'").toString();

			// auctions of the seller that have no bids yet
			String query2=new StringBuffer("SELECT CA.productId, P.productName, CA.startDate, CA.closingDate, CA.location ").
						   append("FROM CurrentAuction CA, Product P ").
			      append("WHERE P.productId=CA.productId AND CA.sellerLogin=").
						   append("'").append(escape(login)).append("' AND CA.auctionId NOT IN (SELECT auctionId FROM currentBid)").toString();

			rs=stmt.executeQuery(query);
			rs1=stmt1.executeQuery(query2);
			UserPageGenerator.queryThreePage(writer, rs, rs1);

			rs.close();
			stmt.close();

			rs1.close();
			stmt1.close();
		}
		catch(SQLException e)
		{
			System.out.println("Exception " + e);
		}
	}

	/**
	 * Lists the current auctions in which the login holds a bid row in CurrentBid, with that bid
	 * value.
	 */
	public synchronized void userQueryFour(PrintWriter writer, String login)
	{

		Statement stmt = null;
		ResultSet rs= null;
		try
		{
			stmt=con.createStatement();
			String query = new StringBuffer("SELECT CA.productId, P.productName, CA.location, CA.closingDate, CB.bidValue ").
				      append("FROM Product P, CurrentAuction CA, CurrentBid Cb ").
				      append("WHERE P.productId=CA.productId AND CB.auctionId=CA.auctionId AND CB.bidderLogin=").
				      append("'").append(escape(login)).append("'").toString();
			rs=stmt.executeQuery(query);
			UserPageGenerator.queryFourPage(writer,rs);
			rs.close();
			stmt.close();
		}
		catch(SQLException e)
		{
					System.out.println("Exception " + e);
		}
	}

	/**
	 * Lists the auctions that the login won, with each seller's email and address.
	 */
	public synchronized void userQueryFive(PrintWriter writer, String login)
	{
		Statement stmt = null;
		ResultSet rs= null;
		try
		{
			stmt =con.createStatement();

			String query = new StringBuffer("SELECT SAH.productId, P.productName, SAH.winnerPrice, SAH.sellerLogin, U.email, U.address ").
				     append("FROM SuccAuctHistory SAH, Users U, Product P ").
				     append("WHERE SAH.sellerLogin=U.userLogin AND P.productId=SAH.productId AND SAH.winnerLogin=").
					    append("'").append(escape(login)).append("'").toString();

			     rs=stmt.executeQuery(query);
				UserPageGenerator.queryFivePage(writer,rs,login);
				rs.close();
				stmt.close();
		}
			catch(SQLException e)
			{
					System.out.println("Exception " + e);
			}
	}

	/**
	 * Sets the sellerRatedWinnerAs column of the feedback row for a product. Errors are printed
	 * only.
	 */
	public synchronized void updateWinnerRatedAs(String productId, String winnerRatedAs)
	{
		Statement stmt = null;
		ResultSet rs= null;
		String query="";
		try
		{
			 stmt = con.createStatement();

			query =new StringBuffer("UPDATE Feedback").
			      append(" SET sellerRatedWinnerAs=").
			      append("'").append(escape(winnerRatedAs)).append("'").
			     append(" WHERE productId=").
			     append("'").append(escape(productId)).append("'").toString();

			stmt.executeUpdate(query);
			stmt.close();
		}
		catch(SQLException e)
		{
			System.out.println("Exception while updating winnerRatedAs feedback:" + e);
		}
	}

	/**
	 * Sets the winnerRatedSellerAs column of the feedback row for a product. Errors are printed
	 * only.
	 */
	public synchronized void updateSellerRatedAs(String productId, String sellerRatedAs)
	{
		Statement stmt = null;
		ResultSet rs= null;
		String query="";
		try
		{
			stmt =con.createStatement();

			query =new StringBuffer("UPDATE Feedback").
			     append(" SET winnerRatedSellerAs=").
			     append("'").append(escape(sellerRatedAs)).append("'").
			     append(" WHERE productId=").
			     append("'").append(escape(productId)).append("'").toString();

			stmt.executeUpdate(query);
			stmt.close();
		}
		catch(SQLException e)
		{

			System.out.println("Exception while updating sellerRatedAs feedback:" + e);
		}

	}

	/**
	 * Inserts a feedback row with null in the fourth position and winnerRatedAs in the fifth. The
	 * other side's rating is filled in later by one of the update methods.
	 */
	public synchronized void insertWinnerRatedAs(String productId, String winnerRatedAs,String winnerLogin,String sellerLogin)
	{
		Statement stmt = null;
		ResultSet rs= null;
		String updateString="";
		try
		{
			stmt = con.createStatement();

			updateString = new StringBuffer("INSERT INTO Feedback ").
			      append("VALUES (").append("'").append(escape(productId)).append("', ").
				append("'").append(escape(winnerLogin)).append("', ").
				append("'").append(escape(sellerLogin)).append("', ").
				append("null, ").
				append("'").append(escape(winnerRatedAs)).append("'").append(")").toString();

			System.out.println("updateStatement=" + updateString);

			stmt.executeUpdate(updateString);
			stmt.close();
		}
		catch(SQLException e)
		{
			System.out.println("Exception while updating insertWinnerRatedAs feedback:" + e);

		}
	}

	/**
	 * Inserts a feedback row with sellerRatedAs in the fourth position and null in the fifth, the
	 * mirror of insertWinnerRatedAs.
	 */
	public synchronized void insertSellerRatedAs(String productId,String sellerRatedAs,String winnerLogin,String sellerLogin)
	{
		Statement stmt = null;
		ResultSet rs= null;
		String query="";
		try
		{
			stmt =con.createStatement();

			query =new StringBuffer("INSERT INTO Feedback ").
			     append("VALUES (").append("'").append(escape(productId)).append("', ").
				append("'").append(escape(winnerLogin)).append("', ").
				append("'").append(escape(sellerLogin)).append("', ").
				append("'").append(escape(sellerRatedAs)).append("'").append(", ").
				append("null").append(")").toString();
				stmt.executeUpdate(query);
				stmt.close();

			}
			catch(SQLException e)
			{
				System.out.println("Exception while updating insertSellerRatedAs feedback:" + e);
			}
	}

	/**
	 * Returns noEntry when the product has no feedback row. It returns notRated when the value
	 * read is not good, neutral or bad, which includes null, and otherwise returns that value.
	 * With several rows, the last one read decides. An SQL error returns "".
	 */
	public synchronized String winnerRatedSellerAs(String productId)
	{
		Statement stmt = null;
		ResultSet rs= null;


		try
		{
			stmt=con.createStatement();
			String query=new StringBuffer("SELECT winnerRatedSellerAs ").
				   append("FROM Feedback ").
				   append("WHERE productId=").
				   append("'").append(escape(productId)).append("'").toString();

			rs=stmt.executeQuery(query);

			int len=0;
			String temp=null;
			while(rs.next())
			{
				len++;
				temp=rs.getString(1);
			}
			if(len==0)
			{
				rs.close();
				stmt.close();
				return "noEntry";
			}
			else if(!("good".equals(temp)||"neutral".equals(temp)||"bad".equals(temp)))
			{
				rs.close();
				stmt.close();
				return "notRated";
			}


			rs.close();
			stmt.close();
			return temp;
		}
		catch(SQLException e)
		{
			System.out.println("Exception " + e);
		}
			return "";

	}

	/**
	 * Applies the same rules as winnerRatedSellerAs to the sellerRatedWinnerAs column: noEntry,
	 * notRated, the rating, or "" after an SQL error.
	 */
	public synchronized String sellerRatedWinnerAs(String productId)
	{
		Statement stmt = null;
		ResultSet rs= null;

		try
		{
			stmt=con.createStatement();
			String query=new StringBuffer("SELECT sellerRatedWinnerAs ").
				   append("FROM Feedback ").
				   append("WHERE productId=").
					   append("'").append(escape(productId)).append("'").toString();
			rs=stmt.executeQuery(query);

			int len=0;
			String temp=null;
			while(rs.next())
			{
				len++;
				temp=rs.getString(1);
				}
				if(len==0)
				{
					rs.close();
					stmt.close();
					return "noEntry";
				}
			else if(!("good".equals(temp)||"neutral".equals(temp)||"bad".equals(temp)))
			{
				rs.close();
				stmt.close();
				return "notRated";
			}
					rs.close();
					stmt.close();
					return temp;
		}
		catch(SQLException e)
		{
			System.out.println("Exception " + e);
		}

		return "";
	 }

		 /*
			It displays the rating of the user as seller and winner
		 */

	public synchronized void generalUserRating(String login, PrintWriter writer)
	{
		// Shows a user's ratings from both sides: those given by sellers when the user won, and
		// those given by winners when the user sold. Only non-null ratings are included. The two
		// result sets come from separate statements so that both stay open for the table
		// generator.
		System.out.println("yes1");

		Statement stmt = null;
		ResultSet rs= null;
		ResultSet rs2=null;
		try
		{
			System.out.println("1928.queryEngine");

			stmt = con.createStatement();
			Statement stmt2=con.createStatement();

			System.out.println("userLogin=" + login);

			String queryStr =new StringBuffer("SELECT productId, sellerLogin, sellerRatedWinnerAs ").
					    append("FROM Feedback ").
					    append("WHERE winnerLogin=").
					    append("'").append(escape(login)).append("' and sellerRatedWinnerAs IS NOT NULL").toString();

			rs= stmt.executeQuery(queryStr);

			System.out.println("1928.queryEngine");

			String queryStr2 = new StringBuffer("SELECT productId, winnerLogin, winnerRatedSellerAs ").
					     append("FROM Feedback ").
					     append("WHERE sellerLogin=").
					     append("'").append(escape(login)).append("' and winnerRatedSellerAs IS NOT NULL").toString();

			rs2=stmt2.executeQuery(queryStr2);
			System.out.println("1928.queryEngine");

			UserPageGenerator.generalUserRatingTable(writer,rs,rs2);

			rs.close();
			stmt.close();

			rs2.close();
			stmt2.close();
		}
		 catch(SQLException e)
		{
			System.out.println("Exception " + e);
		}
	}

	/**
	 * Opens the connection with the Config settings and seeds both id counters from existing rows.
	 * On an SQL failure the error is printed and the object is still created.
	 */
	QueryEngine(){

		apw = new AuctionHtmlPageWriter();

		prodID  = 0;
		auctionID = 0;

		try{
			DriverManager.registerDriver(new OracleDriver());
			con = DriverManager.getConnection(Config.connectionInfo,
							  Config.dbaseLogin,
							  Config.dbasePassword);

			dsmd = con.getMetaData();

			System.out.println("*************************** connection opened ******************************");

			int i=0;

			// One statement runs the seeding queries in turn. Each new query closes the previous
			// result set, so each is read in full before the next runs.
			Statement stmt = con.createStatement();

			// initializing auctionID
			ResultSet rs2 = stmt.executeQuery("select auctionid from currentauction");

			if(rs2 != null){
				while(rs2.next()){

					int j = rs2.getInt("auctionID");
					System.out.println("for auction n= "+j);
					if(j> auctionID) auctionID = j;
				}
			}
			// and past the auctions already moved to the history tables
			rs2 = stmt.executeQuery("select auctionId from SuccAuctHistory union select auctionId from UnsuccAuctHistory");
			// Auctions moved to either history table keep their ids there. Taking those into the
			// maximum keeps new ids above them. For example, a CurrentAuction maximum of 5 and a
			// history id of 9 give auctionID 9, so the next listing uses 10.
			while(rs2.next()){
				if(rs2.getInt("auctionId")> auctionID) auctionID = rs2.getInt("auctionId");
			}

			// initializing productId
			ResultSet rs3 = stmt.executeQuery("select productID from product");

			// Product ids are seeded from the Product table alone, which also holds products whose
			// auctions are finished.
			if(rs3 != null){
				while(rs3.next()){
					int j = rs3.getInt("PRODUCTID");
					System.out.println("for prod  n= "+j);
				if(j> prodID) prodID = j;
				}
			}
			rs2.close();
			rs3.close();
			stmt.close();


			System.out.println("max auctioid, prodid= "+auctionID+"-"+prodID);

			}catch(SQLException ne){
				System.out.println("err:nfe:QueryEngine/constructor "+ne);
			}
		}
	}
