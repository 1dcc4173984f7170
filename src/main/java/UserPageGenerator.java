/*
 * Builds the HTML pages of an auction site's user area, with every page printed straight to the
 * given PrintWriter by a static method. The message and form pages each write a complete document
 * and close the writer, so they have to be the last thing written to a response. loginPage and the
 * listing pages leave the writer open and leave the end of the document to whoever called them.
 * The listing pages read rows from a ResultSet by column number, so the caller's query has to
 * return columns in the order each page expects. Every value that comes from a request or the
 * database goes through escapeHtml before it reaches the page, and through encodeUrl when it is
 * placed in a link. The two pages that offer rating links ask SharedObjects.qe for each row's
 * rating status as they print it.
 */
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.ResultSet;
import java.sql.SQLException;

/* This class generates the different page as required by type of login
*/
public class UserPageGenerator
{
	/**
	 * Writes a full page and then closes the writer, so nothing can be added to the response
	 * afterwards. Config.servletUrl and Config.htmlUrl are used as bare prefixes with the target
	 * name appended directly, so each must already end with its own separator.
	 */
	public static void incorrectLogin(PrintWriter out)
	{
		out.println("<HTML><HEAD>");
		out.println("<TITLE>Incorrect Login</TITLE>");
		out.println("<meta http-equiv=\"Content-Type\" content=\"text/html\"; charset=iso-8859-1\">");		
		out.println("</HEAD>");
		out.println("<body bgcolor=\"#fffff\">");
		// ProdHtmlGen.linksToPages writes into the body before this page's own content, which is
		// why the body tag has to be printed before the call; most pages here follow the same
		// order.
		ProdHtmlGen.linksToPages(out);
		out.println("<h3>Your Login or Password is Incorrect.</h3>");
		// The form has no method attribute and no fields, so the back button sends a plain GET to
		// LoginServlet2.
		out.println("<FORM ACTION=\""+Config.servletUrl+"LoginServlet2\">");
		out.println("<INPUT TYPE=\"submit\" VALUE=\"back\">");
		out.println("</FORM>");
		out.println("<h3>Haven't Registered yet???</h3>");
		out.println("<h3><A href=\""+Config.htmlUrl+"RegistrationPage.htm\">Click here!!!</A></h3>");
		out.println("</BODY></HTML>");
		out.close(); 
	}

	/**
	 * Message-only page with no form; the only way on is whatever linksToPages writes. The writer
	 * is closed at the end, as in incorrectLogin.
	 */
	public static void userIsSuspended(PrintWriter out)
	{
		out.println("<HTML><HEAD>");
		out.println("<TITLE>Login Suspended</TITLE>");
		out.println("<meta http-equiv=\"Content-Type\" content=\"text/html\"; charset=iso-8859-1\">");		
		out.println("</HEAD>");
		out.println("<body bgcolor=\"#fffff\">");
		ProdHtmlGen.linksToPages(out);		
		out.println("<h3>Your Login has been suspended.</h3>");
		out.println("<h3>Plese contact the sysad for further info.</h3>");
		out.println("</BODY></HTML>");
		out.close(); 
	}

	/**
	 * The retry form posts only the new login, together with the hidden whereFrom field. Any other
	 * registration data comes from what RegisterServlet kept in the applicant's session.
	 */
	public static void enterAnotherLogin(PrintWriter out, String userLogin)
	{
		// Same layout as incorrectLogin, but the body holds a retry form instead of a back button.
		out.println("<HTML><HEAD>");
		out.println("<TITLE>Registration Page</TITLE>");
		out.println("<meta http-equiv=\"Content-Type\" content=\"text/html\"; charset=iso-8859-1\">");		
		out.println("</HEAD>");
		out.println("<body bgcolor=\"#fffff\">");
		ProdHtmlGen.linksToPages(out);
		// The rejected login is echoed from the request, so it is escaped first; for example a
		// login of a<b is shown as a&lt;b and cannot open a tag.
		out.println("<h3>Login Name <b> "+escapeHtml(userLogin)+" </b>has already been taken by another user. Choose another login name.</h3><br>");
		out.println("<h3>Login:</h3>");
		out.println("<FORM ACTION=\""+Config.servletUrl+"RegisterServlet\" method =\"POST\">");
		// The 20-character limit here matches the login field on loginPage.
		out.println("<input name=\"userLogin\" size=\"20\" maxlength=\"20\">");
		out.println("<input name=\"whereFrom\" type=\"hidden\" value=\"false\">");
		out.println("<INPUT TYPE=\"submit\" VALUE=\"Submit\">");
		out.println("</FORM>");
		out.println("</BODY></HTML>");
		out.close(); 
	}

	/**
	 * Same shape as enterAnotherLogin: the retry form posts only an email field of up to 40
	 * characters plus whereFrom=false to RegisterServlet, so any other registration data must
	 * reach RegisterServlet some other way.
	 */
	public static void enterAnotherEmail(PrintWriter out, String userEmail)
	{
		out.println("<HTML><HEAD>");
		out.println("<TITLE>Registration Page</TITLE>");
		out.println("<meta http-equiv=\"Content-Type\" content=\"text/html\"; charset=iso-8859-1\">");		
		out.println("</HEAD>");
		out.println("<body bgcolor=\"#fffff\">");
		ProdHtmlGen.linksToPages(out);
		// The email is echoed from the request and escaped the same way as the login in
		// enterAnotherLogin.
		out.println("<h3>Email Address <b> "+escapeHtml(userEmail)+" </b>has already been taken by another user. Give another email address.</h3><br>");
		out.println("<h3>Login:</h3>");
		out.println("<FORM ACTION=\""+Config.servletUrl+"RegisterServlet\" method =\"POST\">");
		out.println("<input name=\"email\" size=\"40\" maxlength=\"40\">");
		out.println("<input name=\"whereFrom\" type=\"hidden\" value=\"false\">");
		out.println("<INPUT TYPE=\"submit\" VALUE=\"Submit\">");
		out.println("</FORM>");
		out.println("</BODY></HTML>");
		out.close(); 
	}
	
	/**
	 * Confirmation page. Both login and email come from the registration request and are escaped
	 * before they are shown. The login link targets LoginServlet2, the same servlet as the back
	 * button in incorrectLogin.
	 */
	public static void userRegisteredPage(PrintWriter out, String login,  String email)
	{
		out.println("<HTML><HEAD>");
		out.println("<TITLE>User Registered</TITLE>");
		out.println("</HEAD>");
		out.println("<body bgcolor=\"#fffff\">");
		ProdHtmlGen.linksToPages(out);
		out.println("<h3>You have been successfully registered. Your login name is <b> "+escapeHtml(login)+"</b>. Your password have been mailed to you at <b> "+escapeHtml(email)+"</b>. You can login with that password and later change the password if you wish.</h3><br>");
		out.println("<h3>Enjoy Bidding!!!</h3>");
		out.println("<h3><A href=\""+Config.servletUrl+"LoginServlet2\">Click here!!!</A> to login</h3>");
		out.println("</BODY></HTML>");
		out.close(); 
	}

