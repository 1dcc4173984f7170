/*
 * Builds the HTML pages that the auction servlets send back: status messages, the sell form, the
 * search form and the revival form. The status pages and the sell form are written piece by piece
 * through the shared AuctionHtmlGen helper, as a header, then body parts, then a footer, straight
 * onto the writer in call order. The sell form also writes a script block from JScriptGen before
 * the form. The search and revival pages are instead built up as one String and printed with a
 * single println once it is complete.
 */
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.Vector;

/**
 * This class writes out HTML pages for the auction servlets
 *
 */
public class AuctionHtmlPageWriter
{
    /**
     * Shared helper for page header, message, form and footer fragments; the confirm, error, sell
     * and login error pages all write through it.
     */
    private AuctionHtmlGen hg;
    /**
     * Only wrSellFormPage uses this generator, to write the validation script block.
     */
    private JScriptGen jg;

    /**
     * Package-private constructor; both helpers are created once here and reused by every page
     * method on this instance.
     */
    AuctionHtmlPageWriter()
    {
        hg = new AuctionHtmlGen();
        jg = new JScriptGen();
    }

    /**
     * Writes out the page when the auction has placed successfully
     */
    public void wrAuctionConfirmPage(PrintWriter writer)
    {
        String title = "Auction Status";
        String attrib = "#fffff";

        // Each hg call writes to the writer at once, so the header must come before the message
        // and the footer must come last.
        hg.addHtmlHeader(writer,title,attrib);

        String msg = " Congratulations! The Auction Has Been Placed Successfully..";
        String color = "blue";
        String size = "10";

        hg.addGeneralMsg(writer,msg,color,size);

        hg.addHtmlFooter(writer);
    }

    /**
     * Writes out the page when the auction could not be placed
     */
    public void wrAuctionErrorPage(PrintWriter writer)
    {
        // Same header, message and footer sequence as the confirm page, with a red failure
        // message.
        hg.addHtmlHeader(writer,"Auction Status","#fffff");
        hg.addGeneralMsg(writer,"Sorry! The Auction Could Not Be Placed.","red","10");
        hg.addHtmlFooter(writer);
    }

    /**
     * Writes out the Sell Form Page, followed by a login/password table
     *
     */
    public void wrSellFormPage(PrintWriter writer,String category,Vector main,Vector sub)
    {
        // Labels for the second form table, which asks for the seller's login and password.
        Vector vtemp = new Vector();
        vtemp.addElement("Login");
        vtemp.addElement("Password");
        String actionscriptname = Config.servletUrl+"PlaceAuctionServlet";
        // Only spaces are replaced in the category; other characters pass through unchanged. For
        // example, "Home Garden" gives "...PlaceAuctionServlet?category=Home+Garden".
        String formAction =actionscriptname + "?" + "category" + "=" + category.replace(' ','+');
        String method = "post";
        String title = "Product Details";
        String attrib = "#fffff";

        hg.addHtmlHeader(writer,title,attrib);

        // The script is written before the form, and its validate function is built from the same
        // main and sub vectors that the first table uses.
        jg.addJScriptHeader(writer);
        jg.addValidateFn(writer,main,sub);
        jg.addJScriptFooter(writer);

        hg.addFormHeader(writer,formAction,method);

        // The first table lays out the product fields with a Property/Value heading row. The
        // second reuses sub with the two login labels and is introduced by a rule and a prompt.
        hg.addFormTable(writer,main,sub,1,"<tr><th><font color=\"blue\">Property</font></th><th><font color=\"blue\">Value</font></th></tr>");
        hg.addFormTable(writer,vtemp,sub,1,"<hr><font size=4 color=\"teal\">Please Enter Login password</font>");

        hg.addFormFooter(writer,true);

        hg.addHtmlFooter(writer);
    }
    
