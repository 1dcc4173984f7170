public class Config
{
	public static final String connectionInfo="jdbc:mariadb://127.0.0.1:3306/auction?permitNoResults=true&sessionVariables=sql_mode=ORACLE";
	public static final String login="auction";
	public static final String passwd="auction";
    public static final String httpInit="http://203.0.113.10:5018/servlet/";
    public static final String httpInit1="http://203.0.113.10:5018/servlet/";

    // user specifies the database login and password to be used by the web
    // application to access the database.
    public static final String dbaseLogin="auction";
    public static final String dbasePassword="auction";

    // user specifies the url till web server to be used by the web
    // application.
    public static final String servletUrl="http://localhost:5018/servlet/";

    // user specifies the url till html root web application files.
    public static final String htmlUrl="http://localhost:5018/";

    // email address of the administrator to which all emails will be sent.
    public static final String sysadEmail="admin@university.example";

    // smtp server address.
    public static final String smtpAddress="localhost";
}