	/**
	 * Shown instead of the page above when the password could not be mailed; the user was not stored.
	 */
	public static void passwordNotMailed(PrintWriter out, String email)
	{
		out.println("<HTML><HEAD>");
		out.println("<TITLE>Registration Page</TITLE>");
		out.println("</HEAD>");
		out.println("<body bgcolor=\"#fffff\">");
		ProdHtmlGen.linksToPages(out);
		// The address that could not be reached is escaped like every other echoed value.
		out.println("<h3>Your password could not be mailed to <b> "+escapeHtml(email)+"</b>, so you have not been registered.</h3><br>");
		// The link leads back to the static registration page, so the user starts the form again
		// from empty.
		out.println("<h3><A href=\""+Config.htmlUrl+"RegistrationPage.htm\">Click here!!!</A> to register again</h3>");
		out.println("</BODY></HTML>");
		out.close(); 
	}

	/**
	 * Unlike the message pages, this method does not close the writer, so the caller keeps
	 * ownership of it and may write more after the page. The trace line goes to standard output,
	 * not to the page.
	 */
	public static void loginPage(PrintWriter out)
	{
		System.out.println("inside login page");
		out.println( "<html>");
		out.println("<head>");
		out.println("<title>Login Page</title>");
		out.println("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">");
		// The client-side validate() checks only that both fields are non-empty, in that order,
		// and alerts on the first empty one; the form is submitted only from inside this function.
		out.println("<SCRIPT LANGUAGE=JavaScript>");
		out.println("function validate(){");
		out.println("if (document.forms[0].userLogin.value==\"\"){");
		out.println("       alert('Please enter a login name.');");
		out.println("       return false;");
		out.println("       }");
		out.println("if (document.forms[0].password.value==\"\"){");
		out.println("       alert('Please enter a login password.');");
		out.println("       return false;");
		out.println("       }");
		out.println("       document.forms[0].submit();");
		out.println("       return true;");
		out.println("       }");
		out.println("</Script>");
		out.println("</head>");
		out.println("<body bgcolor=\"#fffff\" text=\"#000000\">");
		ProdHtmlGen.linksToPages(out);		
		out.println("<p align=\"center\"><b><font size=\"6\" face=\"Times New Roman, Times, serif\">Login ");
		out.println("  Page</font></b></p>"); 
		// The action value is unquoted, so Config.servletUrl must not contain spaces or '>' or the
		// attribute ends early. The form uses GET, so both fields are sent in the query string to
		// LoginServlet.
		out.println("<form name=\"form1\" action="+Config.servletUrl+"LoginServlet method=\"GET\">"); 
		out.println("  <div align=\"center\">");
		out.println("    <table width=\"30%\" border=\"1\" name=\"loginTable\" bordercolor=\"#CCCCCC\" bgcolor=\"#CCCCCC\" height=\"85\">");
		out.println("      <tr>");
		out.println("      <td width=\"40%\"><b>Login Name:</b></td>");
		out.println("      <td width=\"60%\"> <b> ");
		out.println("        <input name=\"userLogin\" size=\"20\" maxlength=\"20\">");
		out.println("        </b></td>");
		out.println("    </tr>");
		out.println("    <tr>");
		out.println("        <td width=\"40%\" height=\"40\"><b>Password:</b></td>");
		out.println("        <td width=\"60%\" height=\"40\"> <b> ");
		out.println("          <input name=\"password\" size=\"20\" maxlength=\"20\" type=\"password\">");
		out.println("        </b></td>");
		out.println("    </tr>");
		out.println("  </table>");
		out.println("  </div>");
		out.println("  <div align=\"center\"><b>");
		// This is a plain button, not a submit input, so clicking it only calls validate(), and
		// validate() is what submits the form.
		out.println("    <input type=\"button\" name=\"Submit\" value=\"Login\" onclick=\"validate()\">");
		out.println("    <input type=\"reset\" name=\"Reset\" value=\"Reset\">");
		out.println("    </b> </div>");
		out.println("</form>");
		out.println("<p align=\"center\">&nbsp;</p>");
		out.println("<p align=\"center\"><b>Not a registered member!!! <a href=\""+Config.htmlUrl+"RegistrationPage.htm\"><i>Register");
		out.println("  now</i></a></b></p>");
		out.println("</body>");
		out.println("</html>");
	}
  
	/**
	 * The values read from results become the default values of a profile form that posts to
	 * UserProfileChangeServlet. The embedded script checks the form in the browser before it is
	 * sent.
	 */
	public static void changeProfilePage(PrintWriter out, String login, ResultSet results)
	{
		// Empty defaults mean that a result set with no rows still gives a form, with every field
		// blank.
		String firstName="", lastName="", email="", gender="", address="";
		String maleSelected=""; String femaleSelected="";
		try{
			// Columns are read by number: 1 first name, 2 last name, 3 email, 4 gender, 5 address.
			// If there is more than one row, each row overwrites the last, so the final row wins.
			while(results.next()){
				firstName = results.getString(1);
				lastName = results.getString(2);
				email = results.getString(3);
				gender = results.getString(4);
				address = results.getString(5);
				results.getString(6);
			}
		}
		catch(SQLException ex){
			System.out.println("error l77 userpagegene");
		}
		// The comparison is exact and case-sensitive, so only "Male" checks the Male button. Any
		// other value, including "male" or the empty default, checks Female instead.
		if(gender.equals("Male")){
			maleSelected = "checked";
		}
		else{
			femaleSelected = "checked";
		}   
		out.println("<html>");
		out.println("<head>");
		out.println("<title>User Profile</title>");
		// validate() runs its checks in a fixed order: names, then both new passwords, then the
		// old password, then email, address and city. The first check that fails shows an alert
		// and returns false before the form is submitted.
		out.println("<SCRIPT LANGUAGE=JavaScript>");
		out.println("function validate(){");
		out.println("    if (!isFullName()){");
		out.println("\t     return false;");
		out.println("        }");
		out.println("\t var str = document.forms[0].newPassword1.value;");
		// An empty new password passes, which leaves the password unchanged; one to three
		// characters is rejected, for example "abc".
		out.println("        if ((str != \"\") && (str.length < 4)){");
		out.println("\t     alert(\"The password entered is less than 4 chars. Please re-enter the New password.\");");
		out.println("\t     document.forms[0].newPassword1.focus();");
		out.println("\t     return false;");
		out.println("\t     }");
		out.println("\t var str2 = document.forms[0].newPassword2.value;");
		out.println("\t if ((str2 != \"\") && (str2.length < 4)){");
		out.println("\t     alert(\"The password entered is less than 4 chars.Please re-enter the password.\");");
		out.println("\t     document.forms[0].newPassword2.focus();");
		out.println("\t     return false;");
		out.println("\t     }");
		// This check runs after both length checks, so two empty fields pass as equal, while
		// "abcd" and "abce" are rejected.
		out.println("\t if (str != str2){");
		out.println("\t     alert(\"Passwords entered do not match\");");
		out.println("\t     document.forms[0].newPassword1.focus();");
		out.println("\t     return false;");
		out.println("\t     }");
		out.println("\t var str4 = document.forms[0].oldPassword.value;");						
		// The current password is required only when a new one was typed.
		out.println("\t if(str.length > 0){");
		out.println("\t     if ((str4 == \"\") || (str4.length < 1)){");
		out.println("\t         alert(\"You must enter the current password in order to change it to new password\");");
		out.println("\t\t document.forms[0].oldPassword.focus();");
		out.println("\t\t return false;");
		out.println("\t\t }");
		out.println("\t     }");
		out.println("\t if (isEmail() == false){");
		out.println("\t     return false;");
		out.println("\t }");
		out.println("    if(document.forms[0].address.value==\"\"){");
		out.println("\t     alert(\"Please enter your address.\");");
		out.println("\t     document.forms[0].address.focus();");
		out.println("\t     return false;");
		out.println("\t }");
		out.println("\t aa = new String((document.forms[0].address.value));");
		out.println("\t if (aa.length > 200){");
		out.println("\t     alert (\"Please enter your address in less than 200 characters\");");
		out.println("\t     document.forms[0].address.focus();");
		out.println("\t     return false;");
		out.println("\t }");
		// Index 0 is the "[Select One]" placeholder, and no option is preselected from the stored
		// data, so the user must pick a city each time the profile is saved.
		out.println("    if (document.forms[0].city.selectedIndex == 0){");
		out.println("        alert(\"The city field is empty. Please re-enter the city\");");
		out.println("\t     return false;");
		out.println("\t     }");		
		out.println("\t document.forms[0].submit();");
		out.println("\t return true;");
		out.println("    }");
		// isEmail returns false after an alert when a check fails, and returns nothing when every
		// check passes. validate() tests isEmail() == false, and in JavaScript undefined == false
		// is false, so the passing case lets validation go on.
		out.println("function isEmail(){");
		out.println("    if (document.forms[0].email.value==\"\"){");
		out.println("        alert (\"Please enter your email address.\");");
		out.println("        document.forms[0].email.focus();");
		out.println("        return false;");
		out.println("        }");
		out.println("    else if(document.forms[0].email.value !=\"\"){");
		// Str1 holds the index of the first '@' and Str2 the index of the first '.'. The remaining
		// indexOf results serve only as presence flags for the characters listed in the condition
		// below.
		out.println("        Str = new String((document.forms[0].email.value));");
		out.println("        Str1 = Str.indexOf(\"@\");");
		out.println("        Str2 = Str.indexOf(\".\");");
		out.println("        Str41 = Str.indexOf(\"!\");");
		out.println("        Str51 = Str.indexOf(\"#\");");
		out.println("        Str61 = Str.indexOf(\"$\");");
		out.println("        Str71 = Str.indexOf(\"%\");");
		out.println("        Str81 = Str.indexOf(\"^\");");
		out.println("        Str91 = Str.indexOf(\"&\");");
		out.println("        Str101 = Str.indexOf(\"(\");");
		out.println("        Str111 = Str.indexOf(\")\");");
		out.println("        Str131 = Str.indexOf(\"+\");");
		out.println("        Str141 = Str.indexOf(\"=\");");
		out.println("        Str151 = Str.indexOf(\"`\");");		
		out.println("        Str161 = Str.indexOf(\"~\");");
		out.println("        Str171 = Str.indexOf(\"<\");");
		out.println("        Str181 = Str.indexOf(\">\");");
		out.println("        Str191 = Str.indexOf(\"{\");");
		out.println("        Str201 = Str.indexOf(\"}\");");
		out.println("        Str211 = Str.indexOf(\"[\");");
		out.println("        Str221 = Str.indexOf(\"]\");");
		out.println("        Str241 = Str.indexOf(\"|\");");
		out.println("        Str251 = Str.indexOf(\"/\");");
		out.println("        Str261 = Str.indexOf(\"?\");");
		out.println("        Str271 = Str.indexOf(\",\");");
		out.println("        Str281 = Str.indexOf(\"'\");");
		out.println("        if ((Str41>=0)||(Str51>=0) ||(Str61 >=0) ||(Str71>=0) || (Str81>=0)||(Str91>=0) ||(Str101>= 0)|| (Str111>=0) || (Str131>=0) ||(Str141>=0) ||(Str151>=0) ||(Str161>=0) || (Str171>=0) ||(Str181>=0) || (Str191>=0) || (Str201>=0) || (Str211>=0) || (Str221>=0) || (Str241>=0) || (Str251>=0) || (Str261>=0) || (Str271>=0) || (Str281>=0)){");
		out.println("            alert (\"Please do not enter any special characters in the email\");");
		out.println("            document.forms[0].email.focus();");
		out.println("            return false;");
		out.println("            }");
		// The empty if-branch is the accepting path. The address is rejected only when the first
		// '.' is also its last character: "a@b." has its first dot at index 3 and length 4, so it
		// fails, while "a.b@c." has its first dot at index 1 and length 6, so it passes here.
		out.println("        if (Str.length!=Str2+1){");
		out.println("            }");
		out.println("        else{");
		out.println("            alert (\"Please enter a valid email address\");");
		out.println("            document.forms[0].email.focus();");
		out.println("            return false;");
		out.println("            }");
		// Searching again from just past the first '@' finds any second '@'. If there is no '@' at
		// all, Str1 is -1, the search starts at 0 and finds nothing, and the final check below
		// rejects the address because Str1 > 0 fails.
		out.println("        Str3 = Str.indexOf(\"@\",(Str1+1));");
		out.println("        if (Str3<0){");
		out.println("            }");
		out.println("        else{");
		out.println("            alert (\"Your email address cannot have more than one @\");");
		out.println("            document.forms[0].email.focus();");
		out.println("            return false;");
		out.println("            }");
		// Both '@' and '.' must appear and neither may be the first character; for example "@b.c"
		// fails because Str1 is 0.
		out.println("        if ((Str1>0) && (Str2>0)){");
		out.println("            }");
		out.println("        else{");
		out.println("            alert (\"Please enter a valid email address\");");
		out.println("            document.forms[0].email.focus();");
		out.println("            return false;");
		out.println("            }");
		out.println("        }");
		out.println("    }");
		out.println("");
		out.println("// Name Validator");
		// The name checks come first in validate(): emptiness is checked before characters, and
		// the first name before the last name.
		out.println("function isFullName(){");
		out.println("    var firstName = document.forms[0].firstName.value;");
		out.println("\t var lastName = document.forms[0].lastName.value;");
		out.println("\t if(firstName == \"\"){");
		out.println("\t     alert(\"Please enter your first name.\");");
		out.println("\t     return false;");
		out.println("\t     }");
		out.println("\t if(lastName == \"\"){");
		out.println("\t     alert(\"Please enter your last name.\");");
		out.println("\t     return false;");
		out.println("\t     }");
		out.println("\t if(isNotAlphabets(firstName)){");
		out.println("\t     alert(\"The first name field contains invalid characters or spaces. Please re-enter your first name again.\");");
		out.println("\t     return false;");
		out.println("\t     }");
		out.println("\t if(isNotAlphabets(lastName)){");
		out.println("\t     alert(\"The last name field contains invalid characters or spaces. Please re-enter your last name again.\");");
		out.println("\t     return false;");
		out.println("\t     }");
		out.println("\t return true;");
		out.println("    }");
		out.println("");
		out.println("// Alphabets function");
		// Each one-character substring is compared by string order against the ranges a–z and A–Z.
		// Any other character, such as a space, a digit, a hyphen or an accented letter, returns
		// true; for example "Anne-Marie" fails at '-'. An empty string returns false, but
		// isFullName has already rejected empty names.
		out.println("function isNotAlphabets(str){");
		out.println("    for (var i = 0; i < str.length; i++){");
		out.println("\t     var ch = str.substring(i, i + 1);");
		out.println("\t     if((ch < \"a\" || \"z\" < ch) && (ch < \"A\" || \"Z\" < ch)){");
		out.println("\t         return true;");
		out.println("\t\t }");
		out.println("\t     }");
		out.println("\t  return false;");
		out.println("     }");		
		out.println("</SCRIPT>");
		out.println("</HEAD>");
		out.println("<body bgcolor=\"#fffff\">");
		ProdHtmlGen.linksToPages(out);		
		out.println("<p><b><font size=\"6\">User Profile</font></b></p>");
		// The login is shown as text and not as an input, so the form itself posts no login field.
		out.println("<FORM ACTION=\""+Config.servletUrl+"UserProfileChangeServlet\" METHOD=POST>");
		out.println("  <table width=\"59%\" border=\"1\" bgcolor=\"#CCCCCC\" bordercolor=\"#CCCCCC\">");
		out.println("    <tr> ");
		out.println("      <td width=\"34%\" height=\"24\"><b>Login Name:</b></td>");
		out.println("      <td colspan=\"3\" height=\"24\"> <b>"+escapeHtml(login)+" </b></td>");
		out.println("    </tr>");
		out.println("    <tr> ");
		out.println("      <td width=\"34%\" height=\"20\"><b></b></td>");
		out.println("      <td height=\"20\" colspan=\"3\"><b></b></td>");
		out.println("    </tr>");
		out.println("    <tr> ");
		out.println("      <td width=\"34%\" height=\"38\"><b>First Name:</b></td>");
		out.println("      <td height=\"38\" colspan=\"3\"> <b> ");
		// escapeHtml also turns '"' into &quot;, so a stored value such as O"Brien cannot end the
		// value attribute early.
		out.println("        <input name=\"firstName\" value=\""+escapeHtml(firstName)+"\" size=\"20\" maxlength=\"20\">");
		out.println("        </b></td>");
		out.println("    </tr>");
		out.println("    <tr> ");
		out.println("      <td width=\"34%\" height=\"41\"><b>Last Name:</b></td>");
		out.println("      <td height=\"41\" colspan=\"3\"> <b> ");
		out.println("        <input name=\"lastName\"  value=\""+escapeHtml(lastName)+"\" size=\"20\" maxlength=\"20\">");
		out.println("        </b></td>");
		out.println("    </tr>");
		out.println("    <tr> ");
		out.println("      <td width=\"34%\" height=\"36\"><b>Email:</b></td>");
		out.println("      <td height=\"36\" colspan=\"3\"> <b> ");
		out.println("        <input name=\"email\"  value=\""+escapeHtml(email)+"\" size=\"30\" maxlength=\"30\">");
		out.println("        </b></td>");
		out.println("    </tr>");
		out.println("    <tr> ");
		out.println("      <td width=\"34%\" height=\"25\"><b>Gender:</b></td>");
		out.println("      <td colspan=\"2\" height=\"25\"> <b> ");
		// maleSelected and femaleSelected are either empty or the word checked, chosen from the
		// gender value above, so only one of the two buttons is checked.
		out.println("        <input type=radio name=gender value=\"Male\""+maleSelected+">");
		out.println("        Male </b></td>");
		out.println("      <td width=\"47%\" height=\"25\"> <b> ");
		out.println("        <input type=radio name=gender value=\"Female\""+femaleSelected+">");
		out.println("        Female</b></td>");
		out.println("    </tr>");
		out.println("    <tr> ");
		out.println("      <td width=\"34%\" height=\"50\"><b>Address</b></td>");
		out.println("      <td colspan=\"3\" height=\"50\"> <b> ");
		out.println("        <input type=\"text\" name=\"address\" value=\""+escapeHtml(address)+"\" size=\"40\" maxlength=\"100\">");
		out.println("        </b></td>");
		out.println("    </tr>");
		out.println("    <tr> ");
		out.println("      <td width=\"34%\" height=\"25\"><b>City:</b></td>");
		out.println("      <td colspan=\"3\" height=\"25\"> <b> ");
		out.println("        <select name=\"city\">");
		out.println("          <OPTION value=\"\">[Select One] ");
		out.println("          <OPTION value=\"Ahmedabad\">Ahmedabad ");
		out.println("          <OPTION value=\"Bangalore\">Bangalore ");
		out.println("          <OPTION value=\"Baroda\">Baroda ");
		out.println("          <OPTION value=\"Bhopal\">Bhopal ");
		out.println("          <OPTION value=\"Bhubaneshwar\">Bhubaneshwar ");
		out.println("          <OPTION value=\"Calcutta\">Calcutta ");
		out.println("          <OPTION value=\"Chandigarh\">Chandigarh ");
		out.println("          <OPTION value=\"Chennai\">Chennai ");
		out.println("          <OPTION value=\"Cochin\">Cochin ");
		out.println("          <OPTION value=\"Coimbatore\">Coimbatore ");
		out.println("          <OPTION value=\"Delhi\">Delhi ");
		out.println("          <OPTION value=\"Goa\">Goa ");
		out.println("          <OPTION value=\"Hyderabad\">Hyderabad ");
		out.println("          <OPTION value=\"Kanpur\">Kanpur ");
		out.println("          <OPTION value=\"Indore\">Indore ");
		out.println("          <OPTION value=\"Jaipur\">Jaipur ");
		out.println("          <OPTION value=\"Lucknow\">Lucknow ");
		out.println("          <OPTION value=\"Ludhiana\">Ludhiana ");
		out.println("          <OPTION value=\"Madurai\">Madurai ");
		out.println("          <OPTION value=\"Mumbai\">Mumbai ");
		out.println("          <OPTION value=\"Nagpur\">Nagpur ");
		out.println("          <OPTION value=\"NOIDA\">NOIDA ");
		out.println("          <OPTION value=\"Patna\">Patna ");
		out.println("          <OPTION value=\"Pune\">Pune ");
		out.println("          <OPTION value=\"Surat\">Surat ");
		out.println("          <OPTION value=\"Varanasi\">Varanasi ");
		out.println("          <OPTION value=\"Vishakapatnam\">Vishakapatnam ");
		out.println("        </select>");
		out.println("        </b></td>");
		out.println("    </tr>");
		out.println("    <tr> ");
		out.println("      <td width=\"34%\" height=\"13\"><b></b></td>");
		out.println("      <td colspan=\"3\" height=\"13\"><b></b></td>");
		out.println("    </tr>");
		out.println("    <tr> ");
		out.println("      <td width=\"34%\" height=\"25\"><b><font color=\"#FF0000\">Change Password</font></b></td>");
		out.println("      <td colspan=\"3\" height=\"25\"><b></b></td>");
		out.println("    </tr>");
		out.println("    <tr> ");
		out.println("      <td width=\"34%\" height=\"25\"><b>Old Password:</b></td>");
		out.println("      <td colspan=\"3\" height=\"25\"><b>");
		// All three password fields start empty. Leaving them empty submits the profile without a
		// password change, following the script rules above.
		out.println("        <input name=\"oldPassword\" type=\"password\" size=\"20\" maxlength=\"20\">");
		out.println("        </b></td>");
		out.println("    </tr>");
		out.println("    <tr> ");
		out.println("      <td width=\"34%\" height=\"25\"><b>New Password:</b></td>");
		out.println("      <td colspan=\"3\" height=\"25\"><b>");
		out.println("        <input name=\"newPassword1\" type=\"password\" size=\"20\" maxlength=\"20\">");
		out.println("        </b></td>");
		out.println("    </tr>");
		out.println("    <tr> ");
		out.println("      <td width=\"34%\" height=\"26\"><b>Re-Enter New Password:</b></td>");
		out.println("      <td colspan=\"3\" height=\"26\"><b>");
		out.println("        <input name=\"newPassword2\" type=\"password\" size=\"20\" maxlength=\"20\">");
		out.println("        </b></td>");
		out.println("    </tr>");
		out.println("  </table>");
		// As on loginPage, this is a plain button, and the form is posted only by validate().
		out.println("  <input type=\"button\" name=\"Register\" value=\"submit\" onclick=\"validate()\">");
		out.println("  <input type=\"reset\" name=\"changeProfileForm\" value=\"Reset\">");
		out.println("</FORM>");
		out.println("</body>");
		out.println("</html>");
		out.close();
	}

	/**
	 * Message page for a password mismatch; like the other message pages it closes the writer when
	 * done.
	 */
	public static void passwordDoNotMatch(PrintWriter out, String login)
	{
		out.println("<HTML><HEAD>");
		out.println("<TITLE>Password do Not Match</TITLE>");
		out.println("<meta http-equiv=\"Content-Type\" content=\"text/html\"; charset=iso-8859-1\">");		
		out.println("</HEAD>");
		out.println("<body bgcolor=\"#fffff\">");
		ProdHtmlGen.linksToPages(out);		
		out.println("<h3>Your password do not match.</h3>");
		out.println("<h3>Try again with correct password.</h3>");
		out.println("</BODY></HTML>");
		out.close(); 
	}
  
	/**
	 * Lists the seller's ended auctions with their winners, six columns per row, and adds a rating
	 * link or notice for each row. A null result set is treated as having no rows. The writer is
	 * left open.
	 */
	public static void queryOnePage(PrintWriter out, ResultSet rs, String login)
	{
		out.println("<html><head><title>User Successful Auctions</title>");
		out.println("<meta http-equiv=\"Content-Type\" content=\"text/html\"; charset=iso-8859-1\"></head>");
		out.println("<body bgcolor=\"#fffff\">");
		ProdHtmlGen.linksToPages(out);		
		try{
			boolean isResultSet;
			if(rs == null){
				isResultSet=false;
				System.out.println("test");
			}
			else{
				// This first next() moves to the first row. The do-while below prints the current
				// row before moving on, so the first row is not skipped and the loop ends when
				// next() returns false.
				isResultSet = rs.next();
			}
			if(isResultSet){
				String row = "<tr>";
				row = row+"<td><b>Product ID</b></td>";
				row = row+"<td><b>Product Name</b></td>";
				row = row+"<td><b>Winner Login</b></td>";
				row = row+"<td><b>Winning Bid</b></td>";
				row = row+"<td><b>Winner Email</b></td>";
				row = row+"<td><b>Winner Address</b></td>";
				row = row+"</tr>";
				// The table and its header are written only when there is at least one row;
				// otherwise only the message in the else branch is shown.
				out.println("<table width=\"100%\">");
				out.println(row);
				do{ 
					row = "<tr>";
					row = row + "<td>"+escapeHtml(rs.getString(1))+"</td>"; // product id
					row = row + "<td>"+escapeHtml(rs.getString(2))+"</td>"; // product name
					// The winner login is used twice: URL-encoded in the query string and
					// HTML-escaped in the link text. For example, "bob smith" becomes bob+smith in
					// the link and stays bob smith on screen.
					row = row + "<td>"+"<a href=\""+Config.servletUrl+"UserRatingServlet?userLogin="+encodeUrl(rs.getString(3))+"\">"+escapeHtml(rs.getString(3))+"</a>"+"</td>"; // winner login
					row = row + "<td>"+escapeHtml(rs.getString(4))+"</td>"; // winning bid
					row = row + "<td>"+escapeHtml(rs.getString(5))+"</td>"; // winner email
					row = row + "<td>"+escapeHtml(rs.getString(6))+"</td>"; // winner address
					// Each row makes a separate call to SharedObjects.qe with the product id to
					// get the seller's rating status for that sale.
					String feedbackFlag = SharedObjects.qe.sellerRatedWinnerAs(rs.getString(1));
					System.out.println("rating status="+feedbackFlag);
					if(feedbackFlag.equals("noEntry")||feedbackFlag.equals("notRated")){
						if(feedbackFlag.equals("notRated")){
							// The href is unquoted, so the encoded values must not contain spaces
							// or '>'. encodeUrl guarantees this. The &amp; separators are decoded
							// to & by the browser.
							row = row + "<td><A href="+Config.servletUrl+"UserFeedbackServlet?productId="+encodeUrl(rs.getString(1))+
							"&amp;sellerLogin="+encodeUrl(login)+"&amp;winnerLogin="+encodeUrl(rs.getString(3))+"&amp;toDo=update>Rate Winner</A></td>";
						}
						else{
							// The seller is always the current login here, and the winner comes
							// from column 3 of the row.
							row = row + "<td><A href="+Config.servletUrl+"UserFeedbackServlet?productId="+encodeUrl(rs.getString(1))+
							"&amp;sellerLogin="+encodeUrl(login)+"&amp;winnerLogin="+encodeUrl(rs.getString(3))+"&amp;toDo=insert>Rate Winner</A></td>";
						}
					}
					else{
						// The rating cell is still written when a rating exists, so every row
						// keeps the same number of cells.
						row = row + "<td><span style=\"color:red\">You already rated</span></td>";
					}
					row = row + "</tr>";
					out.println(row);
				}
				while(rs.next());				
			}
			else{
				out.println("<b><c>There are no successful auction.</c></b>");
			}
		}
		catch(SQLException se){			
		}
		out.println("</table>");	  
	}

	/**
	 * Lists the seller's unsuccessful auctions, four columns per row, each with a link to
	 * AuctionRevivalServlet. Null and empty result sets are handled as in queryOnePage, and the
	 * writer is left open.
	 */
	public static void queryTwoPage(PrintWriter out, ResultSet rs)
	{
		out.println("<html><head><title>User Unsuccessful Auctions</title></head>");
		out.println("<body bgcolor=\"#fffff\">");
		ProdHtmlGen.linksToPages(out);
		try{
			boolean isResultSet;
			if(rs == null){
				isResultSet=false;
				System.out.println("test");
			}
			else{
				// As in queryOnePage, this first next() positions on the first row for the
				// do-while.
				isResultSet = rs.next();
			}
			if(isResultSet){				
				String row = "<tr>";
				row = row+"<td><b>Product ID</b></td>";
				row = row+"<td><b>Product Name</b></td>";				
				row = row+"<td><b>Start Date</b></td>";
				row = row+"<td><b>End Date</b></td>";
				row = row+"</tr>";
				out.println("<table width=\"100%\">");
				out.println(row);
				do{ 
					row = "<tr>";
					row = row+"<td>"+escapeHtml(rs.getString(1))+"</td>"; // product id
					row = row+"<td>"+escapeHtml(rs.getString(2))+"</td>"; // product name
					row = row+"<td>"+escapeHtml(rs.getString(3))+"</td>"; // start date
					row = row+"<td>"+escapeHtml(rs.getString(4))+"</td>"; // end date
					// The product id is URL-encoded because the href is unquoted; encodeUrl turns
					// spaces into '+' and '>' into %3E, so the attribute cannot end early.
					row = row+"<td><A href="+Config.servletUrl+"AuctionRevivalServlet?productId="+encodeUrl(rs.getString(1))+">revive</A></td>"; 
				  	row = row+"</tr>";
					out.println(row);
				}
				while(rs.next());
			}
			else{
				out.println("<b><c>There are no unsuccessful auctions.</c></b>");
			}
		}
		catch(SQLException se){			
		}
		out.println("</table>");	  
	}

	/**
	 * Merges two result sets into one table of current auctions. rs1 rows carry seven columns,
	 * including a bidder and amount; rs2 rows carry five, with dashes shown for the missing bid.
	 * Each set is advanced once before the header so the table is opened only if either set has a
	 * row.
	 */
	public static void queryThreePage(PrintWriter out, ResultSet rs1, ResultSet rs2)
	{
		out.println("<html><head><title>User Current Auctions</title></head>");
		out.println("<body bgcolor=\"#fffff\">");
		ProdHtmlGen.linksToPages(out);		
		boolean isResultSet1=false, isResultSet2=false;
		try{
			if(rs1 == null){
				isResultSet1=false;
				System.out.println("test");
			}
			else{
				isResultSet1 = rs1.next();
			}
			if(rs2 == null){
				isResultSet2=false;
			}
			else{
				isResultSet2 = rs2.next();
			}			
			// The header is printed when either set has rows. The rows from rs1 always come before
			// those from rs2.
			if(isResultSet1||isResultSet2){
				String row = "<tr>";
				row = row+"<td><b>Product ID</b></td>";
				row = row+"<td><b>Product Name</b></td>";
				row = row+"<td><b>Start Date</b></td>";
				row = row+"<td><b>Closing Date</b></td>";
				row = row+"<td><b>Location</b></td>";
				row = row+"<td><b>Bidder Login</b></td>";
				row = row+"<td><b>Bid Amount</b></td>";
				row = row+"</tr>";
				out.println("<table width=\"100%\">");
				out.println(row);
				// rs1 holds the auctions together with their current bid
				if(isResultSet1){
					do{
						row = "<tr>";
						//bid info
						row = row+"<td><A href="+Config.servletUrl+"BidServlet?productId="+encodeUrl(rs1.getString(1))+">"+escapeHtml(rs1.getString(1))+"</A></td>";
						row = row+"<td><A href="+Config.servletUrl+"BidServlet?productId="+encodeUrl(rs1.getString(1))+">"+escapeHtml(rs1.getString(2))+"</A></td>"; // prod name
						row = row+"<td>"+escapeHtml(rs1.getString(3))+"</td>"; //start date
						row = row+"<td>"+escapeHtml(rs1.getString(4))+"</td>"; // end date
						row = row+"<td>"+escapeHtml(rs1.getString(5))+"</td>"; //location
						// Column 6 is the bidder's login; it links to that user's ratings, in the
						// same encoded-and-escaped form used in queryOnePage.
						row = row+"<td>"+"<a href=\""+Config.servletUrl+"UserRatingServlet?userLogin="+encodeUrl(rs1.getString(6))+"\">"+escapeHtml(rs1.getString(6))+"</a>"+"</td>";
						row = row+"<td>"+escapeHtml(rs1.getString(7))+"</td>"; //currentBidAmount
						row = row+"</tr>";
						out.println(row);
					}
					while(rs1.next());
				}
				// rs2 has product info
				if(isResultSet2){
					do{
						row = "<tr>";
						//product info
						row = row+"<td><A href="+Config.servletUrl+"BidServlet?productId="+encodeUrl(rs2.getString(1))+">"+escapeHtml(rs2.getString(1))+"</A></td>";
						row = row+"<td><A href="+Config.servletUrl+"BidServlet?productId="+encodeUrl(rs2.getString(1))+">"+escapeHtml(rs2.getString(2))+"</A></td>";
						row = row+"<td>"+escapeHtml(rs2.getString(3))+"</td>";
						row = row+"<td>"+escapeHtml(rs2.getString(4))+"</td>";
						row = row+"<td>"+escapeHtml(rs2.getString(5))+"</td>";
						// The two dashes fill the bidder and amount columns so rs2 rows line up
						// with the seven-column header.
						row = row+"<td>-"+"</td>";
						row = row+"<td>-"+"</td>";
						row = row+"</tr>";
						out.println(row);					
					}
					while(rs2.next());
				}
			}
			else{
				out.println("<b><c>There are no current auctions.</c></b>");
			}
		}
		catch(SQLException se){
			System.out.println("i am god:error sql");
		}
		out.println("</table>");	  
	}

	/**
	 * Lists the auctions the user has bid on, five columns per row, with the id and name both
	 * linking to BidServlet. Null and empty input are handled as in queryOnePage, and the writer
	 * is left open.
	 */
	public static void queryFourPage(PrintWriter out, ResultSet rs)
	{
		out.println("<html><head><title>Bids Placed</title></head>");
		out.println("<body bgcolor=\"#fffff\">");
		ProdHtmlGen.linksToPages(out);		
		try{
			boolean isResultSet;
			if(rs == null){
				isResultSet=false;
				System.out.println("test");
			}
			else{
				isResultSet = rs.next();		
			}
			if(isResultSet){
				String row = "<tr>";
				row = row+"<td><b>Product ID</b></td>";
				row = row+"<td><b>Product Name</b></td>";
				row = row+"<td><b>Location</b></td>";
				row = row+"<td><b>Closing Date</b></td>";
				row = row+"<td><b>Bid Amount</b></td>";
				row = row+"</tr>";
				out.println("<table width=\"100%\">");
				out.println(row);
				do{
					row = "<tr>";
					//bid info
					row = row+"<td><A href="+Config.servletUrl+"BidServlet?productId="+encodeUrl(rs.getString(1))+">"+escapeHtml(rs.getString(1))+"</A></td>";
					row = row+"<td><A href="+Config.servletUrl+"BidServlet?productId="+encodeUrl(rs.getString(1))+">"+escapeHtml(rs.getString(2))+"</A></td>";
					row = row+"<td>"+escapeHtml(rs.getString(3))+"</td>"; //location
					row = row+"<td>"+escapeHtml(rs.getString(4))+"</td>"; // end date
					row = row+"<td>"+escapeHtml(rs.getString(5))+"</td>"; //currentBidAmount
					row = row+"</tr>";
					out.println(row);
				}
				while(rs.next());
			}
			else{
				out.println("<b><c>There are currently no bid placed on any item.</c></b>");
			}
		}
		catch(SQLException se){			
		}
		out.println("</table>");	  
	}

	/**
	 * Lists the auctions the user has won, with seller details and a rating link per row. It
	 * mirrors queryOnePage with the roles swapped: the seller login comes from column 4 and the
	 * current login is the winner.
	 */
	public static void queryFivePage(PrintWriter out, ResultSet rs, String login)
	{
		out.println("<html><head><title>Auctions Won</title></head>");
		out.println("<body bgcolor=\"#fffff\">");
		ProdHtmlGen.linksToPages(out);		
		// row is declared before the try block, but each use assigns it fresh, so it carries
		// nothing between rows.
		String row = null; 
		try{
			boolean isResultSet;
			if(rs == null){
				isResultSet=false;
				System.out.println("test");
			}
			else{
				isResultSet = rs.next();
			}
			if(isResultSet){
				row = "<tr>";
				row = row+"<td><b>Product ID</b></td>";
				row = row+"<td><b>Product Name</b></td>";
				row = row+"<td><b>Bid Value</b></td>";
				row = row+"<td><b>Seller Login</b></td>";
				row = row+"<td><b>Seller Email</b></td>";
				row = row+"<td><b>Seller Address</b></td>";
				row = row+"</tr>";
				out.println("<table width=\"100%\">");
				out.println(row);
				do{
					row = "<tr>";
					row = row+"<td>"+escapeHtml(rs.getString(1))+"</td>";   //prodId
					row = row+"<td>"+escapeHtml(rs.getString(2))+"</td>"; // prod name
					row = row+"<td>"+escapeHtml(rs.getString(3))+"</td>"; //current winning bid
					row = row+"<td>"+"<a href=\""+Config.servletUrl+"UserRatingServlet?userLogin="+encodeUrl(rs.getString(4))+"\">"+escapeHtml(rs.getString(4))+"</a>"+"</td>"; // seller login
					row = row+"<td>"+escapeHtml(rs.getString(5))+"</td>"; // seller email
					row = row+"<td>"+escapeHtml(rs.getString(6))+"</td>"; //seller address
					// The status comes from winnerRatedSellerAs rather than sellerRatedWinnerAs.
					// The three outcomes are the same as in queryOnePage: "notRated" gives update,
					// "noEntry" gives insert, and anything else shows the notice.
					String feedbackFlag = SharedObjects.qe.winnerRatedSellerAs(rs.getString(1));
					if(feedbackFlag.equals("noEntry")||feedbackFlag.equals("notRated")){
						if(feedbackFlag.equals("notRated")){
							row = row + "<td><A href="+Config.servletUrl+"UserFeedbackServlet?productId="+encodeUrl(rs.getString(1))+
							"&amp;sellerLogin="+encodeUrl(rs.getString(4))+"&amp;winnerLogin="+encodeUrl(login)+"&amp;toDo=update>Rate Seller</A></td>";
						}
						else{
							row = row + "<td><A href="+Config.servletUrl+"UserFeedbackServlet?productId="+encodeUrl(rs.getString(1))+
							"&amp;sellerLogin="+encodeUrl(rs.getString(4))+"&amp;winnerLogin="+encodeUrl(login)+"&amp;toDo=insert>Rate Seller</A></td>";
						}
					}
					else{
						row = row + "<td><span style=\"color:red\">You already rated</span></td>";
					}
					row = row+"</tr>";
					out.println(row);
				}
				while(rs.next());
			}
			else{
				out.println("<b><c>There are currently no bid placed on any item.</c></b>");
			}
		}
		catch(SQLException se){			
		}
		out.println("</table>");	  
	}

	/**
	 * The role is chosen by comparing sellerLogin with the current login, so sellerLogin must not
	 * be null. When they are equal, the user rates the winner; otherwise the form rates the
	 * seller.
	 */
	public static void feedbackForm(String prodId, String sellerLogin, String winnerLogin, String login, String toDo, PrintWriter out)
	{
		String type, typeS; 
		if(sellerLogin.equals(login)){
			// type becomes the name of the radio group below, so the name of the posted parameter
			// itself tells which side gave the rating.
			type = "sellerRatedWinnerAs";
			typeS = "Winner";
		}
		else { 
			typeS = "Seller"; 
			type = "winnerRatedSellerAs"; 
		} 
		out.println("<html><head><title>Feedback Form</title></head>");
		out.println("<body bgcolor=\"#fffff\">");
		ProdHtmlGen.linksToPages(out);		
		out.println("<FORM ACTION=\""+Config.servletUrl+"UserFeedbackServlet\" method =\"POST\">");
		// The ids travel through the POST as hidden fields. They are escaped so that a quote or
		// '>' in a value cannot break out of the value attribute.
		out.println("<input name=\"productId\" type=\"hidden\" value=\""+escapeHtml(prodId)+"\">");
		out.println("<input name=\"winnerLogin\" type=\"hidden\" value=\""+escapeHtml(winnerLogin)+"\">");
		out.println("<input name=\"sellerLogin\" type=\"hidden\" value=\""+escapeHtml(sellerLogin)+"\">");
		out.println("<input name=\"toDo\" type=\"hidden\" value=\""+escapeHtml(toDo)+"\">");
		out.println("<table>");
			out.println("<tr>");
				out.println("<td> Product ID:</td>");
				out.println("<td>"+escapeHtml(prodId)+"</td>");
			out.println("</tr>");
			out.println("<tr>");
				out.println("<td> Seller Login:</td>");
				out.println("<td>"+escapeHtml(sellerLogin)+"</td>");
			out.println("</tr>");
			out.println("<tr>");
				out.println("<td> Winner Login:</td>");
				out.println("<td>"+escapeHtml(winnerLogin)+"</td>");
			out.println("</tr>");
		out.println("Rate "+typeS+":<br>");
		out.println("<input type=\"radio\" name=\""+type+"\" value=\"good\"> <strong>Good</strong><br>");
		// neutral is checked by default, so a submitted form always carries one of the three
		// values.
		out.println("<input type=\"radio\" name=\""+type+"\" value=\"neutral\" checked> <strong>neutral</strong><br>");
		out.println("<input type=\"radio\" name=\""+type+"\" value=\"bad\"> <strong>Bad</strong><br>");
		out.println("  <input type=\"submit\" name=\"Feedback\" value=\"submit\">");
		out.println("</FORM>");
		out.println("</BODY></HTML>");
		out.close(); 
	}	

	/**
	 * Shows one user's ratings from two result sets in a single table, one row per rating. In both
	 * sets column 1 is the product id, column 2 the login and column 3 the rating. The writer is
	 * left open.
	 */
	public static void generalUserRatingTable(PrintWriter out, ResultSet rs1, ResultSet rs2)
	{
		out.println("<html><head><title>User Current Auctions</title></head>");
		out.println("<body bgcolor=\"#fffff\">");
		ProdHtmlGen.linksToPages(out);
                System.out.println("page gen class now!!! final hurdle to cross");		
		boolean isResultSet1=false, isResultSet2=false;
		try{
			System.out.println("page gen class now!!! final hurdle to cross");
		
			if(rs1 == null){
				isResultSet1=false;
				System.out.println("test");
			}
			else{
				isResultSet1 = rs1.next();
			}
			if(rs2 == null){
				isResultSet2=false;
			}
			else{
				isResultSet2 = rs2.next();
			}			
			System.out.println("page gen class now!!! final hurdle to cross 3 then done");
			// As in queryThreePage, both sets were advanced once beforehand, and the header
			// appears only if either has a row.
			if(isResultSet1||isResultSet2){
				String row = "<tr>";
				row = row+"<td><b>User Login</b></td>";
				row = row+"<td><b>Product Id</b></td>";
				row = row+"<td><b>Good</b></td>";
				row = row+"<td><b>Neutral</b></td>";
				row = row+"<td><b>Bad</b></td>";
				row = row+"</tr>";
				out.println("<table width=\"100%\">");
				out.println(row);
				if(isResultSet1){
					do{
						String good="-"; String neutral="-"; String bad="-";
						row = "<tr>";
						// The login from column 2 is printed before the product id from column 1,
						// to match the header order.
						row = row + "<td>"+escapeHtml(rs1.getString(2))+"</td>";// user login
						row = row + "<td>"+escapeHtml(rs1.getString(1))+"</td>";// prod id
						// Only the exact strings "good" and "neutral" are matched; any other
						// rating value marks the Bad column. For example, "neutral" gives the
						// cells -, *, -.
						if(rs1.getString(3).equals("good")){
							good = "*";
						}
						else if(rs1.getString(3).equals("neutral")){
							neutral = "*";
						}
						else{
							bad = "*";
						}
						// rs1 rows show their marks in red, while the rs2 rows below are centred,
						// so the two sets look different within the same table.
						row = row + "<td><span style=\"color:red\">"+good+"</span></td>";
						row = row + "<td><span style=\"color:red\">"+neutral+"</span></td>";
						row = row + "<td><span style=\"color:red\">"+bad+"</span></td>";
						row = row + "</tr>";
						out.println(row);
					}
					while(rs1.next());
				}
				if(isResultSet2){
					do{
						String good="-"; String neutral="-"; String bad="-";
						row = "<tr>";
						row = row+"<td>"+escapeHtml(rs2.getString(2))+"</td>";
						row = row + "<td>"+escapeHtml(rs2.getString(1))+"</td>";// prod id
						if(rs2.getString(3).equals("good")){
							good = "*";
						}
						else if(rs2.getString(3).equals("neutral")){
							neutral = "*";
						}
						else{
							bad = "*";
						}
						row = row + "<td><center>"+good+"</center></td>";
						row = row + "<td><center>"+neutral+"</center></td>";
						row = row + "<td><center>"+bad+"</center></td>";
						row = row+"</tr>";
						out.println(row);					
					}
					while(rs2.next());
				}
			}
			else{
				out.println("<b><c>This user has not yet been rated.</c></b>");
			}
		}
		catch(SQLException se){
			System.out.println("i am god:error sql..line no.783");
		}
		out.println("</table>");	  
	}

	/**
	 * Unlike the other message pages, this one skips linksToPages, so the error page has no links.
	 * It closes the writer.
	 */
	public static void sqlErrorMessage(PrintWriter out)
	{
		out.println("<HTML><HEAD>");
		out.println("<TITLE>Connection Problem</TITLE>");
		out.println("</HEAD>");
		out.println("<body bgcolor=\"#fffff\">");
		out.print("<h3>There is some problem with the connection.</h3>");
		out.println("<h3>Try after some time.</h3>");
		out.println("</BODY></HTML>");
		out.close(); 
	}

	/**
	 * Message page confirming logout; it closes the writer.
	 */
	public static void logoutUser(PrintWriter out)
	{
		out.println("<HTML><HEAD>");
		out.println("<TITLE>Logout</TITLE>");
		out.println("</HEAD>");
		out.println("<body bgcolor=\"#fffff\">"); 
		ProdHtmlGen.linksToPages(out);
		out.println("<h3>You Have Been Logged Out Successfully</h3>");
		out.println("</BODY></HTML>");
		out.close(); 
	}

	/**
	 * Main menu for a logged-in user. The login is escaped because it is shown inside the
	 * greeting.
	 */
	public static void userMainPage(PrintWriter out, String login)
	{
		System.out.println("inside metyhod userMainpage");
		out.println("<html><head><title>User Main Page</title></head>");
		out.println("<body bgcolor=\"#fffff\">");
		ProdHtmlGen.linksToPages(out);
		out.println("<h3>hi!<span style=\"color:red\"><i><b> "+escapeHtml(login)+"</b></i></span>. Welcome to your personal page.<h3><br>");
		// The link texts for query numbers 1 to 5 describe the same lists as the titles of
		// queryOnePage through queryFivePage.
		out.println("<a href=\""+Config.servletUrl+"UserQueryServlet?queryNumber=1\">View All your successful auctions </a><br>");
		out.println("<a href=\""+Config.servletUrl+"UserQueryServlet?queryNumber=2\">View All your Unsuccessful auctions </a><br>");
		out.println("<a href=\""+Config.servletUrl+"UserQueryServlet?queryNumber=3\">View All your current auctions </a><br>");
		out.println("<a href=\""+Config.servletUrl+"UserQueryServlet?queryNumber=4\">View All auctions you have placed bid on </a><br>");
		out.println("<a href=\""+Config.servletUrl+"UserQueryServlet?queryNumber=5\">View All auctions you have won </a><br>");
		out.println("<a href=\""+Config.servletUrl+"UserProfileChangeServlet\">View and change your profile </a><br>");
		// The two BrowseServlet links differ only in whereFrom, browse or sell; both start from
		// parentName=Product.
		out.println("<a href=\""+Config.servletUrl+"BrowseServlet?whereFrom=browse&parentName=Product\">Bid on Products </a><br>");
		out.println("<a href=\""+Config.servletUrl+"BrowseServlet?whereFrom=sell&parentName=Product\">Place Auction </a><br>");
		out.println("<a href=\""+Config.servletUrl+"SearchServlet\">Search </a><br>");
		out.println("<a href=\""+Config.servletUrl+"LogoutServlet\">Logout </a><br>");
                out.println("</BODY></HTML>");
		out.close(); 
	}

	/**
	 * Confirmation page after a profile change, linking back to UserMainServlet; it closes the
	 * writer.
	 */
	public static void profileSuccessfullyChanged(PrintWriter out)
	{
		out.println("<HTML><HEAD>");
		out.println("<TITLE>Profile Changed</TITLE>");
		out.println("</HEAD>");
		out.println("<body bgcolor=\"#fffff\">");
		ProdHtmlGen.linksToPages(out);
                out.println("<h3>You profile have been successfully changed.</h3>");
		out.println("<A href=\""+Config.servletUrl+"UserMainServlet\">Click here</a> to go back to main page.");
		out.println("</BODY></HTML>");
		out.close(); 
	}

	// Encodes a value for use as a URL query parameter; null stays null
	private static String encodeUrl(String text)
	{
		// Returning null keeps null input visible: Java string concatenation writes a null
		// reference as the text "null", so a null column ends up as "null" in the link.
		if(text == null){
			return null;
		}
		try{
			// ISO-8859-1 matches the charset the pages declare. Spaces become '+', and '&', '>'
			// and quotes become %-codes; for example "a&b c" becomes a%26b+c, so an encoded value
			// cannot end an unquoted href or add a query parameter.
			return URLEncoder.encode(text, "ISO-8859-1");
		}
		catch(UnsupportedEncodingException e){
			// Every Java platform is required to support ISO-8859-1, so this fallback is not
			// reached in practice; it escapes the text for HTML instead.
			return escapeHtml(text);
		}
	}

	// Escapes characters that have a special meaning in HTML; null stays null
	static String escapeHtml(String text)
	{
		// Null is returned as null, and when concatenated into the page it prints as "null", as
		// with encodeUrl.
		if(text == null){
			return null;
		}
		// The method has package access, so other classes in the same package can call it too.
		StringBuffer escaped = new StringBuffer();
		for(int i = 0; i < text.length(); i++){
			char c = text.charAt(i);
			// Only these five characters are replaced; all others are copied unchanged. For
			// example, Tom's <b> becomes Tom&#39;s &lt;b&gt;. Because '&' is escaped as well, text
			// that is already escaped is escaped again: &amp; becomes &amp;amp;.
			switch(c){
				case '<': escaped.append("&lt;"); break;
				case '>': escaped.append("&gt;"); break;
				case '&': escaped.append("&amp;"); break;
				case '"': escaped.append("&quot;"); break;
				case '\'': escaped.append("&#39;"); break;
				default: escaped.append(c);
			}
		}
		return escaped.toString();
	}
}//end class
