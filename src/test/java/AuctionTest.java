/*
 * Exercises selling, browsing, bidding, search and revival through the web pages and then reads
 * the auction tables directly. Products are put up with sellOpen or sellClosed, and bids are
 * placed with bid, whose last two arguments are the bid value and the maximum for automatic
 * bidding, 0 giving a plain bid. Several tests request BrowseServlet on a category before reading
 * the histories, because that browse is what moves closed auctions out of CurrentAuction into
 * SuccAuctHistory or UnsuccAuctHistory. Dates are written relative to YEAR, and each test takes
 * its own category from category(), whose products carry the features Brand and Weight.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Jobs 14-21: browse, sell, the bid page, bids, item information, bid history, search, revival. */
class AuctionTest extends WebTest
{
	@Test
	void sellFormOffersTheCategorysFeaturesAndFutureYears() throws Exception
	{
		String seller = user("se");
		String category = category();
		Browser browser = new Browser().logIn(seller, "pw");
		String form = browser.get("servlet/BrowseServlet?whereFrom=sell&parentName=" + category);
		// The form has one input per feature of the category, Brand and Weight here, beside the
		// fixed auction fields; each is looked for as name=X>.
		for (String field : new String[] { "Brand", "Weight", "productName", "IMAGEURL", "THRESHOLDPRICE",
				"RESERVEPRICE", "MININCREMENT", "LOCATION", "Login" })
			assertTrue(form.contains("name=" + field + ">"), field);
		// The closing year list must begin at the current YEAR and also offer YEAR + 1.
		assertTrue(form.contains("<select name=CLOSINGDATEyear><option value=\"" + YEAR + "\">"), form);
		assertTrue(form.contains("<option value=\"" + (YEAR + 1) + "\">" + (YEAR + 1) + " </option>"), form);

		String product = unique("Lamp");
		String productId = sellOpen(seller, category, product);
		// sellOpen stores image URL none, puts each feature value in the table of its type, Brand
		// as a string and Weight as an integer, and opens an auction from YEAR-01-01 to
		// YEAR+1-03-05 with threshold 100, reserve 150, increment 10, in Pune.
		assertEquals(product + "|none|" + category,
				sql("SELECT productName, imageURL, categoryName FROM Product WHERE productId = ?", productId));
		assertEquals("Brand|Acme", sql("SELECT attributeName, attributeValue FROM ProductStringAttributes WHERE productId = ?", productId));
		assertEquals("Weight|3", sql("SELECT attributeName, attributeValue FROM ProductIntegerAttributes WHERE productId = ?", productId));
		assertEquals(seller + "|100|150|" + YEAR + "-01-01|" + (YEAR + 1) + "-03-05|10|Pune",
				sql("SELECT sellerLogin, thresholdPrice, reservePrice, startDate, closingDate, minIncrement, location"
						+ " FROM CurrentAuction WHERE productId = ?", productId));

		String dated = category();
		// A Date feature is added straight into CategoryFeature so the sell form has to handle a
		// third feature type.
		sql("INSERT INTO CategoryFeature VALUES (?, 'Made', 'Date')", dated);
		// A Date feature is posted as three fields, Madeday, Mademonth and Madeyear; day 5, month
		// 12, year 2020 is stored as one string, 5-dec-2020, with the month in lower case unlike
		// the Users birth dates.
		productId = sell(seller, dated, unique("Clock"), 5, 3, YEAR + 1, "Madeday", "5", "Mademonth", "12", "Madeyear", "2020");
		assertEquals("5-dec-2020", sql("SELECT attributeValue FROM ProductStringAttributes WHERE productId = ?"
				+ " AND attributeName = 'Made'", productId));
	}

	@Test
	void sellingWithAWrongPasswordStoresNothing() throws Exception
	{
		String product = unique("Nope");
		// The login check must come before any insert, so a bad password leaves no Product row
		// with this name.
		String page = new Browser().post("servlet/PlaceAuctionServlet?category=" + category(), "productName", product,
				"Login", user("wp"), "Password", "bad");
		assertTrue(page.contains("Incorrect Login!"), page);
		assertEquals("", sql("SELECT productId FROM Product WHERE productName = ?", product));
	}

