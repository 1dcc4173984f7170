/*
 * Test base that boots the webapp in embedded Jetty and opens one JDBC connection, both once per
 * JVM in the static initializer, so every subclass shares BASE and DB. Users and categories are
 * inserted straight into tables through sql, while auctions go through the sell form so the
 * servlet's own handling runs. Each Browser keeps its own cookies, so one test can act as several
 * users side by side.
 */
import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * Serves the webapp (src/main/webapp with its web.xml) on a free port, as the program runs, against the
 * stand-ins that stubs/start.sh started; each test makes its own users, categories and auctions.
 */
abstract class WebTest
{
	static final String BASE;
	static final Connection DB;
	/**
	 * Read once at class load, so every date built from it uses the same year for the whole run.
	 */
	static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

	static {
		try {
			// Port 0 makes Jetty bind any free port; the real one is read back from the connector
			// once the server has started.
			Server server = new Server(0);
			WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
			// Parent-first loading makes the webapp resolve classes from the test classpath before
			// its own.
			webapp.setParentLoaderPriority(true);
			server.setHandler(webapp);
			server.start();
			BASE = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/";
			DB = DriverManager.getConnection(Config.connectionInfo, Config.dbaseLogin, Config.dbasePassword);
		} catch (Exception e) {
			// Any failure here makes every test class that touches WebTest fail to initialize.
			throw new ExceptionInInitializerError(e);
		}
	}

	static String unique(String prefix)
	{
		// The remainder bounds the suffix length; the value is written in base 36, so digits and
		// lowercase letters follow the prefix.
		return prefix + Long.toString(System.nanoTime() % 2176782336L, 36);
	}

	/** A browser: its own cookies, so its own session. */
	static class Browser
	{
		final HttpClient http = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

		String get(String path) throws Exception
		{
			return http.send(HttpRequest.newBuilder(URI.create(BASE + path)).build(),
					HttpResponse.BodyHandlers.ofString()).body();
		}

		/**
		 * The form alternates name and value, so its length must be even; "a","x y" becomes a=x+y
		 * after encoding.
		 */
		String post(String path, String... form) throws Exception
		{
			StringBuilder body = new StringBuilder();
			for (int i = 0; i < form.length; i += 2)
				body.append(i == 0 ? "" : "&").append(form[i]).append('=')
					.append(URLEncoder.encode(form[i + 1], StandardCharsets.ISO_8859_1));
			return http.send(HttpRequest.newBuilder(URI.create(BASE + path))
					.header("Content-Type", "application/x-www-form-urlencoded")
					.POST(HttpRequest.BodyPublishers.ofString(body.toString())).build(),
					HttpResponse.BodyHandlers.ofString()).body();
		}

		/**
		 * The session cookie, if the server sets one, lands in this browser's CookieManager, so
		 * later get and post calls go out as this user.
		 */
		Browser logIn(String login, String password) throws Exception
		{
			get("servlet/LoginServlet?userLogin=" + login + "&password=" + password);
			return this;
		}
	}

	static String sql(String query, Object... params) throws Exception
	{
		try (PreparedStatement st = DB.prepareStatement(query)) {
			for (int i = 0; i < params.length; i++)
				st.setObject(i + 1, params[i]);
			// A statement without a result set, such as an INSERT, yields null.
			if (!st.execute())
				return null;
			ResultSet rs = st.getResultSet();
			StringBuilder rows = new StringBuilder();
			// Columns are joined by '|' and rows by newlines, then trimmed, so one value comes
			// back bare; rows (1,a),(2,b) give "1|a\n2|b", no rows give "", and a NULL column
			// appears as "null".
			while (rs.next()) {
				for (int c = 1; c <= rs.getMetaData().getColumnCount(); c++)
					rows.append(c == 1 ? "" : "|").append(rs.getString(c));
				rows.append('\n');
			}
			return rows.toString().trim();
		}
	}

