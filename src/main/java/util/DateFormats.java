package util;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and device helpers for the travel-document SDK's event logs: the start time of a step as
 * text, the seconds a step took, and the device model sent with a semi-token request.
 */
public final class DateFormats {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateFormats() {
    }

    public static String format(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(PATTERN, Locale.ENGLISH).format(date);
    }

    public static String formatNow() {
        return format(new Date());
    }

    /** Whole seconds from the given time to now; 0 when no start time was recorded. */
    public static int elapsedSince(Date start) {
        if (start == null) {
            return 0;
        }
        return (int) ((System.currentTimeMillis() - start.getTime()) / 1000L);
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
