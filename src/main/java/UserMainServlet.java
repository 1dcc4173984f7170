/*
 * Shows the logged-in user's main page. With an existing session it passes the userLogin attribute
 * and the response writer to UserPageGenerator.userMainPage; without one it only logs and sends an
 * empty HTML response.
 */
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class UserMainServlet extends HttpServlet{

  public HttpSession session;   
  public void doGet(HttpServletRequest req, HttpServletResponse resp)  throws ServletException, IOException
  {
    resp.setContentType("text/html");
    PrintWriter pw = resp.getWriter();
    HttpSession session = req.getSession(false);
    if(session != null)
    {
        String userLogin = (String)session.getValue("userLogin");
        UserPageGenerator.userMainPage(pw, userLogin);        
    }
    else
    System.out.println("Invalid Session");
  }
}
