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

        out.println(new StringBuffer("\n <BODY bgcolor=\"").append(bgColor).append("\">").toString());
        ProdHtmlGen.linksToPages(out);
        out.println(new StringBuffer("<FONT size=\"8\" align=\"center\" color=\"black\"><b>").append(title).append("</b></font></align>").toString());
        out.println("<hr>");
         }
    catch(Exception e){

            System.out.println("ie:AuctionHtmlPageGen/addHtmlHeader/");
         }
  }
    public  void addGeneralMsg(PrintWriter out,String str,String color, String size){
       try {
        out.println(new StringBuffer("<font color=").append(color).append(" size=").append(size).append(">\n").toString());
        out.println(str);
        out.println("</font>\n");
    }
    catch(Exception e){
        System.out.println("ie:AuctionHtmlPageGen/addGeneralMsg/");
    }}

    public  void addFormHeader(PrintWriter out, String url, String method) {

        try{
        out.println(new StringBuffer("<form action=").append(url).append(" method=\"").append(method).append("\">\n").toString());
    }
    catch(Exception e) {
        System.out.println("ie:AuctionHtmlPageGen/addFormlHeader/");
    }
 }

    public void addFormTable(PrintWriter out, Vector form,Vector types,int fontSize,String title){
    int noOfRows = form.size();
    String  tempNm = "";

    String startTag = new StringBuffer("<table border=").append(fontSize).append(">\n").toString();

    String temp = new StringBuffer().append(startTag).append(title).toString();
    String temp2 = null;

    for ( int i = 0 ; i < noOfRows ; i++){
        temp2 = (String) form.elementAt(i);
        System.out.println(new StringBuffer("at pos ").append(i).append("=").append(temp2).toString());

        if ( ((String)types.elementAt(i)).equalsIgnoreCase("date")){
            temp = new StringBuffer(temp).append("<tr><td>").append(temp2).append("</td> <td>").append(addDateSelect(temp2)).append("</td></tr>").toString();

        }
    else if (temp2.equalsIgnoreCase("password")) {

        temp = new StringBuffer(temp).append("<tr><td>").append(temp2).append("</td> <td><input type=password name=").append(temp2).append("></td></tr>\n").toString();

    }
    else {

        temp = new StringBuffer(temp).append("<tr><td>").append(temp2).append("</td> <td><input type=text name=").append(temp2).append("></td></tr>\n").toString();

    }
}

    temp = new StringBuffer(temp).append("</table>\n").toString();

    try {
        out.println(temp);
    }
    catch(Exception er){
        System.out.println("ie:AuctionHtmlPageGen/addFormTable/");
    }

}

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

    public String addDateSelect(String nm){
        String temp = "";
        temp = new StringBuffer(temp).append("<select name=").append(nm).append("day>\n").toString();
        for ( int i = 1 ; i < 32 ; i++ ) {
            temp = new StringBuffer(temp).append("<option value=\"").append(i).append("\"><b>").append(i).append("</b></option>\n").toString();
        }
        temp = new StringBuffer(temp).append("</select>").toString();
        temp = new StringBuffer(temp).append("<select name=").append(nm).append("month>").toString();
        temp = new StringBuffer(temp).append("<option value=\"1\">Jan </option>").toString();
        temp = new StringBuffer(temp).append("<option value=\"2\">Feb </option>").toString();
        temp = new StringBuffer(temp).append("<option value=\"3\">Mar </option>").toString();
        temp = new StringBuffer(temp).append("<option value=\"4\">Apr </option>").toString();
        temp = new StringBuffer(temp).append("<option value=\"5\">May </option>").toString();
        temp = new StringBuffer(temp).append("<option value=\"6\">Jun </option>").toString();
        temp = new StringBuffer(temp).append("<option value=\"7\">Jul </option>").toString();
        temp = new StringBuffer(temp).append("<option value=\"8\">Aug </option>").toString();
        temp = new StringBuffer(temp).append("<option value=\"9\">Sep </option>").toString();
        temp = new StringBuffer(temp).append("<option value=\"10\">Oct </option>").toString();
        temp = new StringBuffer(temp).append("<option value=\"11\">Nov </option>").toString();
        temp = new StringBuffer(temp).append("<option value=\"12\">Dec </option>").toString();
        temp = new StringBuffer(temp).append("</select>").toString();
        temp = new StringBuffer(temp).append("<select name=").append(nm).append("year>").toString();
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        for ( int i = thisYear ; i < thisYear + 4 ; i++ ) {
            temp = new StringBuffer(temp).append("<option value=\"").append(i).append("\">").append(i).append(" </option>").toString();
        }
       temp = new StringBuffer(temp).append("</select>").toString();
       return  temp;
    }

}
