/*
 * Holds one log event's fields and renders them as a comma-separated line.
 */
package app.log;

import app.text2.StringUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class LogEntry {

    public String eventName;

    public String userId;

    public String sessionId;

    public String source;

    public String value1;

    public String value2;

    public String value3;

    public LogEntry(String eventName, String userId, String sessionId, String source, String value1, String value2, String value3) {
        this.eventName = eventName;
        this.userId = userId;
        this.sessionId = sessionId;
        this.source = source;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
    }

    // Values of 20 or more characters are cut to their first 20
    @Override
    public final String toString() {
        // The timestamp is taken when toString runs, not when the entry was created.
        String str = "yyyyMMddHHmmssSSS";
        DateFormat simpleDateFormat = new SimpleDateFormat(str);
        str = simpleDateFormat.format(Calendar.getInstance().getTime());
        // Order is time, event, user, session, source, then the three values, each after a comma.
        // A null among the first four fields is written as the text null. A 25-character value
        // keeps only its first 20 characters.
        str = new StringBuffer(str).append("," + eventName).append("," + userId).append("," + sessionId).append("," + source).append((StringUtils.isBlank(value1) || value1.length() < 20) ? "," + value1 : "," + value1.substring(0, 20)).append((StringUtils.isBlank(value2) || value2.length() < 20) ? "," + value2 : "," + value2.substring(0, 20)).append((StringUtils.isBlank(value3) || value3.length() < 20) ? "," + value3 : "," + value3.substring(0, 20)).toString();

        return str;
    }
}
