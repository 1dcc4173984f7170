/*
 * Lets a logged-in user view and edit their profile. GET passes the session's userLogin and the
 * response writer to SharedObjects.qe.getUserInfo. POST reads the edited fields and an optional
 * new password. Before a password change it compares the old password with the copy kept in the
 * session. It then writes everything through updateUserInfo, and after a password change it
 * replaces the session copy so later checks use the new value.
 */
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class UserProfileChangeServlet extends HttpServlet
{
    public HttpSession session;

    public void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException
    {
        resp.setContentType("text/html");
        PrintWriter pw= resp.getWriter();
        
        try
        {
            HttpSession session=req.getSession(false);
            if(session!=null)
            {
                String userLogin=(String)session.getValue("userLogin");
                SharedObjects.qe.getUserInfo(pw, userLogin);    
            }
            else
            {
                System.out.println("null session");
            }
        }    
        catch(IllegalStateException e)
        {
            System.out.println("not a valid session");
        }
            
    }

    public void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException
    {
        resp.setContentType("text/html");
        // Returning here leaves the HTML response empty.
        HttpSession session=req.getSession(false);
        if(session==null)
        {
            System.out.println("null session");
            return;
        }
        
        String firstName=req.getParameter("firstName");
        String lastName=req.getParameter("lastName");
        String email=req.getParameter("email");
        String gender=req.getParameter("gender");
        String address=req.getParameter("address");
        String city=req.getParameter("city");        
        String oldPassword=req.getParameter("oldPassword");
        String newPassword=req.getParameter("newPassword1");
        // The old-password check compares against the session attribute "password", not against
        // the database.
        String actualOldPassword=(String)session.getValue("password");
        String userLogin=(String)session.getValue("userLogin");
        System.out.println("userLogin:"+userLogin);
        
        PrintWriter pw=resp.getWriter();
        
        // An empty newPassword1 field means the user keeps the current password.
        if(!newPassword.equals("")) //new password is set
        {
            System.out.println("newPassword not equal to empty string");
            if(actualOldPassword.equals(oldPassword))    //check old password
            {
               System.out.println("actualOldPassword=oldPassword");
               SharedObjects.qe.updateUserInfo(userLogin, oldPassword, newPassword, firstName, lastName, email, gender, address, city);
               // Swapping the session copy means a second change in the same session is checked
               // against newPassword.
               session.removeValue("password");
               session.putValue("password", newPassword);
               UserPageGenerator.profileSuccessfullyChanged(pw);
            }
           else
           {
               System.out.println("actualOldPassword!=oldPassword");
               UserPageGenerator.passwordDoNotMatch(pw, userLogin);
           } 
        }
        else    //if new password is not set i.e. empty string
        {
            System.out.println("new password = empty string");
            // With no new password, the session's password is passed as both the old and the new
            // value, and no old-password check is made.
            SharedObjects.qe.updateUserInfo(userLogin, actualOldPassword, actualOldPassword, firstName, lastName, email, gender, address, city);
            UserPageGenerator.profileSuccessfullyChanged(pw);
        }
        
    } 
}
