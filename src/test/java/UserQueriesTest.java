import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Jobs 7-13: the five queries of the main page, rating a trade partner, a user's rating. */
class UserQueriesTest extends WebTest
{
	@Test
	void sellerAndWinnerSeeTheSaleAndRateEachOther() throws Exception
	{
		String seller = user("sl");
		String winner = user("wn");
		String category = category();
		String product = unique("Harp");
		String productId = sellClosed(seller, category, product);
		// The bid comes before the browse, so the auction closes as a sale to the winner at 170.
		bid(new Browser(), productId, winner, "pw", 170, 0);
		new Browser().get("servlet/BrowseServlet?whereFrom=browse&parentName=" + category);

		Browser sellerBrowser = new Browser().logIn(seller, "pw");
		String sold = sellerBrowser.get("servlet/UserQueryServlet?queryNumber=1");
		// The link is kept as it appears in the HTML; the request path is later made from it by
		// undoing &amp;, dropping the label and adding servlet/.
		String rateWinner = "UserFeedbackServlet?productId=" + productId + "&amp;sellerLogin=" + seller
				+ "&amp;winnerLogin=" + winner + "&amp;toDo=insert>Rate Winner";
		assertTrue(sold.contains("<td>" + productId + "</td><td>" + product + "</td>") && sold.contains(rateWinner), sold);
		assertTrue(sold.contains("<td>170</td><td>" + winner + "@example.org</td><td>Street 1</td>"), sold);

		String form = sellerBrowser.get(rateWinner.replace("&amp;", "&").replace(">Rate Winner", "").replace("User", "servlet/User"));
		assertTrue(form.contains("name=\"sellerRatedWinnerAs\" value=\"good\""), form);
		String back = sellerBrowser.post("servlet/UserFeedbackServlet", "productId", productId, "sellerLogin", seller,
				"winnerLogin", winner, "toDo", "insert", "sellerRatedWinnerAs", "good");
		assertTrue(back.contains("Welcome to your personal page"), back);
		// Once the seller has rated, query 1 shows You already rated instead of the link.
		assertTrue(sellerBrowser.get("servlet/UserQueryServlet?queryNumber=1").contains("You already rated"));

		Browser winnerBrowser = new Browser().logIn(winner, "pw");
		String won = winnerBrowser.get("servlet/UserQueryServlet?queryNumber=5");
		assertTrue(won.contains("<td>" + productId + "</td><td>" + product + "</td><td>170</td>"), won);
		assertTrue(won.contains("UserFeedbackServlet?productId=" + productId + "&amp;sellerLogin=" + seller
				+ "&amp;winnerLogin=" + winner + "&amp;toDo=update>Rate Seller"), won);
		back = winnerBrowser.post("servlet/UserFeedbackServlet", "productId", productId, "sellerLogin", seller,
				"winnerLogin", winner, "toDo", "update", "winnerRatedSellerAs", "bad");
		assertTrue(back.contains("Welcome to your personal page"), back);
		// Both ratings end up in the single Feedback row of the product.
		assertEquals(winner + "|" + seller + "|bad|good", sql("SELECT winnerLogin, sellerLogin, winnerRatedSellerAs,"
				+ " sellerRatedWinnerAs FROM Feedback WHERE productId = ?", productId));

		String winnerRating = new Browser().get("servlet/UserRatingServlet?userLogin=" + winner);
		// The winner, rated good, gets a red star right after the product; the seller, rated bad,
		// gets two dashes and then a star.
		assertTrue(winnerRating.contains("<tr><td>" + seller + "</td><td>" + productId + "</td><td><span style=\"color:red\">*</span>"), winnerRating);
		String sellerRating = new Browser().get("servlet/UserRatingServlet?userLogin=" + seller);
		assertTrue(sellerRating.contains("<tr><td>" + winner + "</td><td>" + productId
				+ "</td><td><center>-</center></td><td><center>-</center></td><td><center>*</center>"), sellerRating);
	}

	@Test
	void ratingAnAuctionOfOthersStoresNothing() throws Exception
	{
		String productId = sellClosed(user("os"), category(), unique("Drum"));
		String stranger = user("st");
		// A stranger posts as seller of someone else's closed auction; the main page still comes
		// back, but no Feedback row is stored.
		String page = new Browser().logIn(stranger, "pw").post("servlet/UserFeedbackServlet", "productId", productId,
				"sellerLogin", stranger, "winnerLogin", user("ow"), "toDo", "insert", "sellerRatedWinnerAs", "bad");
		assertTrue(page.contains("Welcome"), page);
		assertEquals("", sql("SELECT productId FROM Feedback WHERE productId = ?", productId));
	}

	@Test
	void unsoldAuctionsOfferRevival() throws Exception
	{
		String seller = user("us");
		String category = category();
		String product = unique("Bell");
		String productId = sellClosed(seller, category, product);
		new Browser().get("servlet/BrowseServlet?whereFrom=browse&parentName=" + category);
		// The browse closes the auction with no bids, so query 2 lists it with start and closing
		// date both YEAR-01-01 and a revive link.
		String page = new Browser().logIn(seller, "pw").get("servlet/UserQueryServlet?queryNumber=2");
		assertTrue(page.contains("<td>" + productId + "</td><td>" + product + "</td><td>" + YEAR + "-01-01</td><td>"
				+ YEAR + "-01-01</td><td><A href=" + Config.servletUrl + "AuctionRevivalServlet?productId=" + productId + ">revive</A>"), page);
	}

	@Test
	void currentAuctionsWithAndWithoutBidsAndTheAuctionsIBidOn() throws Exception
	{
		String seller = user("ca");
		String bidder = user("cb");
		String category = category();
		String withBid = sellOpen(seller, category, unique("Flute"));
		String withoutBid = sellOpen(seller, category, unique("Oboe"));
		bid(new Browser(), withBid, bidder, "pw", 125, 0);

		// Query 3 lists the seller's current auctions: the one with a bid shows the bidder linked
		// to his rating and 125, the other shows dashes for bidder and bid.
		String current = new Browser().logIn(seller, "pw").get("servlet/UserQueryServlet?queryNumber=3");
		assertTrue(current.contains("<td>" + YEAR + "-01-01</td><td>" + (YEAR + 1) + "-03-05</td><td>Pune</td><td><a href=\""
				+ Config.servletUrl + "UserRatingServlet?userLogin=" + bidder + "\">" + bidder + "</a></td><td>125</td>"), current);
		assertTrue(current.contains("BidServlet?productId=" + withoutBid + ">" + withoutBid + "</A>"), current);
		assertTrue(current.contains("<td>Pune</td><td>-</td><td>-</td>"), current);

		// Query 4 lists the auctions this user has bid on, with the location, closing date and the
		// user's bid of 125.
		String mine = new Browser().logIn(bidder, "pw").get("servlet/UserQueryServlet?queryNumber=4");
		assertTrue(mine.contains("BidServlet?productId=" + withBid + ">" + withBid + "</A>"), mine);
		assertTrue(mine.contains("</A></td><td>Pune</td><td>" + (YEAR + 1) + "-03-05</td><td>125</td></tr>"), mine);
	}
}
