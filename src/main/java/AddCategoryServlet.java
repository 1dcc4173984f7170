/*
 * Serves a two-step flow for creating a subcategory under a named parent category. GET asks
 * SharedObjects.qe whether the parent may take children and renders either the addition form
 * through ProdHtmlGen or a refusal message. POST rejects a name already used under the parent;
 * otherwise it creates the category and then attaches the feature/type pairs read from the
 * submitted form. User-supplied names pass through escapeHtml before they are written into
 * response messages.
 */
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AddCategoryServlet extends HttpServlet {

  public void init() {
     System.out.println("Init AddCategoryServlet:");
  }

  public void doGet(HttpServletRequest req, HttpServletResponse  resp) throws ServletException, IOException{

        String parentNm = req.getParameter("parentName");
        // The parent name comes straight from the request, and the form is shown only when qe
        // reports that this parent is not final.
        boolean notFinal = SharedObjects.qe.isNotFinal(parentNm);

        resp.setContentType("text/html");
        PrintWriter out = resp.getWriter();

        if ( notFinal){
             ProdHtmlGen.addHtmlHeader(out,"Add category and its feature");
               ProdHtmlGen.showCategoryAdditionForm(out,parentNm);
             ProdHtmlGen.addHtmlFooter(out);
        } else {
            ProdHtmlGen.showMessage(out,"This is a final category, no more sub category can be created inside it");
        }

  }

  public void doPost(HttpServletRequest req,HttpServletResponse resp) throws ServletException, IOException {

      String parentNm = req.getParameter("parentName");
      String newCat = req.getParameter("subcatname");
      resp.setContentType("text/html");

      PrintWriter out = resp.getWriter();
      if ( !SharedObjects.qe.isCategoryNameOverlaping(parentNm,newCat)){
           System.out.println("sub category addition is being done");
          //if same category name is not being used in parent category sub tree
              Vector temp = new Vector(10,10);
            String  feature = null , type = null;
              // Reads the fixed parameter pairs feature0/type0 through feature19/type19 and skips
              // pairs whose feature is empty, so blank rows of the form add nothing.
              for (int i = 0 ; i < 20 ; i++) {
                    feature = req.getParameter("feature" + i);
                    type = req.getParameter("type" + i);
                    if ( !feature.equals("")) {
                         temp.addElement(new ProdFeatureNameAndType(feature,type));
                    }
              }

            String temp1 = null;
            // The category is created before its features, because addFeaturesToCategory is keyed
            // by the new category's name.
            boolean  catAdded =  SharedObjects.qe.addNewCategory(parentNm,newCat);
            if ( catAdded)
                temp1 = "Sub Category " + escapeHtml(newCat) + " added successfully to " + escapeHtml(parentNm);
            else
                temp1 = "Problem occured while adding sub-cat";

              ProdHtmlGen.showMessage(out,temp1);

              // Because && short-circuits, addFeaturesToCategory is not called after a failed
              // insert, and the features failure message is shown instead.
              if ( catAdded && SharedObjects.qe.addFeaturesToCategory(newCat,temp))
                  temp1 = "Features added successfully to the category " + escapeHtml(newCat);
              else
                  temp1 = "Problem occyred while adding Features";

              ProdHtmlGen.showMessage(out,temp1);
      } else  {
          ProdHtmlGen.showMessage(out,"A category named " + escapeHtml(newCat) + " already exists in " + escapeHtml(parentNm) + " ");
          System.out.println("Category name overlap found");

      }
   }

  /**
   * Replaces the five characters < > & " ' with entity references and copies every other character
   * unchanged; for example "A&B" becomes "A&amp;B". A null input returns null, which string
   * concatenation then prints as "null".
   */
  private static String escapeHtml(String s) {
      if (s == null) {
          return null;
      }
      StringBuffer sb = new StringBuffer(s.length());
      for (int i = 0; i < s.length(); i++) {
          char c = s.charAt(i);
          switch (c) {
              case '<': sb.append("&lt;"); break;
              case '>': sb.append("&gt;"); break;
              case '&': sb.append("&amp;"); break;
              case '"': sb.append("&quot;"); break;
              case '\'': sb.append("&#39;"); break;
              default: sb.append(c);
          }
      }
      return sb.toString();
  }
}