	@Test
	void browseListsChildCategoriesThenTheAuctionsOfAFinalOne() throws Exception
	{
		String top = new Browser().get("servlet/BrowseServlet?whereFrom=browse&parentName=Product");
		// Browsing from Product lists Electronics as a link to its own child listing; the
		// command-line test in CategoryAdminTest puts Electronics back so this holds.
		assertTrue(top.contains("parentName=Electronics>Electronics</A>"), top);

		String category = category();
		// The name holds <, > and &, so the listing must escape them as entities inside the link
		// text.
		String product = unique("Desk") + " <Oak & Ash>";
		String productId = sellOpen(user("br"), category, product);
		bid(new Browser(), productId, user("bb"), "pw", 120, 0);
		String page = new Browser().get("servlet/BrowseServlet?whereFrom=browse&parentName=" + category);
		assertTrue(page.contains("BidServlet?productId=" + productId + ">" + product.replace("&", "&amp;")
				.replace("<", "&lt;").replace(">", "&gt;") + "</A>"), page);
		// Whitespace is removed before matching so the cell layout does not matter; the row must
		// show Pune, the bid of 120, a 1 after the single bid, and the closing date YEAR+1-03-05.
		assertTrue(page.replaceAll("\\s", "").matches(".*<TD>Pune</TD><TD>120</TD><TD>1</TD><TD>" + (YEAR + 1) + "-03-05</TD>.*"), page);
	}

	@Test
	void browsingMovesClosedAuctionsToTheHistories() throws Exception
	{
		String seller = user("cl");
		String category = category();
		// sellClosed auctions close on YEAR-01-01, as the UnsuccAuctHistory row below shows, so
		// the next browse of the category closes both.
		String sold = sellClosed(seller, category, unique("Sold"));
		String soldAuction = auctionOf(sold);
		String unsold = sellClosed(seller, category, unique("Unsold"));
		String unsoldAuction = auctionOf(unsold);
		String winner = user("wi");
		// Only sold gets a bid, and that bid decides which history each auction goes to.
		bid(new Browser(), sold, winner, "pw", 130, 0);

		// This browse closes them: the listing is empty and neither product is left in
		// CurrentAuction.
		assertTrue(new Browser().get("servlet/BrowseServlet?whereFrom=browse&parentName=" + category)
				.contains("No products currently for auction"));
		assertEquals("", sql("SELECT auctionId FROM CurrentAuction WHERE productId IN (?, ?)", sold, unsold));
		assertEquals(soldAuction + "|" + seller + "|" + winner + "|130",
				sql("SELECT auctionId, sellerLogin, winnerLogin, winnerPrice FROM SuccAuctHistory WHERE productId = ?", sold));
		// The winning bid leaves CurrentBid but stays in BidHistory under the same auction id.
		assertEquals("", sql("SELECT bidId FROM CurrentBid WHERE auctionId = ?", soldAuction));
		assertTrue(sql("SELECT bidderLogin, bidValue FROM BidHistory WHERE auctionId = ?", soldAuction).contains(winner + "|130"));
		assertEquals(unsoldAuction + "|" + seller + "|100|150|" + YEAR + "-01-01|" + YEAR + "-01-01|10|Pune",
				sql("SELECT auctionId, sellerLogin, thresholdPrice, reservePrice, startDate, closingDate, minIncrement,"
						+ " location FROM UnsuccAuctHistory WHERE productId = ?", unsold));

		// after a restart, new auctions are numbered past those in the histories
		SharedObjects.qe = new QueryEngine();
		// The new QueryEngine must number past the ids now held only in the histories, not just
		// those still in CurrentAuction.
		String next = auctionOf(sellOpen(seller, category, unique("Next")));
		assertTrue(Integer.parseInt(next) > Math.max(Integer.parseInt(soldAuction), Integer.parseInt(unsoldAuction)), next);
	}

