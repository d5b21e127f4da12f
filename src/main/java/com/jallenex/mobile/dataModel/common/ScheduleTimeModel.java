/*
 * Holds one date string for a schedule entry and formats it on demand. The stored text is not
 * changed; each getter reformats it again through DateFormatHandler with the patterns from
 * DateFormatPattern or a format string from MessageHandler.
 */
package com.jallenex.mobile.dataModel.common;

import com.jallenex.mobile.core.utils.DateFormatPattern;
import com.jallenex.mobile.handlers.DateFormatHandler;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.utils.AppUtils;

import java.io.Serializable;

/**
 * schedule time model
 */
public class ScheduleTimeModel implements Serializable {
    /**
     * Public constant with the class name; no method in this class reads it.
     */
    public static final String TAG = "ScheduleTimeModel";
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Reads the stored date in the full-date pattern and rewrites it in the default time pattern.
     */
    public String getTimeString() {
        //convert date time format
        if (!AppUtils.isEmptyText(DateFormatHandler.reformatDate(date, DateFormatPattern.DATE_FORMAT_FULL_DATE_VALUE.getFormat(), DateFormatPattern.DATE_FORMAT_DEFAULT_TIME_VALUE.getFormat()))) {
            // Runs the same reformat a second time, since the first result was used only for the
            // emptiness check.
            return DateFormatHandler.reformatDate(date, DateFormatPattern.DATE_FORMAT_FULL_DATE_VALUE.getFormat(), DateFormatPattern.DATE_FORMAT_DEFAULT_TIME_VALUE.getFormat());
        } else {
            // Placeholder returned whenever the reformatted text counts as empty for
            // AppUtils.isEmptyText, for example when the date cannot be read in the expected
            // pattern.
            return "--:--";
        }
    }

    public String getFlightStatusDetailCardDateFormat() {
        // The output format comes from the message key, so each call looks it up again; the third
        // argument to localizeDate is passed as null.
        return DateFormatHandler.localizeDate(date, MessageHandler.getMessage("flightstatus.frmFlightStatusSearchResult.dateFormat"), null);
    }
}
