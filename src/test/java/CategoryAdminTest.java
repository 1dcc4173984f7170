/*
 * Tests the administrator's category pages and QueryEngine.main, reading ParentChild and
 * CategoryFeature directly after each request. Each test works under its own category from
 * category(), with children named through unique. addForm builds the add request as alternating
 * names and values for Browser.post. A category may be deleted only when it has no children and no
 * current auctions. The command-line test puts Electronics back afterwards when main deleted it.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/** Jobs 22-25: the administrator's page, adding and deleting categories, QueryEngine's command line. */
class CategoryAdminTest extends WebTest
{
	@Test
	void administratorsPageLinksAddAndDelete() throws Exception
	{
		String page = new Browser().get("servlet/SysadQueriesHtmlPage");
		// Both options start browsing from Product; sysadOption 1 leads to adding and 2 to
		// deleting.
		assertTrue(page.contains("BrowseServlet?whereFrom=sysad&parentName=Product&sysadOption=1> <font size=3 color=\"teal\">Add Category"), page);
		assertTrue(page.contains("BrowseServlet?whereFrom=sysad&parentName=Product&sysadOption=2> <font size=3 color=\"teal\">Delete Category"), page);
	}

	@Test
	void aSubCategoryIsAddedWithItsFeatures() throws Exception
	{
		String parent = category();
		// The browse page of the parent's own parent must list the category with a link to add a
		// sub-category under it.
		assertTrue(sysadOptions(parent, 1).contains("AddCategoryServlet?parentName=" + parent + ">"));
		String form = new Browser().get("servlet/AddCategoryServlet?parentName=" + parent);
		// The add form has numbered feature fields up to feature19, matching the 20 pairs addForm
		// sends.
		assertTrue(form.contains("NAME=subcatname") && form.contains("NAME=feature19"), form);

		String child = unique("Sub");
		String page = new Browser().post("servlet/AddCategoryServlet", addForm(parent, child));
		assertTrue(page.contains("Sub Category " + child + " added successfully to " + parent), page);
		assertTrue(page.contains("Features added successfully"), page);
		assertEquals(parent, sql("SELECT parentName FROM ParentChild WHERE childName = ?", child));
		// Only the two named features are stored and the 18 empty names are skipped; sorted by
		// name, Colour as String comes before Size as Integer.
		assertEquals("Colour|String\nSize|Integer", sql("SELECT featureName, featureType FROM CategoryFeature WHERE categoryName = ?"
				+ " ORDER BY featureName", child));
	}

	@Test
	void aTakenNameOrAFinalCategoryIsRefused() throws Exception
	{
		String parent = category();
		String child = unique("Sub");
		new Browser().post("servlet/AddCategoryServlet", addForm(parent, child));
		String again = new Browser().post("servlet/AddCategoryServlet", addForm(parent, child));
		// Adding the same child again is refused and ParentChild still holds a single row for it.
		assertTrue(again.contains("A category named " + child + " already exists in " + parent), again);
		assertEquals("1", sql("SELECT COUNT(*) FROM ParentChild WHERE childName = ?", child));

		assertTrue(new Browser().get("servlet/AddCategoryServlet?parentName=" + child).contains("name=parentName"));
		sql("INSERT INTO Product VALUES ('Fan', -1, 'none', ?)", child);
		// A category without products still shows the add form; once a product is inserted
		// straight into it, it counts as final and takes no sub-category.
		assertTrue(new Browser().get("servlet/AddCategoryServlet?parentName=" + child).contains("This is a final category"));
	}

	/** The administrator's browse page (add or delete) of the category above the given one. */
	private static String sysadOptions(String category, int option) throws Exception
	{
		// The page is reached from the category's parent, where the category is listed with its
		// add or delete link.
		String parent = sql("SELECT parentName FROM ParentChild WHERE childName = ?", category);
		return new Browser().get("servlet/BrowseServlet?whereFrom=sysad&parentName=" + parent + "&sysadOption=" + option);
	}

