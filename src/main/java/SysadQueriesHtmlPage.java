/*
 * Serves the system administrator's menu page. A GET writes, in this order, the shared header and
 * navigation, the add and delete category links from ProdHtmlGen, and the closing tags. A POST
 * writes nothing.
 */
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SysadQueriesHtmlPage extends HttpServlet {

	public void init() {
		System.out.println("Init:SysadQueriesHtmlPage");
	}

	public void doGet(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
		PrintWriter out = res.getWriter();
		res.setContentType("text/html");
		ProdHtmlGen.addHtmlHeader(out,"Sysad's Interface");
		ProdHtmlGen.showSysadOptions(out);
		ProdHtmlGen.addHtmlFooter(out);
	}

	public void doPost(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {

	}
}
