import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// the current date and time, in the forms that QueryEngine passes to TO_DATE
public class MyDateTime
{
	private Date now = new Date();

	// e.g. 01:02:03 P.M., for the mask HH:MI:SS A.M. or HH:MI:SS P.M.
	public String getTime()
	{
		String time = new SimpleDateFormat("hh:mm:ss a", Locale.ENGLISH).format(now);
		return time.replace("AM", "A.M.").replace("PM", "P.M.");
	}

	// e.g. 18-DEC-2026, for the mask DD-MON-YYYY
	public String getDate()
	{
		return new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(now).toUpperCase();
	}
}