    /**
     * 
     * Writes out the search page
     *
     *
     */
    public void wrSearchPage(PrintWriter w)
    {
    	// The whole page is collected in this string and written only at the end, after the
    	// navigation links.
    	String html="";
    
  	    
    	String actionScript =Config.servletUrl+"SearchServlet";
    	String url=actionScript;
    	// Logs the target servlet URL to standard output.
    	System.out.println("url in auctiohtmlpagewrite/wrsearchpage url= " + url);
    	html+="<html>\n";	    	
    	html+="<head>\n";
    	html+="<title>Search Page</title>\n";
    	html+="<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">\n";
    	html+="</head>\n";
    	html+="\n";
    	html+="<body bgcolor=\"#fffff\">\n";
    	html+="<font color=\"red\"><b>GENERAL SEARCH</b></font>\n";
    	// There are three separate forms, all posting to SearchServlet. Each form sends only its
    	// own inputs: productName with submit1, bidValue with submit2, or day, month and year with
    	// submit3.
    	html+="<FORM ACTION=\"" + url + "\" METHOD=POST>\n";
    	html+="\n";
    	html+="<table>\n"; 
    	html+="<tr> \n"; 
    	html+="<td>Auctions Having Category Name</td>\n";
    	html+="<td><input name=\"productName\" size=\"20\" maxlength=\"20\"></td>\n";
    	html+="<td><input type=\"submit\" name= \"submit1\" value=\"submit\"></td>\n";
    	html+="</tr>\n";
    	html+="</form>\n";
    	html+="<FORM ACTION=\"" + url + "\" METHOD=POST>\n";
    	html+="\n";
    	html+="<tr> \n";
    	html+="<td>Auctions Having Bid Value Less Than</td>\n";
    	html+="<td><input name=\"bidValue\" size=\"20\" maxlength=\"20\"></td>\n";
    	html+="<td><input type=\"submit\" name= \"submit2\" value=\"submit\"></td>\n";
    	html+="</tr>\n";	    	
    	html+="</form>\n";
    	    html+="<FORM ACTION=\"" + url + "\" METHOD=POST>\n";
    	    html+="\n";
    	    html+="<tr> \n";
    	    html+="<td>Auctions Closing Before </td>\n";
    	    html+="<td>\n";
    	    // Day values are zero-padded two-digit strings from 01 to 31, while the month select
    	    // below uses unpadded values 1 to 12.
    	    html+="<select name=\"day\">\n";
    	    html+="<option value=\"01\"><b>01</b></option>\n";
    	    html+="<option value=\"02\"><b>02</b></option>\n";
    	    html+="<option value=\"03\"><b>03</b></option>\n";
	    	html+="<option value=\"04\"><b>04</b></option>\n";
	    	html+="<option value=\"05\"><b>05</b></option>\n";
	    	html+="<option value=\"06\"><b>06</b></option>\n";
	    	html+="<option value=\"07\"><b>07</b></option>\n";
	    	html+="<option value=\"08\"><b>08</b></option>\n";
	    	html+="<option value=\"09\"><b>09</b></option>\n";
	    	html+="<option value=\"10\"><b>10</b></option>\n";
	    	html+="<option value=\"11\"><b>11</b></option>\n";
	    	html+="<option value=\"12\"><b>12</b></option>\n";
	    	html+="<option value=\"13\"><b>13</b></option>\n";
	    	html+="<option value=\"14\"><b>14</b></option>\n";
	    	html+="<option value=\"15\"><b>15</b></option>\n";
	    	html+="<option value=\"16\"><b>16</b></option>\n";
	    	html+="<option value=\"17\"><b>17</b></option>\n";
	    	html+="<option value=\"18\"><b>18</b></option>\n";
	    	html+="<option value=\"19\"><b>19</b></option>\n";
	    	html+="<option value=\"20\"><b>20</b></option>\n";
	    	html+="<option value=\"21\"><b>21</b></option>\n";
	    	html+="<option value=\"22\"><b>22</b></option>\n";
	    	html+="<option value=\"23\"><b>23</b></option>\n";
	    	html+="<option value=\"24\"><b>24</b></option>\n";
	    	html+="<option value=\"25\"><b>25</b></option>\n";
	    	html+="<option value=\"26\"><b>26</b></option>\n";
	    	html+="<option value=\"27\"><b>27</b></option>\n";
	    	html+="<option value=\"28\"><b>28</b></option>\n";
	    	html+="<option value=\"29\"><b>29</b></option>\n";
	    	html+="<option value=\"30\"><b>30</b></option>\n";
	    	html+="<option value=\"31\"><b>31</b></option>\n";
	    	html+="</select>\n";
	    	
	    	
	    	html+="<select name=\"month\">\n";
	    	html+="<option value=\"1\">Jan </option>\n";
	    	html+="<option value=\"2\">Feb </option>\n";
	    	html+="<option value=\"3\">Mar </option>\n";
	    	html+="<option value=\"4\">Apr </option>\n";
	    	html+="<option value=\"5\">May </option>\n";
	    	html+="<option value=\"6\">Jun </option>\n";
	    	html+="<option value=\"7\">Jul </option>\n";
	    	html+="<option value=\"8\">Aug </option>\n";
	    	html+="<option value=\"9\">Sep </option>\n";
	    	html+="<option value=\"10\">Oct </option>\n";
	    	html+="<option value=\"11\">Nov </option>\n";
	    	html+="<option value=\"12\">Dec </option>\n";
	    	html+="</select>\n";
	    	
	    	html+="<select name=\"year\">\n";
	    	// The year select offers the current calendar year and the next three. If the calendar
	    	// reports year Y, the options are Y, Y+1, Y+2 and Y+3.
	    	int thisYear = Calendar.getInstance().get(Calendar.YEAR);
	    	for (int i = thisYear; i < thisYear + 4; i++)
	    		html+="<option value=\"" + i + "\">" + i + " </option>\n";
	    	html+="</select>\n";
	    	html+="</td>\n";
	    	
	    	html+="<td><input type=\"submit\" name= \"submit3\" value=\"submit\"></td>";
	    	html+="</tr>\n";
	    	html+="</table>\n";
	    	html+="</form>\n";
	    	html+="\n";
    	    html+="\n";
    	    html+="</body>\n";
    	    html+="</html>\n";
	    	
    	    // The navigation links are written to the response before the page string, so they
    	    // come ahead of the html tag.
    	    ProdHtmlGen.linksToPages(w);
    	    // println adds a line separator after the closing html tag.
    	    w.println(html);
    }
    
