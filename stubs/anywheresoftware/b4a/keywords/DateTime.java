// Stand-in for the B4A runtime's DateTime keyword (not served by any registry): dates as "MM/dd/yyyy".
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTime {
	private static final String DateFormat = "MM/dd/yyyy";

	public static long getNow() {
		return System.currentTimeMillis();
	}

	public static String Date(long ticks) {
		return new SimpleDateFormat(DateFormat).format(new Date(ticks));
	}

	/** The ticks of the given day at 00:00. */
	public static long DateParse(String date) throws ParseException {
		return new SimpleDateFormat(DateFormat).parse(date).getTime();
	}
}
