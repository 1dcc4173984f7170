/*
 * Writes client-side JavaScript for an HTML form as text to a PrintWriter. addValidateFn emits a
 * validate() function that checks, in order, for empty non-date fields, non-numeric integer
 * fields, and a CLOSINGDATE that is not later than STARTDATE, and then submits forms[0]. It also
 * emits the isValidInteger and dateComp helpers that those checks call. fieldName and datatype are
 * parallel vectors read at the same index. addJScriptHeader and addJScriptFooter write the script
 * tags that go around this output.
 */
import java.io.PrintWriter;
import java.util.Vector;

class JScriptGen {
    public void addJScriptHeader( PrintWriter out ) {
        out.println( "<SCRIPT LANGUAGE=JavaScript>\n" );
    }

    public void addJScriptFooter( PrintWriter out ) {
        out.println( "</script>\n" );
    }

    /**
     * Each generated check returns false from validate() at the first failing field, so later
     * checks and the submit run only when all earlier ones pass.
     */
    public void addValidateFn( PrintWriter out, Vector fieldName, Vector datatype) {
        out.println( "function validate(){\n" );

        // Generate code for null field checking
        addNullFieldChecker( out, fieldName, datatype );

        // Generate code for int field checking
        addIntValueChecker( out, fieldName, datatype );

        // Generate code for date checking
        addDateCheck( out, "CLOSINGDATE", "STARTDATE");
        // Call the following code for submitting values

        out.println( "document.forms[0].submit()");
        out.println( "return true;\n" );
        out.println( "\n}\n" );

        // This code checks for the correctness of an integer
        out.println( genIntCheckFunct() );
        // JavaScript function declarations are hoisted, so validate can call these helpers even
        // though they are written after it.
        out.println( genDateCheckerFn() );
        
        out.println( "\n" );
    }

    public void addNullFieldChecker( PrintWriter out, Vector fieldName,
                                    Vector datatype ) {
        String fn = "";
        int size = fieldName.size();
        String field = "";
        // datatype must have at least as many entries as fieldName. Date-typed fields are skipped
        // here and checked only by addDateCheck. For a field TITLE, this emits a test that alerts
        // "Please enter TITLE.", focuses the field and returns false.
        for( int ct=0; ct < size; ct++ ) {
            if( ((String) datatype.elementAt(ct)).equalsIgnoreCase(
             "date" ) )
                 continue;

            field = (String) fieldName.elementAt( ct );
            fn += "if(document.forms[0]." + field + ".value==\"\") \n";
            fn += "{ alert('Please enter " + field + ".');\n";
            fn += "document.forms[0]." + field + ".focus();\n";
            fn += "return false; \n }\n ";
       }

       // The generated code is also echoed to standard output.
       System.out.println( fn );
       out.println( fn );
    }

    public String genIntCheckFunct() {
        String ret = "";
        ret += "function isValidInteger(num, msg){ \n";
        // parseInt reads a leading integer, so "12abc" passes and only input without leading
        // digits fails. On success the function returns undefined, which is not == false, so the
        // caller's check continues.
        ret += " if(isNaN(parseInt(num)))\n ";
        ret += "{ alert('Please Enter Correct Number For ' + msg );\n";
        ret += "return false;\n }\n";
        ret += "}\n";
        return ( ret );
    }

    public void addIntValueChecker( PrintWriter out, Vector fieldName,
                                    Vector datatype ) {
        String fn = "";
        int size = fieldName.size();
        String field = "";
        // Type names are matched case-insensitively against int, number and integer; any other
        // type gets no numeric check.
        for( int ct=0; ct < size; ct++ ) {
            if( ( ( (String) datatype.elementAt(ct)).equalsIgnoreCase(
             "int" ) )
             ||
             ( ( (String) datatype.elementAt(ct)).equalsIgnoreCase(
             "number" ) )             
             ||
             ((String) datatype.elementAt(ct)).equalsIgnoreCase(
             "integer" ) ) {
                 field = (String) fieldName.elementAt( ct );
                 fn += "n = document.forms[0]." + field + ".value" + ";\n";
                 fn += "if(isValidInteger(n,\"" + field + "\") == false) \n";
                 fn += "{\nreturn false;\n}\n ";
             }
        }
        System.out.println( fn );
        out.println( fn );
    }

    /**
     * Each date is read from three select elements named by the prefix plus day, month and year,
     * for example STARTDATEday, STARTDATEmonth and STARTDATEyear.
     */
    public void addDateCheck( PrintWriter out, String firstDate,
                              String secondDate  ) {
        // Generate extractors
        String day1 = "document.forms[0]." + firstDate +
                      "day.options[document.forms[0]." + firstDate +
                      "day.selectedIndex].value";
        String mon1 = "document.forms[0]." + firstDate +
                      "month.options[document.forms[0]." + firstDate +
                      "month.selectedIndex].value";
        String year1 = "document.forms[0]." + firstDate +
                      "year.options[document.forms[0]." + firstDate +
                      "year.selectedIndex].value";

        String day2 = "document.forms[0]." + secondDate +
                      "day.options[document.forms[0]." + secondDate +
                      "day.selectedIndex].value";
        String mon2 = "document.forms[0]." + secondDate +
                      "month.options[document.forms[0]." + secondDate +
                      "month.selectedIndex].value";
        String year2 = "document.forms[0]." + secondDate +
                      "year.options[document.forms[0]." + secondDate +
                      "year.selectedIndex].value";

        // Generate code for the date check
        String dateCheck = "if(dateComp(parseInt(" + day1 + "), parseInt(" +
                            mon1 + "),parseInt(" + year1 + "),parseInt("+
                            day2 + "),parseInt(" + mon2 + "),parseInt(" +
                            year2 + ")) == false)\n";
        // The alert fires whenever dateComp is false, and dateComp is true only when the first
        // date is strictly later. Equal dates therefore also stop submission.
        out.println( dateCheck + "{alert('" + firstDate + " is earlier than "+
                     secondDate + "'); return false;}\n" );
    }

    public String genDateCheckerFn() {
        String fn = "";
        fn += "function dateComp(day1, mon1, yr1, day2, mon2, yr2)\n";
        fn += "{\n";
        // The comparison runs year, then month, then day; its arguments arrive already converted
        // by parseInt, so the comparisons are numeric.
        fn += "if(yr1 < yr2)\n";
        fn += "{\n";
        fn += "     return false;\n";
        fn += "}\n";
        fn += "else if(yr1 > yr2)\n";
        fn += "{\n";
        fn += "     return true;\n";
        fn += "}\n";
        fn += "else \n";
        fn += "{\n";
        fn += "     if(mon1 < mon2)\n";
        fn += "     {\n";
        fn += "  \t\treturn false;\n";
        fn += "     }\n";
        fn += "     else if(mon1 > mon2)\n";
        fn += "     {\n";
        fn += "  \t\treturn true;\n";
        fn += "     }\n";
        fn += "     else\n";
        fn += "     {\n";
        fn += "  \t\tif(day1 > day2)\n";
        fn += "  \t\t{\n";
        fn += "  \t\t\t return true;\n";
        fn += "  \t\t}\n";
        fn += "  \t\telse \n";
        fn += "  \t\t{\n";
        fn += "  \t\t\t return false;\n";
        fn += "  \t\t}\n";
        fn += "     }\n";
        fn += "}\n";
        fn += "}\n";

        return ( fn );
    }
}
