/*
 * Turns a segment's departure date, read through its transport's time-and-date data, into short
 * display strings. Each method hands DateFormatHandler.localizeDatePattern the same input pattern
 * yyyy-MM-dd and differs only in the output pattern it asks for.
 */
package com.jallenex.mobile.dataModel.viewBooking;

import com.jallenex.mobile.handlers.DateFormatHandler;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.SegmentModel;

public class SegmentModelHelper {


    /**
     * Format example: 14
     */
    public static String getDay(SegmentModel segment) {
        return DateFormatHandler.localizeDatePattern("yyyy-MM-dd",
                segment.getTransport().getTimeAndDate().getDepartureDate(), "dd", null);
    }

    /**
     * Format example: 14 JAN
     */
    public static String getDayAndMonth(SegmentModel segment) {
        // The day-and-month pattern comes from a localized message instead of a fixed string, so
        // its form can differ by language.
        String dayAndMonth = MessageHandler.getString("mmb.frmBeforeYouFly.dateFormat");
        return DateFormatHandler.localizeDatePattern("yyyy-MM-dd", segment.getTransport().getTimeAndDate()
                .getDepartureDate(), dayAndMonth, null);
    }

    /**
     * Format example: JAN
     */
    public static String getMonth(SegmentModel segment) {
        return DateFormatHandler.localizeDatePattern("yyyy-MM-dd", segment.getTransport().getTimeAndDate()
                .getDepartureDate(), "MMM", null);
    }

}
