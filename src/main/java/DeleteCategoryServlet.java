/*
 * Deletes the category named by the parentName GET parameter through SharedObjects.qe and shows
 * the result message; POST requests get an empty response.
 */
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DeleteCategoryServlet extends HttpServlet {

    public void init() {
        System.out.println("Init: DeleteCategoryServlet");
    }

    public void doGet(HttpServletRequest req, HttpServletResponse resp) 
        throws ServletException, IOException {
        
        String catName = req.getParameter("parentName");
        System.out.println("Category to be deleted is: " + catName);
        // The returned string is shown as-is, so the query layer decides the wording for both
        // success and failure.
        String completed = SharedObjects.qe.deleteTheCategory(catName);
        resp.setContentType("text/html");
        PrintWriter out = resp.getWriter();
        ProdHtmlGen.showMessage(out, completed);
    }

    public void doPost(HttpServletRequest req, HttpServletResponse resp)
         throws ServletException, IOException {

    }    
}
