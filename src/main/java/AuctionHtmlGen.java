/*
 * Writes HTML page fragments to a PrintWriter: the page header and footer, a coloured message,
 * form open and close tags, a two-column input table and date drop-downs. A page is built by
 * calling addHtmlHeader, then addFormHeader, addFormTable and addFormFooter, then addHtmlFooter,
 * because each method emits only its own opening or closing tags. Values are concatenated into the
 * markup as given. Most methods catch any exception and only log a tag to standard output.
 */
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.Vector;

public class AuctionHtmlGen {

    AuctionHtmlGen(){}

    public  void addHtmlHeader(PrintWriter out,String title,String bgColor){

         try {
        out.println("<HTML> \n <HEAD> \n <TITLE> ");
        out.println(" </TITLE> \n"+
                     "</HEAD>\n");

        out.println("\n <BODY bgcolor=\"" + bgColor + "\">");
        // The navigation links from ProdHtmlGen come first, and the title follows them as a large
        // bold heading in the body.
        ProdHtmlGen.linksToPages(out);
        out.println("<FONT size=\"8\" align=\"center\" color=\"black\"><b>" + title + "</b></font></align>");
        out.println("<hr>");
         }
    catch(Exception e){

            System.out.println("ie:AuctionHtmlPageGen/addHtmlHeader/");
         }
  }
    public  void addGeneralMsg(PrintWriter out,String str,String color, String size){
       try {
        out.println("<font color=" + color + " size=" + size + ">\n");
        out.println(str);
        out.println("</font>\n");
    }
    catch(Exception e){
        System.out.println("ie:AuctionHtmlPageGen/addGeneralMsg/");
    }}

    public  void addFormHeader(PrintWriter out, String url, String method) {

        try{
        out.println("<form action=" + url + " method=\"" + method + "\">\n");
    }
    catch(Exception e) {
        System.out.println("ie:AuctionHtmlPageGen/addFormlHeader/");
    }
 }

    /**
     * Builds the whole table in one string before printing it. form holds the field names and
     * types holds the type at the same index, so types must have at least as many entries as form.
     * Each name serves as both the label and the input name. A "date" type produces addDateSelect
     * drop-downs, a field named "password" in any case gets a password input, and every other
     * field gets a text input. title is placed directly after the opening table tag.
     */
    public void addFormTable(PrintWriter out, Vector form,Vector types,int border,String title){
    int noOfRows = form.size();
    String  tempNm = "";

    String startTag = "<table border=" + border + ">\n";

    String temp = startTag + title;
    String temp2 = null;

    for ( int i = 0 ; i < noOfRows ; i++){
        temp2 = (String) form.elementAt(i);
        System.out.println("at pos " + i + "=" + temp2);

        if ( ((String)types.elementAt(i)).equalsIgnoreCase("date")){
            temp += "<tr><td>" + temp2 + "</td> <td>" + addDateSelect(temp2) + "</td></tr>";

        }
    else if (temp2.equalsIgnoreCase("password")) {

        temp += "<tr><td>" + temp2 + "</td> <td><input type=password name=" + temp2 + "></td></tr>\n";

    }
    else {

        temp += "<tr><td>" + temp2 + "</td> <td><input type=text name=" + temp2 + "></td></tr>\n";

    }
}

    temp += "</table>\n";

    try {
        out.println(temp);
    }
    catch(Exception er){
        System.out.println("ie:AuctionHtmlPageGen/addFormTable/");
    }

}

    /**
     * With javaScriptUsed set, the submit control is a plain button that calls validate(), so the
     * page's script decides whether the form is sent; otherwise it is a normal submit button. Both
     * variants add a reset button and close the form.
     */
    public  void addFormFooter(PrintWriter out,boolean javaScriptUsed){
         try {
    if (javaScriptUsed)
        out.println("<input type=\"button\" name=\"Submit\" value=\"Submit\" onclick=\"validate()\"><input type=reset>\n");
    else
        out.println("<input type=\"Submit\" value=\"Submit\"><input type=reset>\n");
    out.println(" </form>\n");
         }
    catch(Exception e){

        System.out.println("ie:AuctionHtmlPageGen/addFormFooter/");
    }}


    public void addHtmlFooter(PrintWriter out){

        try {
            out.println("\n </BODY> ");
            out.println("\n </HTML> ");
        }
    catch(Exception ioe){
        System.out.println("ie:AuctionHtmlPageGen/addHtmlFooter/");
    }}

    /**
     * Returns three selects named nm+"day", nm+"month" and nm+"year". The day list offers 1 to 31
     * whatever month is chosen, the months run 1 to 12, and the years cover four values starting
     * at the current one.
     */
    public String addDateSelect(String nm){
        String temp = "";
        temp += "<select name=" + nm + "day>\n";
        for ( int i = 1 ; i < 32 ; i++ ) {
            temp += "<option value=\"" + i + "\"><b>" + i + "</b></option>\n";
        }
        temp += "</select>";
        temp += "<select name=" + nm + "month>";
        temp += "<option value=\"1\">Jan </option>";
        temp += "<option value=\"2\">Feb </option>";
        temp += "<option value=\"3\">Mar </option>";
        temp += "<option value=\"4\">Apr </option>";
        temp += "<option value=\"5\">May </option>";
        temp += "<option value=\"6\">Jun </option>";
        temp += "<option value=\"7\">Jul </option>";
        temp += "<option value=\"8\">Aug </option>";
        temp += "<option value=\"9\">Sep </option>";
        temp += "<option value=\"10\">Oct </option>";
        temp += "<option value=\"11\">Nov </option>";
        temp += "<option value=\"12\">Dec </option>";
        temp += "</select>";
        temp += "<select name=" + nm + "year>";
        // The year is read when the method is called, so in year Y the options are Y, Y+1, Y+2 and
        // Y+3.
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        for ( int i = thisYear ; i < thisYear + 4 ; i++ ) {
            temp += "<option value=\"" + i + "\">" + i + " </option>";
        }
       temp += "</select>";
       return  temp;
    }

}
