/*
 * Drives the account pages with Browser requests and checks both the returned HTML and the Users
 * rows read back with sql. sql joins a row's columns with a bar and gives an empty string when
 * nothing matches. Each test makes its own logins with user or unique, so tests do not share
 * accounts. The assertions rely on a user made by user having password pw, first name First, last
 * name Last and gender Male. Where a test needs a session or a retry, it keeps one Browser across
 * requests so later posts see earlier ones.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Jobs 1-6: login page, log in, register, main page, log out, profile. */
class AccountTest extends WebTest
{
	@Test
	void loginPagePostsLoginAndPasswordToLoginServlet() throws Exception
	{
		String page = new Browser().get("servlet/LoginServlet2");
		// The form page is served by LoginServlet2 but must post to LoginServlet, which the next
		// tests call to check the credentials.
		assertTrue(page.contains("action=" + Config.servletUrl + "LoginServlet method"), page);
		assertTrue(page.contains("name=\"userLogin\"") && page.contains("name=\"password\""), page);
		assertTrue(page.contains(Config.htmlUrl + "RegistrationPage.htm"), page);
	}

	@Test
	void logInShowsTheUsersMainPage() throws Exception
	{
		String login = user("in");
		// A plain GET with the login and password as query parameters is enough to log in; the
		// page must echo the login in bold next to the welcome text.
		String page = new Browser().get("servlet/LoginServlet?userLogin=" + login + "&password=pw");
		assertTrue(page.contains("<b> " + login + "</b>") && page.contains("Welcome to your personal page"), page);
	}

	@Test
	void wrongPasswordOrSuspendedUserIsTurnedAway() throws Exception
	{
		String login = user("no");
		String wrong = new Browser().get("servlet/LoginServlet?userLogin=" + login + "&password=other");
		assertTrue(wrong.contains("Your Login or Password is Incorrect"), wrong);
		assertTrue(wrong.contains("<FORM ACTION=\"" + Config.servletUrl + "LoginServlet2\">"), wrong);

		// The flag is set straight in Users so the only change between the two requests is
		// isSuspended; the correct password pw must then still be refused.
		sql("UPDATE Users SET isSuspended = 'yes' WHERE userLogin = ?", login);
		String suspended = new Browser().get("servlet/LoginServlet?userLogin=" + login + "&password=pw");
		assertTrue(suspended.contains("Your Login has been suspended"), suspended);
	}

	@Test
	void registrationMailsAPasswordThatLogsIn() throws Exception
	{
		assertTrue(new Browser().get("RegistrationPage.htm").contains("action=\"servlet/RegisterServlet\""));
		String login = unique("reg");
		String page = new Browser().post("servlet/RegisterServlet", "userLogin", login, "firstName", "Ann",
				"lastName", "Lee", "email", login + "@example.org", "gender", "Female", "address", "Road 2",
				"city", "Goa", "day", "5", "month", "1", "year", "1990");
		assertTrue(page.contains("You have been successfully registered"), page);
		// The birth date is read back as 5-Jan-1990 from day 5, month 1, year 1990, so months
		// count from 1; a new user starts with isSuspended no.
		assertEquals(login + "|" + login + "@example.org|Female|5-Jan-1990|Ann|Lee|Road 2|Goa|no",
				sql("SELECT userLogin, email, gender, birthDate, firstName, lastName, address, city, isSuspended"
						+ " FROM Users WHERE userLogin = ?", login));

		// The applicant never chooses a password: it is taken from the mail sent to the given
		// address, must equal the passwd column, and must log in.
		String password = mailedPassword(login + "@example.org");
		assertEquals(sql("SELECT passwd FROM Users WHERE userLogin = ?", login), password);
		assertTrue(new Browser().logIn(login, password).get("servlet/UserMainServlet").contains("Welcome"));

		String typo = unique("ty");
		// An address with a comma in place of the dot cannot be mailed; registration must then say
		// so and store no row, which sql shows as an empty string.
		page = new Browser().post("servlet/RegisterServlet", "userLogin", typo, "firstName", "Ann",
				"lastName", "Lee", "email", typo + "@example,org", "gender", "Female", "address", "Road 2",
				"city", "Goa", "day", "5", "month", "1", "year", "1990");
		assertTrue(page.contains("could not be mailed") && !page.contains("successfully registered"), page);
		assertEquals("", sql("SELECT userLogin FROM Users WHERE userLogin = ?", typo));
	}

