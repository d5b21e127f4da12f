/*
 * Placeholder row data for an empty message list, holding a title, a message and a raw last-update
 * timestamp. The timestamp is parsed and formatted on every read. Equality and hashing compare the
 * formatted text rather than the raw string.
 */
package com.jallenex.mobile.module.messagecenter.viewmodel;

import com.jallenex.mobile.core.utils.DateFormatPattern;
import com.jallenex.mobile.handlers.DateFormatHandler;

import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

public class EmptyMessageItem {
    private String title;
    private String message;
    private String timestamp;

    public EmptyMessageItem(String title, String message, String timestamp) {
        this.title = title;
        this.message = message;
        this.timestamp = timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getFormattedTimestamp() {
        // Parsed as GMT with the full-date pattern. Dividing getTime() by 1000 drops milliseconds,
        // so 12345 ms becomes "12". If parsing yields null, the result is an empty string.
        Date messageTimestampDate = DateFormatHandler.parseDate(
                this.timestamp,
                DateFormatPattern.DATE_FORMAT_FULL_DATE_VALUE.getFormat(),
                TimeZone.getTimeZone("GMT")
        );

        if (messageTimestampDate != null) {
            long updatedTime = messageTimestampDate.getTime() / 1000;
            String updatedTimeStr = Long.toString(updatedTime);
            return DateFormatHandler.formatTimestamp(updatedTimeStr, "common.lastUpdateTimestampLong");
        }
        return "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EmptyMessageItem that = (EmptyMessageItem) o;

        return Objects.equals(title, that.title)
                && Objects.equals(message, that.message)
                && Objects.equals(getFormattedTimestamp(), that.getFormattedTimestamp());
    }

    @Override
    public int hashCode() {
        // Uses the same formatted timestamp as equals, keeping the two consistent.
        return Objects.hash(title, message, getFormattedTimestamp());
    }
}