	@Test
	void bidPageShowsTheProductTabsAndForm() throws Exception
	{
		String productId = sellOpen(user("bp"), category(), unique("Vase"));
		String auctionId = auctionOf(productId);
		String page = new Browser().get("servlet/BidServlet?productId=" + productId);
		// With no bids the page shows the starting price 100 and offers 110 in the form, the
		// threshold plus the minimum increment of 10.
		assertTrue(page.contains("Starting Price</font></td><td width=\"50%\" align=left class=\"details\">100</td>"), page);
		assertTrue(page.contains("No Bid done") && page.contains("<b>" + (YEAR + 1) + "-03-05</b>"), page);
		assertTrue(page.contains("ItemInfoServlet?auctionId=" + auctionId + "\">&nbsp;Item Information"), page);
		assertTrue(page.contains("BidInfoServlet?auctionId=" + auctionId + "\">&nbsp;Bid History"), page);
		assertTrue(page.contains("action=\"" + Config.servletUrl + "BidServlet\"") && page.contains("name=\"bidprice\" value=110"), page);
		// The hidden productId ties a posted bid to this product, which the next test relies on.
		assertTrue(page.contains("<input type=hidden name=productId value=" + productId + ">"), page);
		assertTrue(page.contains("<b>NO CURRENT WINNER EXISTS</b>"), page);

		String bidder = user("bw");
		// After a bid of 130 the page shows it as the current value and names the bidder as the
		// current winner.
		bid(new Browser(), productId, bidder, "pw", 130, 0);
		page = new Browser().get("servlet/BidServlet?productId=" + productId);
		assertTrue(page.contains("Current Bid Value</td><td width=\"50%\" align=left  class=\"details\"><b>130</b>"), page);
		assertTrue(page.contains("Current Winning Bidder</td><td width=\"50%\" align=left class=\"details\"><b>" + bidder + "</b>"), page);
	}

	@Test
	void aBidGoesToTheProductOfItsFormAgainstTheCurrentPrice() throws Exception
	{
		String seller = user("fs");
		String category = category();
		String first = sellOpen(seller, category, unique("Fork"));
		String second = sellOpen(seller, category, unique("Spoon"));
		String a = user("fa"), b = user("fb");
		Browser browserA = new Browser();
		// Both browsers open a bid page first, each for a different product; the bid posted from
		// browserA must go to the productId in its own form and leave the second product without a
		// bid.
		browserA.get("servlet/BidServlet?productId=" + first);
		new Browser().get("servlet/BidServlet?productId=" + second);
		assertTrue(browserA.post("servlet/BidServlet", "productId", first, "username", a, "password", "pw",
				"bidprice", "120", "autobidbutton", "0", "maxbid", "").contains("Your bid has been accepted"));
		assertEquals(a + "|120", sql("SELECT bidderLogin, bidValue FROM CurrentBid WHERE auctionId = ?", auctionOf(first)));
		assertEquals("", sql("SELECT bidderLogin FROM CurrentBid WHERE auctionId = ?", auctionOf(second)));

		// a page loaded before another bidder raised the price
		browserA.get("servlet/BidServlet?productId=" + first);
		// b raises the price to 200 after a loaded the page, so a's 150 is below the current price
		// and must be refused, leaving b's 200 in place.
		bid(new Browser(), first, b, "pw", 200, 0);
		assertTrue(browserA.post("servlet/BidServlet", "productId", first, "username", a, "password", "pw",
				"bidprice", "150", "autobidbutton", "0", "maxbid", "").contains("Invalid bid"));
		assertEquals(b + "|200", sql("SELECT bidderLogin, bidValue FROM CurrentBid WHERE auctionId = ?", auctionOf(first)));
	}

