/*
 * Maintenance notice that adds an id, title, raw and formatted timestamps, a message and a time
 * zone to BookingCheckResponse. equals and hashCode cover all six fields and none of the inherited
 * state. equals also requires the exact same runtime class, so a subclass instance is never equal
 * to a base instance even when every field matches.
 */
package com.jallenex.mobile.travelCore.dataModel;

import java.io.Serializable;
import java.util.Objects;

import app.booking.model.BookingCheckResponse;

public class SystemMaintenanceModel extends BookingCheckResponse implements Serializable {

    private static final long serialVersionUID = 4082550971754679394L;
    private String id;
    private String title;
    private String lastUpdatedTimestamp;
    private String formattedLastUpdatedTime;
    private String msg;
    private String timeZone;

    @Override
    public boolean equals(Object o) {
        // When o is this same object, the method returns true without comparing any fields.
        if (this == o) {
            return true;
        }
        // getClass comparison returns false for null and for any subclass or other class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SystemMaintenanceModel that = (SystemMaintenanceModel) o;
        // Fields are read straight from that. Objects.equals counts a pair of nulls as a match,
        // and id takes part, so records that differ only in id are unequal.
        return Objects.equals(id, that.id)
                && Objects.equals(title, that.title)
                && Objects.equals(lastUpdatedTimestamp, that.lastUpdatedTimestamp)
                && Objects.equals(formattedLastUpdatedTime, that.formattedLastUpdatedTime)
                && Objects.equals(msg, that.msg)
                && Objects.equals(timeZone, that.timeZone);
    }

    public String getFormattedLastUpdatedTime() {
        return formattedLastUpdatedTime;
    }

    public String getId() {
        return id;
    }

    public String getLastUpdatedTimestamp() {
        return lastUpdatedTimestamp;
    }

    public String getMsg() {
        return msg;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // A null field adds 0, and each step multiplies the running value by 31. With id hash 1
        // and every other field null, the result is 31^5 = 28629151. Sums that exceed the int
        // range wrap around.
        int result = (id != null ? id.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (lastUpdatedTimestamp != null ? lastUpdatedTimestamp.hashCode() : 0);
        result = 31 * result + (formattedLastUpdatedTime != null ? formattedLastUpdatedTime.hashCode() : 0);
        result = 31 * result + (msg != null ? msg.hashCode() : 0);
        result = 31 * result + (timeZone != null ? timeZone.hashCode() : 0);
        return result;
    }

    public void setFormattedLastUpdatedTime(String formattedLastUpdatedTime) {
        this.formattedLastUpdatedTime = formattedLastUpdatedTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastUpdatedTimestamp(String lastUpdatedTimestamp) {
        this.lastUpdatedTimestamp = lastUpdatedTimestamp;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
