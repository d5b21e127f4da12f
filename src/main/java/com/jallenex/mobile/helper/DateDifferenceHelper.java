package com.jallenex.mobile.helper;

import com.jallenex.mobile.handlers.DateFormatHandler;

import java.util.TimeZone;

/**
 * Date differences and reformatting for the booking data models, through the app's date handlers.
 */
public class DateDifferenceHelper {

    private DateDifferenceHelper() {
    }

    /**
     * Whole days from startDate to endDate (negative when endDate is earlier);
     * Integer.MAX_VALUE when either date fails to parse.
     */
    public static int getDayDifference(String startDate, String endDate, String dateFormat) {
        return DateFormatHandler.daysBetween(startDate, endDate, dateFormat);
    }

    /** Reformats [date] from [inputFormat] to [outputFormat] (month names translated); GMT if no time zone. */
    public static String formatDate(String inputFormat, String date, String outputFormat, TimeZone timeZone) {
        return app.error2.DateFormatHandler.formatDate(inputFormat, date, outputFormat, timeZone);
    }

    /** Parses [date] with [inputFormat] and fills the localized display template [textFormat] with it. */
    public static String parseAndFormatDate(String inputFormat, String date, String textFormat, TimeZone timeZone) {
        return DateFormatHandler.localizeDatePattern(inputFormat, date, textFormat, timeZone);
    }
}