	@Test
	void aBidIsStoredAndABadOneRefused() throws Exception
	{
		String productId = sellOpen(user("bs"), category(), unique("Clock"));
		String auctionId = auctionOf(productId);
		String bidder = user("bd");
		Browser browser = new Browser();
		assertTrue(bid(browser, productId, bidder, "pw", 110, 0).contains("Your bid has been accepted"));
		// The accepted bid is stored with autobid n and today's date as the database reports it
		// through SELECT CURDATE().
		assertEquals(bidder + "|110|n|" + sql("SELECT CURDATE()"),
				sql("SELECT bidderLogin, bidValue, autobid, DATE(bidTime) FROM CurrentBid WHERE auctionId = ?", auctionId));

		// Repeating 110 is refused because it does not exceed the current bid; a wrong password
		// and an unknown login get their own messages, and none of the three changes the stored
		// bid.
		assertTrue(bid(browser, productId, bidder, "pw", 110, 0).contains("Invalid bid"));
		assertTrue(bid(browser, productId, bidder, "bad", 200, 0).contains("Password Incorrect"));
		assertTrue(bid(new Browser(), productId, unique("nobody"), "pw", 200, 0).contains("Login Incorrect"));
		assertEquals(bidder + "|110", sql("SELECT bidderLogin, bidValue FROM CurrentBid WHERE auctionId = ?", auctionId));
	}

	@Test
	void plainAndAutomaticBidsOutbidEachOther() throws Exception
	{
		String productId = sellOpen(user("ab"), category(), unique("Sofa"));
		String auctionId = auctionOf(productId);
		String a = user("ba"), b = user("bb"), c = user("bc");

		// a bids 110 and b 120; a's bid moves to BidHistory and CurrentBid keeps only b's, still
		// marked n.
		bid(new Browser(), productId, a, "pw", 110, 0);
		bid(new Browser(), productId, b, "pw", 120, 0);
		assertEquals(b + "|120|n", sql("SELECT bidderLogin, bidValue, autobid FROM CurrentBid WHERE auctionId = ?", auctionId));
		assertTrue(sql("SELECT bidderLogin, bidValue FROM BidHistory WHERE auctionId = ?", auctionId).contains(a + "|110"));

		// c bids 130 with a maximum of 300, which makes it automatic and stores maxAmount 300.
		bid(new Browser(), productId, c, "pw", 130, 300);
		assertEquals(c + "|130|y|300", sql("SELECT bidderLogin, bidValue, autobid, maxAmount FROM CurrentBid WHERE auctionId = ?", auctionId));

		// a's plain 200 is answered by c's automatic bid rising to 201, one above it, while a's
		// 200 goes to the history.
		bid(new Browser(), productId, a, "pw", 200, 0);
		assertEquals(c + "|201|y", sql("SELECT bidderLogin, bidValue, autobid FROM CurrentBid WHERE auctionId = ?", auctionId));
		assertTrue(sql("SELECT bidderLogin, bidValue FROM BidHistory WHERE auctionId = ?", auctionId).contains(a + "|200"));

		// b's automatic maximum 250 is below c's 300, so c rises to 251, one above b's maximum.
		bid(new Browser(), productId, b, "pw", 210, 250);
		assertEquals(c + "|251|y", sql("SELECT bidderLogin, bidValue, autobid FROM CurrentBid WHERE auctionId = ?", auctionId));

		// a's maximum 400 beats c's 300, so a holds the auction at 301, one above c's maximum,
		// with maxAmount 400.
		bid(new Browser(), productId, a, "pw", 260, 400);
		assertEquals(a + "|301|y|400", sql("SELECT bidderLogin, bidValue, autobid, maxAmount FROM CurrentBid WHERE auctionId = ?", auctionId));
	}

	@Test
	void itemInformationShowsTheNameAndFeatures() throws Exception
	{
		String product = unique("Radio");
		String productId = sellOpen(user("ii"), category(), product);
		String page = new Browser().get("servlet/ItemInfoServlet?auctionId=" + auctionOf(productId));
		// The page shows the product name, then each feature name in a row followed by a row with
		// its value.
		assertTrue(page.contains("class=\"details\">" + product + "</td>"), page);
		assertTrue(page.contains(">Brand</td></tr><tr><td bgcolor=\"#EFEFEF\" width=\"100%\" align=left class=\"details\">Acme</td>"), page);
		assertTrue(page.contains(">Weight</td></tr><tr><td bgcolor=\"#EFEFEF\" width=\"100%\" align=left class=\"details\">3</td>"), page);
	}