	@Test
	void takenLoginOrEmailAsksAgainAndKeepsTheApplicantsData() throws Exception
	{
		String taken = user("tk");
		String login = unique("new");
		Browser browser = new Browser();
		// The login is taken, so the page asks again and carries a hidden whereFrom=false field
		// that marks the next post as a retry.
		String retry = browser.post("servlet/RegisterServlet", "userLogin", taken, "firstName", "Bea",
				"lastName", "Ray", "email", login + "@example.org", "gender", "Female", "address", "Lane 3",
				"city", "Goa", "day", "2", "month", "3", "year", "1991");
		assertTrue(retry.contains("has already been taken")
				&& retry.contains("<input name=\"whereFrom\" type=\"hidden\" value=\"false\">"), retry);
		// another applicant meets a taken login meanwhile
		new Browser().post("servlet/RegisterServlet", "userLogin", taken, "firstName", "Max",
				"lastName", "Orr", "email", unique("mx") + "@example.org", "gender", "Male", "address", "Lane 6",
				"city", "Goa", "day", "8", "month", "9", "year", "1988");
		// The retry sends only the new login and whereFrom, yet the row holds Bea's other fields
		// and birth date 2-Mar-1991, so the first post's data is kept in this browser's session;
		// the other applicant's post, from a different Browser, must not replace it.
		assertTrue(browser.post("servlet/RegisterServlet", "userLogin", login, "whereFrom", "false")
				.contains("successfully registered"));
		assertEquals("Bea|Ray|2-Mar-1991", sql("SELECT firstName, lastName, birthDate FROM Users WHERE userLogin = ?", login));

		String second = unique("em");
		// This time the login is new but the email belongs to taken, so the retry page asks for
		// the email address instead.
		retry = browser.post("servlet/RegisterServlet", "userLogin", second, "firstName", "Cid",
				"lastName", "Fox", "email", taken + "@example.org", "gender", "Male", "address", "Lane 4",
				"city", "Goa", "day", "4", "month", "5", "year", "1992");
		assertTrue(retry.contains("Email Address"), retry);
		browser.post("servlet/RegisterServlet", "email", second + "@example.org", "whereFrom", "false");
		assertEquals(second + "|Cid|4-May-1992",
				sql("SELECT userLogin, firstName, birthDate FROM Users WHERE email = ?", second + "@example.org"));

		String fresh = unique("fr");
		// A full post in the same browser after two retries must be stored from its own fields,
		// not from data kept for the earlier retries: Dot, Kim, 6-Jul-1993.
		browser.post("servlet/RegisterServlet", "userLogin", fresh, "firstName", "Dot", "lastName", "Kim",
				"email", fresh + "@example.org", "gender", "Female", "address", "Lane 5", "city", "Goa",
				"day", "6", "month", "7", "year", "1993");
		assertEquals("Dot|Kim|6-Jul-1993", sql("SELECT firstName, lastName, birthDate FROM Users WHERE userLogin = ?", fresh));
	}

	@Test
	void mainPageLinksEveryPage() throws Exception
	{
		String page = new Browser().logIn(user("mp"), "pw").get("servlet/UserMainServlet");
		// Every link must appear as an href prefixed with Config.servletUrl; the assertion message
		// names the link that is missing.
		for (String link : new String[] { "UserQueryServlet?queryNumber=1", "UserQueryServlet?queryNumber=2",
				"UserQueryServlet?queryNumber=3", "UserQueryServlet?queryNumber=4", "UserQueryServlet?queryNumber=5",
				"UserProfileChangeServlet", "BrowseServlet?whereFrom=browse&parentName=Product",
				"BrowseServlet?whereFrom=sell&parentName=Product", "SearchServlet", "LogoutServlet" })
			assertTrue(page.contains("href=\"" + Config.servletUrl + link + "\""), link);
	}

	@Test
	void logOutEndsTheSession() throws Exception
	{
		Browser browser = new Browser().logIn(user("out"), "pw");
		assertTrue(browser.get("servlet/LogoutServlet").contains("Logged Out Successfully"));
		// The same Browser, and so the same session, must no longer reach the personal page after
		// LogoutServlet.
		assertFalse(browser.get("servlet/UserMainServlet").contains("Welcome"));
	}

	@Test
	void profileIsShownAndStoredAndThePasswordChangesOnlyWithTheOldOne() throws Exception
	{
		String login = user("pr");
		Browser browser = new Browser().logIn(login, "pw");
		String form = browser.get("servlet/UserProfileChangeServlet");
		assertTrue(form.contains("name=\"firstName\" value=\"First\"") && form.contains("value=\"Male\"checked"), form);

		// A wrong oldPassword refuses the whole change: neither the new password nor the first
		// name Neo is stored.
		String wrong = browser.post("servlet/UserProfileChangeServlet", "firstName", "Neo", "lastName", "Last",
				"email", login + "@example.org", "gender", "Male", "address", "Street 9", "city", "Goa",
				"oldPassword", "bad", "newPassword1", "newpw", "newPassword2", "newpw");
		assertTrue(wrong.contains("Your password do not match"), wrong);
		assertEquals("pw|First", sql("SELECT passwd, firstName FROM Users WHERE userLogin = ?", login));

		String done = browser.post("servlet/UserProfileChangeServlet", "firstName", "Neo", "lastName", "Last",
				"email", login + "@example.org", "gender", "Male", "address", "Street 9", "city", "Goa",
				"oldPassword", "pw", "newPassword1", "newpw", "newPassword2", "newpw");
		assertTrue(done.contains("successfully changed"), done);
		assertEquals("newpw|Neo|Street 9|Goa", sql("SELECT passwd, firstName, address, city FROM Users WHERE userLogin = ?", login));

		// A post from a browser with no session must still answer with a page rather than a server
		// error; only the absence of HTTP ERROR is checked.
		String noSession = new Browser().post("servlet/UserProfileChangeServlet", "firstName", "Eve", "newPassword1", "");
		assertFalse(noSession.contains("HTTP ERROR"), noSession);
	}
}
