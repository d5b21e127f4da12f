/*
 * Parses a raw timestamp string as a GMT full-date value and renders it as a last-updated label.
 * Equality and hashing use the rendered label, not the raw string. Two unparseable timestamps both
 * render as "" and so compare equal.
 */
package com.jallenex.mobile.module.messagecenter.viewmodel;

import com.jallenex.mobile.core.utils.DateFormatPattern;
import com.jallenex.mobile.handlers.DateFormatHandler;

import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

public class TimestampLabel {

    private String timestamp;

    public TimestampLabel(String timestamp) {
        this.timestamp = timestamp;
    }

    public String formatLastUpdated() {
        Date date = DateFormatHandler.parseDate(timestamp, DateFormatPattern.DATE_FORMAT_FULL_DATE_VALUE.getFormat(), TimeZone.getTimeZone("GMT"));
        if(date!=null) {
            // Seconds since epoch
            Long timestampLong = (date.getTime()/1000);
            // The label is built from whole epoch seconds as a decimal string. For example,
            // 1,000,500 ms becomes "1000", because integer division drops the millisecond
            // remainder.
            return DateFormatHandler.formatTimestamp(Long.toString(timestampLong), "common.lastUpdateTimestampLong");
        }
        return "";
    }

    @Override
    public boolean equals(java.lang.Object o){
        if(this == o) return true;
        if(o == null || getClass()!=o.getClass()) return false;
        TimestampLabel that = (TimestampLabel) o;
        return Objects.equals(this.formatLastUpdated(), that.formatLastUpdated());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(formatLastUpdated());
    }
}
