/*
 * Converts between Date and epoch milliseconds in both directions and passes null through
 * unchanged; for example, fromMillis(0L) gives the epoch.
 */
package unnamed;

import java.util.Date;

public abstract class DateConverter
{
	public static Long toMillis(final Date date) {
		if (date == null) {
			return null;
		}
		return date.getTime();
	}
	
	public static Date fromMillis(final Long n) {
		if (n == null) {
			return null;
		}
		return new Date(n);
	}
}
