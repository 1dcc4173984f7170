/**
 * Holds constants for the administrator's email, an Oracle thin JDBC URL with its database login,
 * the servlet server host, port and path, the public HTML base URL, and the SMTP server.
 */
class Configure
{
    public static final String ADMIN_EMAIL="admin@university.example";
    
    public static final String HOST_NAME="jdbc:oracle:thin:@db.example:1521:GEN";

    public static final String LOGIN="dbuser";
    public static final String PASSWD="CHANGE_ME";

    public static final String SERVLET_SERVER="http://203.0.113.10";

    public static final String SERVLET_PORT="5018";

    public static final String SERVLET_PATH="servlet";

    public static final String HTTP_URL="http://www.university.example/~auctionadmin/dbProj/";

    public static final String SMTP_SERVER="203.0.113.4";
}
