/*
 * Holds one JDBC connection, opened in the constructor with the Oracle driver and Config settings,
 * and runs the user-related SQL on it. That covers login and suspension checks, registration,
 * reading and updating a profile, five report queries, and reading and writing feedback. Each
 * method prepares a parameterised statement, binds arguments by position and, on success, closes
 * the statement before returning. Report and profile methods pass the open ResultSet to a
 * UserPageGenerator method first, because closing a statement closes its results. SQLExceptions
 * never propagate: each is printed and either turned into a fallback return value or dropped.
 */
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.driver.OracleDriver;

public class UserQueryEngine
{
    /**
     * Set by the constructor; left null when the connection attempt fails.
     */
    public Connection con;
    
    /**
     * Counts the rows that match both login and password. Any count above zero returns true, zero
     * returns false, and an SQLException also returns false, so a database error looks like a
     * failed login.
     */
    public boolean isValidUser(String login, String passwd)
    {  
        ResultSet rs = null;
        System.out.println("login: "+login);
        try
        {    
            String query = "SELECT userLogin FROM Users WHERE userLogin=? and password=?";
            System.out.println(query);
            PreparedStatement st = con.prepareStatement(query);
            st.setString(1, login);
            st.setString(2, passwd);
            rs = st.executeQuery();
            int test=0;
            while(rs.next())
            {
                test++;
            }   
            st.close();
            if(test==0)
            {
                System.out.println("no such user passwd pair exist");    
                return false;
            }
            else
            {
                System.out.println("user passwd pair exist");    
                return true;
            }
        }
        catch(SQLException ex)
        {
            System.out.println("Exception "+ex);
            return false;  
        }    
    }

    /**
     * Uses the same counting pattern on login alone and returns true when at least one row exists.
     * An SQLException returns false, which a caller cannot tell apart from an absent login.
     */
    public boolean isLoginPresent(String login)
    {  
        System.out.println("login: "+login);    
        ResultSet rs = null;
        try
        {
            String q1 = "SELECT userLogin FROM Users WHERE userLogin=?";
            System.out.println(q1);
            PreparedStatement st = con.prepareStatement(q1);
            st.setString(1, login);
            rs = st.executeQuery();
            int test=0;
            while(rs.next())
            {
                test++;
            }   
           

            System.out.println("test="+test);
            if(test>0) //at least one matching login
            {
                st.close();
                System.out.println("rs was not null so returning false");
                return true;
            }
            // Reached only when the count is zero; st is closed on this path too before returning.
            st.close();
                System.out.println("rs was null so returning false");
                return false;
        }
        catch(SQLException ex)
        {
            System.out.println("exception occuresd:" + ex);
            return false;  
        } 
    }

    /**
     * The sense is inverted: the query matches only rows with isSuspended='no', and false comes
     * back only when exactly one such row exists. Zero rows (an unknown login or any other
     * isSuspended value) return true. Two duplicate rows also return true, and so does an
     * SQLException.
     */
    public boolean isSuspendedUser(String login)
    {  
        try
        {
           String query = "SELECT isSuspended FROM Users WHERE userLogin=? and isSuspended='no'";
           System.out.println(query);
           PreparedStatement st = con.prepareStatement(query);
           st.setString(1, login);
           ResultSet rs = st.executeQuery();
           int test=0;
           while(rs.next())
           {
                test++;
           }   
           st.close();
           if(test==1)
            {    
                System.out.println("done");    
                return false;
            }
            else
            { 
                return true;
            }
        }
        catch(SQLException ex1)
        {
            System.out.println("Exception number 1 "+ex1);
            return true; 
        }
    }

    /**
     * Inserts a whole Users row by position, so the nine arguments must follow the table's column
     * order. The tenth value is fixed to 'no', the value isSuspendedUser treats as not suspended.
     * date is bound as a string. Returns true on success and false on any SQLException.
     */
    public boolean addUserInfo(String login, String password, String firstName, String lastName, String email, String gender, String address, String city, String date)
    { 
       try
       {
           String query = "INSERT INTO Users VALUES (?,?,?,?,?,?,?,?,?, 'no')";
           System.out.println(query);
           PreparedStatement st = con.prepareStatement(query);
           st.setString(1, login);
           st.setString(2, password);
           st.setString(3, firstName);
           st.setString(4, lastName);
           st.setString(5, email);
           st.setString(6, gender);
           st.setString(7, address);
           st.setString(8, city);
           st.setString(9, date);
           st.executeUpdate();
           st.close();
           return true;
       }    
       catch(SQLException ex)
       {
           System.out.println("Exception number 1" + ex);
           return false;
       }
    }

