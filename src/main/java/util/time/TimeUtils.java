/*
 * Converts between Unix epoch seconds and Date.
 */
package util.time;

import java.util.Date;

public class TimeUtils {

	public static Date fromEpochSeconds(long epochSeconds) {
		return new Date(epochSeconds * 1000L);
	}

	public static long toEpochSeconds(Date date) {
		// Integer division drops the leftover milliseconds: 1999 ms gives 1.
		return date.getTime() / 1000L;
	}
}
