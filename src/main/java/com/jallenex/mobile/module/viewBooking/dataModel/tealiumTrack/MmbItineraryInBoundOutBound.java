/*
 * Turns one OffsetDateTime into six preformatted strings for tracking, all computed once in the
 * constructor and then held as plain fields. Five of the strings use patterns taken from
 * DateFormatPattern, and one uses the standard ISO date-time form. Each setter replaces a single
 * field without touching the others, so after a setter call the six values need not describe the
 * same instant.
 */
package com.jallenex.mobile.module.viewBooking.dataModel.tealiumTrack;

import com.jallenex.mobile.core.utils.DateFormatPattern;

import java.io.Serializable;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

public class MmbItineraryInBoundOutBound implements Serializable {
    private String datetime;
    private String time;
    private String date;
    private String date_L;
    private String month;
    private String year;


    /**
     * dateTime must be non-null. Every field is formatted in the value's own offset with no
     * conversion to another zone, and a pattern string that DateTimeFormatter rejects would throw
     * here.
     */
    public MmbItineraryInBoundOutBound(OffsetDateTime dateTime ) {
        // ISO_DATE_TIME writes the date, the time and the offset, so this field carries the offset
        // as well as the local date and time.
        datetime = dateTime.format(java.time.format.DateTimeFormatter.ISO_DATE_TIME);
        time = dateTime.format(java.time.format.DateTimeFormatter.ofPattern(DateFormatPattern.DATE_FORMAT_FULL_TIME.getFormat()));
        date = dateTime.format(java.time.format.DateTimeFormatter.ofPattern(DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT.getFormat()));
        date_L = dateTime.format(java.time.format.DateTimeFormatter.ofPattern(DateFormatPattern.DATE_FORMAT_AIRPORT_FLIGHT_TERMINAL.getFormat()));
        month = dateTime.format(java.time.format.DateTimeFormatter.ofPattern(DateFormatPattern.DATE_FORMAT_MONTH.getFormat()));
        year = dateTime.format(java.time.format.DateTimeFormatter.ofPattern(DateFormatPattern.DATE_FORMAT_YEAR.getFormat()));
    }

    public String getDate() {
        return date;
    }

    public String getDate_L() {
        return date_L;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getMonth() {
        return month;
    }

    public String getTime() {
        return time;
    }

    public String getYear() {
        return year;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDate_L(String date_L) {
        this.date_L = date_L;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setYear(String year) {
        this.year = year;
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
