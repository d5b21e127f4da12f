/*
 * Turns one OffsetDateTime into a serializable set of preformatted strings: an ISO date-time, a
 * time, a date, a second date form, a month and a year. All six are computed once in the
 * constructor from DateFormatPattern patterns and have no setters, so they cannot change
 * afterwards. Only the date string has a getter, and toString prints all six fields.
 */
package app.ancillary.model;

import com.jallenex.mobile.core.utils.DateFormatPattern;

import java.io.Serializable;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

public class ItineraryDateInfo implements Serializable {
    private static final long serialVersionUID = -386152903454706166L;
    private String datetime;
    private String time;
    private String date;
    private String date_L;
    private String month;
    private String year;

    /**
     * Each pattern is compiled with DateTimeFormatter.ofPattern on every construction. A null
     * argument throws NullPointerException at the first format call, before any field is set.
     */
    public ItineraryDateInfo(OffsetDateTime offsetDateTime) {
        datetime = offsetDateTime.format(DateTimeFormatter.ISO_DATE_TIME);
        time = offsetDateTime.format(DateTimeFormatter.ofPattern(
                DateFormatPattern.DATE_FORMAT_FULL_TIME.getFormat()));
        date = offsetDateTime.format(DateTimeFormatter.ofPattern(
                DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT.getFormat()));
        date_L = offsetDateTime.format(DateTimeFormatter.ofPattern(
                DateFormatPattern.DATE_FORMAT_AIRPORT_FLIGHT_TERMINAL.getFormat()));
        month = offsetDateTime.format(DateTimeFormatter.ofPattern(
                DateFormatPattern.DATE_FORMAT_MONTH.getFormat()));
        year = offsetDateTime.format(DateTimeFormatter.ofPattern(
                DateFormatPattern.DATE_FORMAT_YEAR.getFormat()));
    }

    public String getDate() {
        return date;
    }

    @Override
    public String toString() {
        return "InBoundOutBound{" +
                "datetime='" + datetime + '\'' +
                ", time='" + time + '\'' +
                ", date='" + date + '\'' +
                ", date_L='" + date_L + '\'' +
                ", month='" + month + '\'' +
                ", year='" + year + '\'' +
                '}';
    }
}