    /**
     * oldPassword is never read here; only whether newPassword is empty decides which statement
     * runs and whether the password column changes.
     */
    public void updateUserInfo(String userLogin, String oldPassword, String newPassword, String fName, String lName, String email, String sex, String address, String city)
    { 
        String query="";
        if(newPassword.equals("")) //new password is empty then oldPassword is the common password
        {
            query="UPDATE users SET firstName=?, lastName=?, email=?, gender=?, address=?, city=? WHERE userLogin=?";    
        }
        else
        {
            query="UPDATE users SET password=?,firstName=?, lastName=?, email=?, gender=?, address=?, city=? WHERE userLogin=?";
        }
        try
        {
                PreparedStatement st = con.prepareStatement(query);
                // index walks the placeholders in order. With newPassword "", the statement has
                // seven, and userLogin lands on 7. With a non-empty value, the password takes 1
                // and userLogin lands on 8.
                int index = 1;
                // This must repeat the test above so the number of bound values matches the chosen
                // statement.
                if(!newPassword.equals(""))
                {
                    st.setString(index++, newPassword);
                }
                st.setString(index++, fName);
                st.setString(index++, lName);
                st.setString(index++, email);
                st.setString(index++, sex);
                st.setString(index++, address);
                st.setString(index++, city);
                st.setString(index, userLogin);
                st.executeUpdate();
                st.close();
         }    
         catch(SQLException ex)
         {
                // Errors are only printed, so the caller gets no sign that the update failed.
                System.out.println("Exception "+ex);
        }   

    }

    /**
     * Renders the profile form for userLogin; a result set with no rows is still passed to
     * changeProfilePage.
     */
    public void getUserInfo(PrintWriter pw, String userLogin)
    { 
       try
       {
            String query= "SELECT firstName, lastName, email, gender, address, city FROM Users WHERE userLogin=?";
            PreparedStatement st = con.prepareStatement(query);
            st.setString(1, userLogin);
            ResultSet rs = st.executeQuery();
            UserPageGenerator.changeProfilePage(pw, userLogin, rs);
            // Closed only after changeProfilePage has read rs, since closing st would close rs as
            // well.
            st.close();
       }    
       catch(SQLException e)
       {
            System.out.println("Exception "+e);
      }
    }

    /**
     * Sales report for a seller: one row per successful auction the user sold. It joins Product
     * for the name and Users on the winner for the winner's email and address.
     */
    public void userQueryOne(PrintWriter pw, String userLogin)
    { 
        try
        {
            String query="SELECT SAH.productId, P.productName, SAH.winnerLogin, SAH.winnerPrice, U.email, U.address FROM SuccAuctHistory SAH, Users U, Product P WHERE SAH.winnerLogin=U.userLogin AND P.productId=SAH.productId AND SAH.sellerLogin=?";
            PreparedStatement st = con.prepareStatement(query);
            st.setString(1, userLogin);
            ResultSet rs = st.executeQuery();
            UserPageGenerator.queryOnePage(pw, rs, userLogin);
            st.close();
        }    
        catch(SQLException e)
        {
            System.out.println("Exception "+e);
        }
    }
    /**
     * Lists the unsuccessful auctions the user ran as seller, with product name, start date and
     * closing date.
     */
    public void userQueryTwo(PrintWriter pw, String userLogin)
    { 
        try
        {
            String query="SELECT UAH.productId, P.productName, UAH.startDate, UAH.closingDate  FROM UnsuccAuctHistory UAH, Product P WHERE UAH.productId=P.productId AND UAH.sellerLogin=?";
            PreparedStatement st = con.prepareStatement(query);
            st.setString(1, userLogin);
            ResultSet rs = st.executeQuery();
            UserPageGenerator.queryTwoPage(pw, rs);
            st.close();
        }    
        catch(SQLException e)
        {
            System.out.println("Exception "+e);
        }
    }
     
    /**
     * Builds two result sets for the seller's current auctions. The first joins CurrentBid and
     * gives one row per bid. The second uses NOT IN on currentBid to list auctions with no bid, so
     * together they cover auctions with and without bids.
     */
    public void userQueryThree(PrintWriter pw, String userLogin)
    { 
        try
        {
            String query="SELECT CA.productId, P.productName, CA.startDate, CA.closingDate, CA.location, CB.bidderLogin, CB.bidValue FROM CurrentAuction CA, Product P, CurrentBid CB WHERE P.productId=CA.productId AND CA.auctionId=CB.auctionId AND CA.sellerLogin=?";
            PreparedStatement st = con.prepareStatement(query);
            st.setString(1, userLogin);
            ResultSet rs = st.executeQuery();
            String query2="SELECT CA.productId, P.productName, CA.startDate, CA.closingDate, CA.location FROM CurrentAuction CA, Product P WHERE P.productId=CA.productId AND CA.sellerLogin=? AND CA.auctionId NOT IN (SELECT auctionId FROM currentBid)";
            PreparedStatement st2 = con.prepareStatement(query2);
            st2.setString(1, userLogin);
            ResultSet rs2 = st2.executeQuery();
            UserPageGenerator.queryThreePage(pw, rs, rs2);
            // Both statements stay open until queryThreePage has read rs and rs2.
            st.close();
            st2.close();
        }    
        catch(SQLException e)
        {
            System.out.println("Exception "+e);
        }
    }
      
