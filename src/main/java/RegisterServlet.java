/*
 * Registers a new user from a POST. It checks the chosen login and email against the database,
 * generates a random password and mails it, and stores the user only when the mail was sent.
 * Between attempts, the ten form values are kept in the HTTP session under "registration" as a
 * String array. This lets a retry form that sends whereFrom resubmit only the login or email and
 * take every other field from the session. When the login or email is taken, the matching retry
 * page is written and the submitted details are saved for the next attempt.
 */
import java.io.IOException;
import java.io.PrintWriter;
import java.security.SecureRandom;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

//----------------------------------------------------
//registeration servlet
//----------------------------------------------------

public class RegisterServlet extends HttpServlet{
	
	public String login1,firstName1,lastName1,email1,gender1;
	public String address1,city1,day1,month1,year1;
	public boolean repeat=true;
	/**
	 * One shared SecureRandom serves every generated password.
	 */
	private static final SecureRandom PASSWORD_RANDOM = new SecureRandom();
	//-------- do post ----------
	public void doPost(HttpServletRequest req,HttpServletResponse res) throws ServletException,IOException{
		res.setContentType("text/html");
		String login=req.getParameter("userLogin");
		String firstName=req.getParameter("firstName");
		String lastName=req.getParameter("lastName");
		String email=req.getParameter("email");
		String gender=req.getParameter("gender");
		String address=req.getParameter("address");
		String city=req.getParameter("city");
		String day=req.getParameter("day");
		String month=req.getParameter("month");
		String year=req.getParameter("year");
		String whereFrom=req.getParameter("whereFrom");
		String test="test";
		// A request without whereFrom is a first submission, so repeat is true; a request that
		// carries it comes from a retry form.
		boolean repeat = whereFrom == null;
		// the applicant's data kept in this browser's session for the retry forms
		HttpSession session=req.getSession();
		// Layout of the kept array: login, first name, last name, email, gender, address, city,
		// day, month, year; on the first visit it is a fresh array of ten nulls.
		String[] kept=(String[])session.getAttribute("registration");
		if(kept==null)
			kept=new String[10];
		String login1=kept[0],firstName1=kept[1],lastName1=kept[2],email1=kept[3],gender1=kept[4];
		String address1=kept[5],city1=kept[6],day1=kept[7],month1=kept[8],year1=kept[9];

		System.out.println("login:"+login);
		// Only login and email from the request replace the kept values, so both database checks
		// use the newly sent values when present and the kept ones otherwise.
		if(login!= null)
			login1=login;
		System.out.println("firstname:"+firstName);
		System.out.println("lastName:"+lastName);
		System.out.println("email:"+email);
		if(email != null)
			email1=email;
		System.out.println("address"+address);
		System.out.println("city"+city);
		System.out.println("day"+day);	
		if(repeat)
			System.out.println("repeat= true");
		else
			System.out.println("repeat= false");
		PrintWriter out=res.getWriter();
		boolean lgfound=SharedObjects.qe.isLoginPresent(login1);
		boolean emailfound=SharedObjects.qe.isEmailPresent(email1);
			//----------- if no such login exists.. -------------------
		if((!lgfound)&& (!emailfound)){
			// On a retry every field is taken from the kept array, whose login and email were just
			// refreshed from this request; on a first submission the request values are used as
			// sent.
			if(!repeat){
				System.out.println("I am here=> rs was null");
				login=login1;
				firstName=firstName1;
				lastName=lastName1;
				email=email1;
				gender=gender1;
				address=address1;
				city=city1;
				day=day1;
				month=month1;
				year=year1;
			}
			String password=generatePassword(login);
			System.out.println("password generated");
			
			//--- date transcription
			String monthValue=getMonthValue(month);
			// For example day 5, month 3 and year 1990 give "5-Mar-1990"; a missing or non-numeric
			// month becomes Dec.
			String date= day + "-" + monthValue + "-" + year;
			System.out.println("date= "+date);
			System.out.println("date== "+date);
			// mail it to guy
			String from ="registrar@mail.example";
                        String to[]= {email};
                String subject="Your Auction Registration Password";
		String head="Thank You for registering at our site.\n";
		head+="Your Login : " + login + "\n";
		head+="Your Password : " + password + "\n";
		head+="Logon and enjoy bidding.\n";
		head+="Visit : "+Config.servletUrl+"LoginServlet2\n";
                String message= "Have a great time!!!\n";
		message=head + message;
		// the user is stored only when the password could be mailed
		if(mailUserHisPassword(to,subject,message,from)){
			SharedObjects.qe.addUserInfo(login,password,firstName,lastName,email,gender,address,city,date);
			UserPageGenerator.userRegisteredPage(out,login,email);
		}
		else
			UserPageGenerator.passwordNotMailed(out,email);
		}
//---------- Here, the login or the email is already registered -------
		else{
			// Both checks can succeed on one request, so a single page may carry both the login
			// and the email message.
			if(lgfound){
				if(repeat){
					System.out.println("I am here=> rs was not null");
					// On a first submission the other details are saved for the retry; login is
					// not copied here, because login1 already holds the submitted login whenever
					// one was sent.
					firstName1=firstName;
					lastName1=lastName;
					gender1=gender;
					address1=address;
					city1=city;
					day1=day;
					month1=month;
					year1=year;
				}
				else
					repeat=false;
				UserPageGenerator.enterAnotherLogin(out,login);//interpage comunication
			}
			if(emailfound){
				if(repeat){
					System.out.println("I am here=> rs was not null");
					firstName1=firstName;
					lastName1=lastName;
					// Unlike the login branch, this one also saves the submitted email in the kept
					// values.
					email1=email;
					gender1=gender;
					address1=address;
					city1=city;
					day1=day;
					month1=month;
					year1=year;
				}else
					repeat=false;
				UserPageGenerator.enterAnotherEmail(out,email);//interpage comunication
			}
		}
		// Written on every path, so the next POST in this session starts from the values as they
		// stand now.
		session.setAttribute("registration",new String[]{login1,firstName1,lastName1,email1,gender1,address1,city1,day1,month1,year1});

	}