	@Test
	void bidHistoryListsTheOvertakenBids() throws Exception
	{
		String productId = sellOpen(user("bh"), category(), unique("Rug"));
		String first = user("b1");
		bid(new Browser(), productId, first, "pw", 115, 0);
		bid(new Browser(), productId, user("b2"), "pw", 140, 0);
		String page = new Browser().get("servlet/BidInfoServlet?auctionId=" + auctionOf(productId));
		// (?s) lets .* cross lines; only the overtaken bid of 115 is looked for, with its time in
		// the form dd-Mon-yy hh:mm:ss and A.M. or P.M.
		assertTrue(page.matches("(?s).*UserRatingServlet\\?userLogin=" + first + "\">" + first
				+ "</A></TD><TD align=\"middle\" width=\"20%\">115</TD><TD align=\"middle\" width=\"40%\">"
				+ "\\d\\d-[A-Z][a-z]{2}-\\d\\d \\d\\d:\\d\\d:\\d\\d [AP]\\.M\\.</TD>.*"), page);
	}

	@Test
	void searchFindsAuctionsByCategoryAndBidValue() throws Exception
	{
		assertTrue(new Browser().get("servlet/SearchServlet").contains("name= \"submit3\""));
		String category = category();
		String productId = sellOpen(user("sr"), category, unique("Bike"));
		String auctionId = auctionOf(productId);
		// submit1 searches by category, with the category name sent in the productName field.
		String byCategory = new Browser().post("servlet/SearchServlet", "productName", category, "submit1", "submit");
		assertTrue(byCategory.contains("Auction Id</td><td width=\"50%\" align=left class=\"details\">" + auctionId + "</td>"), byCategory);

		bid(new Browser(), productId, user("sb"), "pw", 112, 0);
		// submit2 searches by bid value, and 112 matches the one bid placed.
		String byBid = new Browser().post("servlet/SearchServlet", "bidValue", "112", "submit2", "submit");
		assertTrue(byBid.contains("Auction Id</td><td width=\"50%\" align=left class=\"details\">" + auctionId + "</td>"), byBid);
		// A bid value that is not an integer must give a message, not a search.
		String notANumber = new Browser().post("servlet/SearchServlet", "bidValue", "cheap", "submit2", "submit");
		assertTrue(notANumber.contains("Bid value for search not an integer"), notANumber);
	}

	@Test
	void revivalPutsAnUnsoldAuctionBackWithANewClosingDate() throws Exception
	{
		String seller = user("rv");
		String category = category();
		String productId = sellClosed(seller, category, unique("Kite"));
		// The browse moves the closed auction to UnsuccAuctHistory before its seller asks to
		// revive it.
		new Browser().get("servlet/BrowseServlet?whereFrom=browse&parentName=" + category);
		Browser browser = new Browser().logIn(seller, "pw");
		String form = browser.get("servlet/AuctionRevivalServlet?productId=" + productId);
		// The form posts back to AuctionRevivalServlet with the product in a productID query
		// parameter, spelt as shown.
		assertTrue(form.contains("AuctionRevivalServlet?productID=" + productId + "\" METHOD=POST"), form);
		assertTrue(form.contains("<option value=\"" + (YEAR + 1) + "\">"), form);

		// Day 09, month 8 and year YEAR+1 give the closing date YEAR+1-08-09; the auction returns
		// to CurrentAuction under the same seller and leaves UnsuccAuctHistory.
		browser.post("servlet/AuctionRevivalServlet?productID=" + productId, "day", "09", "month", "8", "year", "" + (YEAR + 1));
		assertEquals(seller + "|" + (YEAR + 1) + "-08-09",
				sql("SELECT sellerLogin, closingDate FROM CurrentAuction WHERE productId = ?", productId));
		assertEquals("", sql("SELECT productId FROM UnsuccAuctHistory WHERE productId = ?", productId));
	}
}