	private static String[] addForm(String parent, String child)
	{
		// 4 entries carry the parent and child, then 80 carry 20 features, each as a name key, a
		// name, a type key and a type.
		String[] form = new String[4 + 80];
		form[0] = "parentName"; form[1] = parent; form[2] = "subcatname"; form[3] = child;
		for (int i = 0; i < 20; i++) {
			form[4 + 4 * i] = "feature" + i;
			// Only feature0 Colour and feature1 Size get names; feature1 is Integer and every
			// other type is String.
			form[5 + 4 * i] = i == 0 ? "Colour" : i == 1 ? "Size" : "";
			form[6 + 4 * i] = "type" + i;
			form[7 + 4 * i] = i == 1 ? "Integer" : "String";
		}
		return form;
	}

	@Test
	void aCategoryIsDeletedOnlyWithoutChildrenAndCurrentAuctions() throws Exception
	{
		String parent = category();
		assertTrue(sysadOptions(parent, 2).contains("DeleteCategoryServlet?parentName=" + parent + ">"));

		String child = unique("Sub");
		sql("INSERT INTO ParentChild VALUES (?, ?)", parent, child);
		// A child inserted directly makes the parent undeletable, and a current auction in the
		// child then blocks the child too.
		assertTrue(new Browser().get("servlet/DeleteCategoryServlet?parentName=" + parent).contains("Sorry! Cannot be deleted"));
		String productId = sellOpen(user("dc"), child, unique("Mug"));
		assertTrue(new Browser().get("servlet/DeleteCategoryServlet?parentName=" + child).contains("Sorry! Cannot be deleted"));

		// Removing the auction row frees the child; with the child gone, the parent can be deleted
		// and its CategoryFeature rows go with it.
		sql("DELETE FROM CurrentAuction WHERE productId = ?", productId);
		assertTrue(new Browser().get("servlet/DeleteCategoryServlet?parentName=" + child).contains("Category Deleted Successfully"));
		assertEquals("", sql("SELECT childName FROM ParentChild WHERE childName = ?", child));
		assertTrue(new Browser().get("servlet/DeleteCategoryServlet?parentName=" + parent).contains("Category Deleted Successfully"));
		assertEquals("", sql("SELECT featureName FROM CategoryFeature WHERE categoryName = ?", parent));
	}

	@Test
	void commandLineDeletesElectronicsWhereItMay() throws Exception
	{
		// Whether main may delete Electronics depends on the shared database, so the expected
		// result is worked out first: free only when it has no children and no product in a
		// current auction.
		boolean free = sql("SELECT COUNT(*) FROM ParentChild WHERE parentName = 'Electronics'").equals("0")
				&& sql("SELECT COUNT(*) FROM Product p, CurrentAuction ca WHERE p.productId = ca.productId"
						+ " AND p.categoryName = 'Electronics'").equals("0");
		// Its features are saved as rows of name and type so they can be inserted again
		// afterwards.
		String features = sql("SELECT featureName, featureType FROM CategoryFeature WHERE categoryName = 'Electronics'");
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// main prints to System.out; the output is captured here and the console is restored in
		// finally even if main throws.
		System.setOut(new PrintStream(out, true));
		try {
			QueryEngine.main(new String[0]);
		} finally {
			System.setOut(console);
		}
		String deleted = sql("SELECT COUNT(*) FROM ParentChild WHERE childName = 'Electronics'");
		if (free) {
			// Electronics is put back under Product with its saved features so other tests that
			// browse from Product still find it.
			sql("INSERT INTO ParentChild VALUES ('Product', 'Electronics')");
			for (String row : features.split("\n"))
				sql("INSERT INTO CategoryFeature VALUES ('Electronics', ?, ?)", row.split("\\|")[0], row.split("\\|")[1]);
		}
		assertTrue(out.toString().contains(free ? "String is: Category Deleted Successfully" : "String is: Sorry!"), out.toString());
		assertEquals(free ? "0" : "1", deleted);
	}
}
