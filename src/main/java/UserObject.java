/**
 * Holds a login and a password, set once by the package-private constructor and read only through
 * the getters.
 */
public class UserObject {

  private String login;
  private String passwd;
  public String getLogin()
  {
  	return login;	
  }
  public String getPasswd()
  {
  	return passwd;
  }
  UserObject(String log, String pass){
    this.login = log;
    this.passwd = pass;
  }
}
