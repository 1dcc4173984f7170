/*
 * Walks the category tree one level per request, starting from "Product" in the "browse" view when
 * no parameters are given. A category with children lists those children. A leaf category in the
 * browse view lists its products for auction, while a leaf reached from any other non-sysad view
 * forwards to PlaceAuctionServlet. The "sysad" view instead lists children with add or delete
 * controls, chosen by sysadOption.
 */
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class BrowseServlet extends HttpServlet {

    public void init() {
        System.out.println("Init:BrowseServlet");
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {

        String viewFrom = request.getParameter("whereFrom");
        String pName = request.getParameter("parentName");
        if (viewFrom == null)
            viewFrom = "browse";
        if (pName == null)
            pName = "Product";

        Vector childList = null;
        PrintWriter out;

        childList = SharedObjects.qe.getChildCategoryList(pName);
        int vsize = childList.size();
        // This sets Refresh to -1 before branching; the browse leaf branch replaces it with 20, so
        // the product list reloads every 20 seconds.
        response.setHeader( "Refresh", "-1" );

        response.setContentType("text/html");

        // The sysad view always shows children, even when there are none, whereas the other views
        // switch to leaf handling when the list is empty.
        if (!viewFrom.equals("sysad")) {
          if (vsize > 0) {
             // Some child category exist for the current category
             out = response.getWriter();
             ProdHtmlGen.addHtmlHeader(out, "Categories");
             ProdHtmlGen.showChilds(out, childList, viewFrom);
             ProdHtmlGen.addHtmlFooter(out);
          } else if (viewFrom.equals("browse")) {
             // Show item details on this category
             Vector prodList = null;
             System.out.println("Now I have reached final cat and will call query to find all prod for auction in this cat");
             // This is reached only when pName has no child categories, so it is treated as a
             // final category holding products.
             prodList = SharedObjects.qe.productDetailsOfFinalCategory(pName);
             out = response.getWriter();
              response.setHeader("Refresh", "20" );
             System.out.println("Vector obtained now calling HTML display pages");
             ProdHtmlGen.addHtmlHeader(out, "Products for auction in "+pName);
             ProdHtmlGen.showProductDetailsTable(out, pName, prodList);
             ProdHtmlGen.addHtmlFooter(out);
          }else{
              response.setHeader( "refresh", "-1" );
              RequestDispatcher dispatcher = null;
              // The leaf category name reaches PlaceAuctionServlet as the request attribute
              // "category". forward works here because getWriter has not been called in this
              // branch.
              request.setAttribute("category", pName);
              dispatcher = getServletContext().getRequestDispatcher("/servlet/PlaceAuctionServlet");
              if (dispatcher != null)
                  dispatcher.forward(request, response);
          }
        } else {
            out = response.getWriter();
            System.out.println("Entered in sysad area");
            String opt = request.getParameter("sysadOption");

            // sysadOption must be numeric, since a missing value makes parseInt throw. Option 1
            // shows add controls, option 2 shows delete controls, and any other number writes
            // nothing.
            switch (Integer.parseInt(opt)) {
              case 1:
                 ProdHtmlGen.addHtmlHeader(out, "Browse and Add");
                 // opt is passed through so that the generated controls can carry the chosen
                 // option forward.
                 ProdHtmlGen.showChildsWithAddingOption(out, childList, viewFrom, opt);
                 ProdHtmlGen.addHtmlFooter(out);
                 break;
              case 2:
                 ProdHtmlGen.addHtmlHeader(out, "Warning! You are deleting Categories");
                 ProdHtmlGen.showChildsWithDeletingOption(out, childList, viewFrom, opt);
                 ProdHtmlGen.addHtmlFooter(out);
                 break;
              default:
                  break;
            }
        }
    }

    public void doPost (HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {


    }
}