    /**
     * Lists current auctions the user has bid on, one row per bid by that user, with the bid
     * value.
     */
    public void userQueryFour(PrintWriter pw, String userLogin)
    { 
       try
       {
            String query="SELECT CA.productId, P.productName, CA.location, CA.closingDate, CB.bidValue FROM Product P, CurrentAuction CA, CurrentBid Cb WHERE P.productId=CA.productId AND CB.auctionId=CA.auctionId AND CB.bidderLogin=?";
            PreparedStatement st = con.prepareStatement(query);
            st.setString(1, userLogin);
            ResultSet rs = st.executeQuery();
            UserPageGenerator.queryFourPage(pw, rs);
            st.close();
       }    
       catch(SQLException e)
       {
            System.out.println("Exception "+e);
       }
    }
    
    /**
     * Mirrors userQueryOne from the winner's side: auctions the user won, joined to Users on the
     * seller so the seller's email and address appear.
     */
    public void userQueryFive(PrintWriter pw, String userLogin)
    { 
       try
       {
            String query="SELECT SAH.productId, P.productName, SAH.winnerPrice, SAH.sellerLogin, U.email, U.address FROM SuccAuctHistory SAH, Users U, Product P WHERE SAH.sellerLogin=U.userLogin AND P.productId=SAH.productId AND SAH.winnerLogin=?";
            PreparedStatement st = con.prepareStatement(query);
            st.setString(1, userLogin);
            ResultSet rs = st.executeQuery();
            UserPageGenerator.queryFivePage(pw, rs, userLogin);
            st.close();
       }    
       catch(SQLException e)
       {
            System.out.println("Exception "+e);
       }
    }

    /**
     * Sets sellerRatedWinnerAs on each Feedback row for productId. If no row exists the update
     * touches nothing and raises no error.
     */
    public void updateWinnerRatedAs(String productId, String sellerRatedWinnerAs)
    {
        try
        {
            String query="UPDATE Feedback SET sellerRatedWinnerAs=? WHERE productId=?";
            PreparedStatement st = con.prepareStatement(query);
            st.setString(1, sellerRatedWinnerAs);
            st.setString(2, productId);
            st.executeUpdate();
            st.close();
        }    
        catch(SQLException e)
        {
            System.out.println("Exception while updating winnerRatedAs feedback:"+e);
        }
    }

    /**
     * Same as updateWinnerRatedAs but for the winnerRatedSellerAs column.
     */
    public void updateSellerRatedAs(String productId, String winnerRatedSellerAs)
    {
        try
        {
            String query="UPDATE Feedback SET winnerRatedSellerAs=? WHERE productId=?";
            PreparedStatement st = con.prepareStatement(query);
            st.setString(1, winnerRatedSellerAs);
            st.setString(2, productId);
            st.executeUpdate();
            st.close();
        }    
        catch(SQLException e)
        {
            System.out.println("Exception while updating sellerRatedAs feedback:"+e);
        }
    }

    /**
     * Binds winnerRatedAs as the fifth value and leaves the fourth null. insertSellerRatedAs uses
     * the opposite layout, so the two ratings for one product go into different columns.
     */
    public void insertWinnerRatedAs(String productId, String winnerRatedAs, String winnerLogin, String sellerLogin)
    {
        try
        {
            String query="INSERT INTO Feedback VALUES (?, ?, ?, null, ?)";
            PreparedStatement st = con.prepareStatement(query);
            st.setString(1, productId);
            st.setString(2, winnerLogin);
            st.setString(3, sellerLogin);
            st.setString(4, winnerRatedAs);
            st.executeUpdate();
            st.close();
        }
        catch(SQLException e)
        {
            System.out.println("Exception while updating insertWinnerRatedAs feedback:"+e);
        }
    }