    /**
     * Writes out the login error page
     *
     */
    public void wrLoginErrorPage(PrintWriter writer)
    {
        String title = "Error";
        String attrib = "#fffff";

        hg.addHtmlHeader(writer,title,attrib);

        String msg = "Incorrect Login!";
        String color = "red";
        String size = "10";

        hg.addGeneralMsg(writer,msg,color,size);

        hg.addHtmlFooter(writer);
    }
    
    /**
     * 
     * writes revival page
     *
     */
    public void wrReviveAuctionPage(PrintWriter w,int prodid)
    {
    	// Built the same way as the search page: string concatenation followed by one println.
    	String html="";
    
    	String actionScript =Config.servletUrl+"AuctionRevivalServlet";
    	// The product id is carried in the form's action URL. For example, prodid 42 gives
    	// "...AuctionRevivalServlet?productID=42", and the POST then carries productID alongside
    	// the date fields.
    	String url=actionScript + "?" + "productID" + "=" + prodid;
    	// The log text is the same as the search page's, though here it prints the revival URL.
    	System.out.println("url in auctiohtmlpagewrite/wrsearchpage url= " + url);
    	html+="<html>\n";
    
    	html+="<head>\n";
    	html+="<title>Auctio Revival Page</title>\n";
    	html+="<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">\n";
    	html+="</head>\n";
    	html+="\n";
    	html+="<body bgcolor=\"white\">\n";
    	html+="<font color=\"red\"><b>Revive Auction</b></font>\n";
    	// A single form holding the same day, month and year selects as the third search form.
    	html+="<FORM ACTION=\"" + url + "\" METHOD=POST>\n";
    	html+="\n";
    	
    	html+="<tr> \n";
    	html+="<td>Auctions Closing Before </td>\n";
    	html+="<td>\n";
    	html+="<select name=\"day\">\n";
    	html+="<option value=\"01\"><b>01</b></option>\n";
    	html+="<option value=\"02\"><b>02</b></option>\n";
    	html+="<option value=\"03\"><b>03</b></option>\n";
    	html+="<option value=\"04\"><b>04</b></option>\n";
    	html+="<option value=\"05\"><b>05</b></option>\n";
    	html+="<option value=\"06\"><b>06</b></option>\n";
    	html+="<option value=\"07\"><b>07</b></option>\n";
    	html+="<option value=\"08\"><b>08</b></option>\n";
    	html+="<option value=\"09\"><b>09</b></option>\n";
    	html+="<option value=\"10\"><b>10</b></option>\n";
    	html+="<option value=\"11\"><b>11</b></option>\n";
    	html+="<option value=\"12\"><b>12</b></option>\n";
    	html+="<option value=\"13\"><b>13</b></option>\n";
    	html+="<option value=\"14\"><b>14</b></option>\n";
    	html+="<option value=\"15\"><b>15</b></option>\n";
    	html+="<option value=\"16\"><b>16</b></option>\n";
    	html+="<option value=\"17\"><b>17</b></option>\n";
    	html+="<option value=\"18\"><b>18</b></option>\n";
    	html+="<option value=\"19\"><b>19</b></option>\n";
    	html+="<option value=\"20\"><b>20</b></option>\n";
    	html+="<option value=\"21\"><b>21</b></option>\n";
    	html+="<option value=\"22\"><b>22</b></option>\n";
    	html+="<option value=\"23\"><b>23</b></option>\n";
    	html+="<option value=\"24\"><b>24</b></option>\n";
    	html+="<option value=\"25\"><b>25</b></option>\n";
    	html+="<option value=\"26\"><b>26</b></option>\n";
    	html+="<option value=\"27\"><b>27</b></option>\n";
    	html+="<option value=\"28\"><b>28</b></option>\n";
    	html+="<option value=\"29\"><b>29</b></option>\n";
    	html+="<option value=\"30\"><b>30</b></option>\n";
    	html+="<option value=\"31\"><b>31</b></option>\n";
    	html+="</select>\n";
    	
    	
    	html+="<select name=\"month\">\n";
    	html+="<option value=\"1\">Jan </option>\n";
    	html+="<option value=\"2\">Feb </option>\n";
    	html+="<option value=\"3\">Mar </option>\n";
    	html+="<option value=\"4\">Apr </option>\n";
    	html+="<option value=\"5\">May </option>\n";
    	html+="<option value=\"6\">Jun </option>\n";
    	html+="<option value=\"7\">Jul </option>\n";
    	html+="<option value=\"8\">Aug </option>\n";
    	html+="<option value=\"9\">Sep </option>\n";
    	html+="<option value=\"10\">Oct </option>\n";
    	html+="<option value=\"11\">Nov </option>\n";
    	html+="<option value=\"12\">Dec </option>\n";
    	html+="</select>\n";
    	
    	html+="<select name=\"year\">\n";
    	int thisYear = Calendar.getInstance().get(Calendar.YEAR);
    	for (int i = thisYear; i < thisYear + 4; i++)
    		html+="<option value=\"" + i + "\">" + i + " </option>\n";
    	html+="</select>\n";
    	html+="</td>\n";
    	
    	// The submit button is named submit3, the same as the date form on the search page.
    	html+="<td><input type=\"submit\" name= \"submit3\" value=\"submit\"></td>";
    	html+="</tr>\n";
    	html+="</table>\n";
    	html+="</form>\n";
    	
    	html+="</body>\n";
    	html+="</html>\n";
    	
    	// Unlike wrSearchPage, no navigation links are written before this page.
    	w.println(html);    
    	
    }
}
