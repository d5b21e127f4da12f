/*
 * Holds one maintenance notice with an id, title, message, time zone and last-updated time in both
 * raw and formatted form, plus the inherited error fields. equals and hashCode use the same six
 * own fields and ignore the inherited errors and bookingStatus, so the two stay consistent. That
 * lets the model serve as a list element or a hash key. BFFDrataDexModel's list comparison relies
 * on this equals.
 */
package com.jallenex.mobile.dataModel.common;

import java.io.Serializable;

public class SystemMaintenanceModel extends CxBaseDataModel implements Serializable {
    private String id;
    private String title;
    private String lastUpdatedTimestamp;
    private String msg;
    private String timeZone;
    /**
     * Kept separate from the raw timestamp; nothing here derives one from the other, so setting
     * one leaves the other unchanged.
     */
    private String formattedLastUpdatedTime;

    public SystemMaintenanceModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLastUpdatedTimestamp() {
        return lastUpdatedTimestamp;
    }

    public void setLastUpdatedTimestamp(String lastUpdatedTimestamp) {
        this.lastUpdatedTimestamp = lastUpdatedTimestamp;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getFormattedLastUpdatedTime() {
        return formattedLastUpdatedTime;
    }

    public void setFormattedLastUpdatedTime(String formattedLastUpdatedTime) {
        this.formattedLastUpdatedTime = formattedLastUpdatedTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass instead of instanceof means a subclass instance never equals a
        // SystemMaintenanceModel, even when all fields match.
        if (o == null || getClass() != o.getClass()) return false;

        SystemMaintenanceModel that = (SystemMaintenanceModel) o;

        // Each check treats two nulls as equal and a null against a value as different; the first
        // mismatch returns false.
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (lastUpdatedTimestamp != null ? !lastUpdatedTimestamp.equals(that.lastUpdatedTimestamp) : that.lastUpdatedTimestamp != null)
            return false;
        if (formattedLastUpdatedTime != null ? !formattedLastUpdatedTime.equals(that.formattedLastUpdatedTime) : that.formattedLastUpdatedTime != null)
            return false;
        if (msg != null ? !msg.equals(that.msg) : that.msg != null) return false;
        // The double negation returns true only when timeZone also matches.
        return !(timeZone != null ? !timeZone.equals(that.timeZone) : that.timeZone != null);

    }

    @Override
    public int hashCode() {
        // Folds the fields with the multiplier 31 in the same order as equals, counting null as 0.
        // For example, with only id set the result is id.hashCode() times 31 to the fifth power,
        // wrapped by int overflow.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (lastUpdatedTimestamp != null ? lastUpdatedTimestamp.hashCode() : 0);
        result = 31 * result + (formattedLastUpdatedTime != null ? formattedLastUpdatedTime.hashCode() : 0);
        result = 31 * result + (msg != null ? msg.hashCode() : 0);
        result = 31 * result + (timeZone != null ? timeZone.hashCode() : 0);
        return result;
    }
}