    /**
     * Binds sellerRatedAs as the fourth value and leaves the fifth null, the reverse of
     * insertWinnerRatedAs.
     */
    public void insertSellerRatedAs(String productId, String sellerRatedAs, String winnerLogin, String sellerLogin)
    {
        try
        {
            String query="INSERT INTO Feedback VALUES (?, ?, ?, ?, null)";
            PreparedStatement st = con.prepareStatement(query);
            st.setString(1, productId);
            st.setString(2, winnerLogin);
            st.setString(3, sellerLogin);
            st.setString(4, sellerRatedAs);
            st.executeUpdate();
            st.close();
        }
        catch(SQLException e)
        {
            System.out.println("Exception while updating insertSellerRatedAs feedback:"+e);
        }
    }

    /**
     * Returns "noEntry" when no Feedback row exists for productId. It returns the rating when the
     * last row read holds good, neutral or bad, "notRated" for null or any other text, and an
     * empty string on SQLException. With several rows only the last one counts: null then "good"
     * gives "good", but "good" then null gives "notRated".
     */
    public String winnerRatedSellerAs(String productId)
    {
        try
        {
            String query="SELECT winnerRatedSellerAs FROM Feedback WHERE productId=?";
            PreparedStatement st = con.prepareStatement(query);
            st.setString(1, productId);
            ResultSet rs=st.executeQuery();
            
            int test=0;
            String rating=null;
            while(rs.next())
            {
                test++;
                rating=rs.getString(1);
            }   
            st.close();
             if(test==0) //that means feedback entry don't exist in table atall
             return "noEntry";
             else
             { 
                 // Putting the constant first in equals keeps a null rating from throwing and
                 // sends it to "notRated".
                 if("good".equals(rating)||"neutral".equals(rating)||"bad".equals(rating))      //some returns rating
                 return rating;
                 else
                 return "notRated";    //rating is null
             }
        }
        catch(SQLException e)
        {
            System.out.println("Exception "+e);
            return "";
        }

    
    }

    /**
     * Same logic as winnerRatedSellerAs, applied to the sellerRatedWinnerAs column.
     */
    public String sellerRatedWinnerAs(String productId)
    {
        try
        {    
            String query="SELECT sellerRatedWinnerAs FROM Feedback WHERE productId=?";
            PreparedStatement st = con.prepareStatement(query);
            st.setString(1, productId);
            ResultSet rs=st.executeQuery();
            int test=0;
            String rating=null;
            while(rs.next())
            {
                test++;
                rating=rs.getString(1);
            }   
            st.close();
             if(test==0) //that means feedback entry don't exist in table atall
             return "noEntry";
             else
             { 
                 if("good".equals(rating)||"neutral".equals(rating)||"bad".equals(rating))      //some returns rating
                 return rating;
                 else
                 return "notRated";    //rating is null
             }
        }
        catch(SQLException e)
        {
            System.out.println("Exception "+e);
            return "";
        }

    
    }

    /**
     * Gathers both sides of a user's reputation. rs1 holds ratings that sellers gave the user as
     * winner, and rs2 holds ratings that winners gave the user as seller. Each query skips unrated
     * rows with IS NOT NULL, and both statements stay open until generalUserRatingTable has read
     * them.
     */
    public void generalUserRating(String userLogin, PrintWriter pw)
    {
        ResultSet rs1 = null;
        ResultSet rs2 = null;
        try
        {
            String query1="SELECT sellerLogin, sellerRatedWinnerAs FROM Feedback WHERE winnerLogin=? and sellerRatedWinnerAs IS NOT NULL";
            PreparedStatement st1 = con.prepareStatement(query1);
            st1.setString(1, userLogin);
            rs1=st1.executeQuery();
            String query2="SELECT sellerLogin, winnerRatedSellerAs FROM Feedback WHERE sellerLogin=? and winnerRatedSellerAs IS NOT NULL";
            PreparedStatement st2 = con.prepareStatement(query2);
            st2.setString(1, userLogin);
            rs2=st2.executeQuery();
            UserPageGenerator.generalUserRatingTable(pw, rs1, rs2);
            st1.close();
            st2.close();
            
        }
        catch(SQLException e)
        {
            System.out.println("Exception "+e);
        }    
    }

    
    /**
     * Registers the Oracle driver and opens the connection from Config.connectionInfo, dbaseLogin
     * and dbasePassword. A failure does not throw: the loop follows the SQLException chain through
     * getNextException, printing each state and message, and con stays null.
     */
    public UserQueryEngine()
    {
        try
        {
            DriverManager.registerDriver(new OracleDriver());
            con = DriverManager.getConnection(Config.connectionInfo,Config.dbaseLogin,Config.dbasePassword);
        }
        catch(SQLException ex)
        {
            System.out.println("Problem occured while connecting to Database..");
            while (ex != null)
            {
                System.out.println("SQLState: "+ex.getSQLState());
                System.out.println("Message: "+ex.getMessage());
                ex = ex.getNextException ();
            }
        }

    }
}