	//---------- generate password ---------------
	public static String generatePassword(String login){
		int log= PASSWORD_RANDOM.nextInt();
		String ret= Integer.toHexString(log);
		return ret;
	}
	//------ another function to mail-------
	public static boolean mailUserHisPassword(String[] to,String subject,String message,String from){
	// Returns true once the mail is handed to the SMTP host in Config.smtpAddress. Any
	// MessagingException gives false, including a malformed address, because AddressException is a
	// subclass of it.
	try{
	boolean debug=false;
        Properties props=new Properties();
	props.put("mail.smtp.host",Config.smtpAddress);

        // getDefaultInstance returns the JVM-wide default mail session, built from these
        // properties when it is first created and reused on later calls.
        Session mailSession=Session.getDefaultInstance(props,null);
        mailSession.setDebug(debug);
 
       // create a message
        Message msg = new MimeMessage(mailSession);

       // set the from and to address
        InternetAddress addressFrom = new InternetAddress(from);
        msg.setFrom(addressFrom);

       InternetAddress[] addressTo = new InternetAddress[to.length];
       for (int i = 0; i < to.length; i++)
       {
            addressTo[i] = new InternetAddress(to[i]);
       }
       msg.setRecipients(Message.RecipientType.TO, addressTo);

       // custom header
       msg.addHeader("MyHeaderName", "myHeaderValue");

      // Setting the Subject and Content Type
       msg.setSubject(subject);
       msg.setContent(message, "text/plain");
       // Transport.send opens the connection, sends and closes on its own; a failure here also
       // ends in false.
       Transport.send(msg);
       return true;
      }catch (MessagingException e) {
            System.out.println(e);
            return false;
        }
	}
	//---- month number to month name -------
	
	public String getMonthValue(String monthNumber){
		// A null, non-numeric or out-of-range month, parsed or defaulted to 0, matches no case and
		// falls through to the final return, so it gives "Dec".
		int month;
		try{
			month=Integer.parseInt(monthNumber);
		}catch(NumberFormatException e){
			month=0;
		}
		switch(month) {
			case 1:
				return "Jan";
			case 2:
				return "Feb";
			case 3:
				return "Mar";
				
			case 4:
				return "Apr";
			case 5:
				return "May";
				
			case 6:
				return "Jun";
			case 7:
				return "Jul";
				
			case 8:
				return "Aug";
			case 9:
				return "Sep";
				
			case 10:
				return "Oct";
			case 11:
				return "Nov";
			case 12:
				return "Dec";
			
		}
		return "Dec";
	}
	
}