	/** A user stored directly, with password "pw"; returns the login. */
	static String user(String prefix) throws Exception
	{
		String login = unique(prefix);
		sql("INSERT INTO Users VALUES (?, 'pw', ?, 'Male', '1-Jan-1990', 'First', 'Last', 'Street 1', 'Pune', 'no')",
				login, login + "@example.org");
		return login;
	}

	/** A final category with one string and one integer feature, under a parent of its own. */
	static String category() throws Exception
	{
		String category = unique("Cat");
		sql("INSERT INTO ParentChild VALUES (?, ?)", unique("Root"), category);
		sql("INSERT INTO CategoryFeature VALUES (?, 'Brand', 'String')", category);
		sql("INSERT INTO CategoryFeature VALUES (?, 'Weight', 'Integer')", category);
		return category;
	}

	/** Places an auction through the sell form's POST; returns the new product id. */
	static String sell(String seller, String category, String product, int closingDay, int closingMonth, int closingYear,
			String... features) throws Exception
	{
		String[] form = { "Brand", "Acme", "Weight", "3", "productName", product, "IMAGEURL", "none",
				"THRESHOLDPRICE", "100", "RESERVEPRICE", "150", "STARTDATEday", "1", "STARTDATEmonth", "1",
				"STARTDATEyear", "" + YEAR, "CLOSINGDATEday", "" + closingDay, "CLOSINGDATEmonth", "" + closingMonth,
				"CLOSINGDATEyear", "" + closingYear, "MININCREMENT", "10", "LOCATION", "Pune",
				"Login", seller, "Password", "pw" };
		// Extra features go after the fixed fields, so a caller can send additional or repeated
		// names such as a second Brand.
		form = Arrays.copyOf(form, form.length + features.length);
		System.arraycopy(features, 0, form, form.length - features.length, features.length);
		String page = new Browser().post("servlet/PlaceAuctionServlet?category=" + category, form);
		// The page text is the only success check; the AssertionError carries the whole page for
		// diagnosis.
		if (!page.contains("Auction Has Been Placed"))
			throw new AssertionError(page);
		// Expects one product with this name; several would come back as newline-separated ids.
		return sql("SELECT productId FROM Product WHERE productName = ?", product);
	}

	static String sellOpen(String seller, String category, String product) throws Exception
	{
		// The closing date is March 5 of next year, so the auction is still open.
		return sell(seller, category, product, 5, 3, YEAR + 1);
	}

	static String sellClosed(String seller, String category, String product) throws Exception
	{
		// Closes on January 1 of this year, the same day as the start date, which is already past
		// except when run on January 1.
		return sell(seller, category, product, 1, 1, YEAR);
	}

	static String auctionOf(String productId) throws Exception
	{
		return sql("SELECT auctionId FROM CurrentAuction WHERE productId = ?", productId);
	}

	/** Opens the bid page, then posts the bid form, as a user does. */
	static String bid(Browser browser, String productId, String login, String password, int price, int autoMax)
			throws Exception
	{
		browser.get("servlet/BidServlet?productId=" + productId);
		// Autobid is switched on only when autoMax is positive; otherwise maxbid is sent empty.
		return browser.post("servlet/BidServlet", "productId", productId, "username", login, "password", password, "bidprice", "" + price,
				"autobidbutton", autoMax > 0 ? "1" : "0", "maxbid", autoMax > 0 ? "" + autoMax : "");
	}

	static String mailedPassword(String address) throws Exception
	{
		String inbox = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
				URI.create("http://127.0.0.1:8025/api/user/" + address + "/messages/INBOX")).build(),
				HttpResponse.BodyHandlers.ofString()).body();
		Matcher m = Pattern.compile("Your Password : ([0-9a-f]+)").matcher(inbox);
		// Returns the first hex password after "Your Password : " in the inbox body, or null if no
		// mail matches.
		return m.find() ? m.group(1) : null;
	}
}
