/*
 * Alert record kept under a primary key, which is its id. equals and hashCode use only title,
 * alertLevel, both timestamps, timeZone, url and msg. They skip id, locale, read and newMessage,
 * so two records with different ids but the same content are equal. Changing a record's read or
 * newMessage flags leaves its hash unchanged.
 */
package com.jallenex.mobile.travelCore.dataModel;

import androidx.annotation.NonNull;

import java.util.Objects;

import com.jallenex.mobile.core.storage.localfile.PrimaryKeyed;

public class DrataDexModel implements PrimaryKeyed {
    private static final long serialVersionUID = -3767879920916021346L;

    private String id;
    private String locale;
    private String title;
    private String alertLevel;
    private String lastUpdatedTimestamp;
    private String formattedLastUpdatedTime;
    private String timeZone;
    private String url;
    private String msg;
    /**
     * read and newMessage take no part in equality or hashing, so setting them does not move a
     * record between hash buckets.
     */
    private boolean read;
    private boolean newMessage;

    @Override
    public boolean equals(Object o) {
        // instanceof returns false for null and lets subclass instances compare equal.
        if (!(o instanceof DrataDexModel)) {
            return false;
        }
        // Each field pair goes through Objects.equals, so two nulls count as a match.
        return (Objects.equals(title, ((DrataDexModel) o).getTitle())
                && Objects.equals(alertLevel, ((DrataDexModel) o).getAlertLevel())
                && Objects.equals(lastUpdatedTimestamp, ((DrataDexModel) o).getLastUpdatedTimestamp())
                && Objects.equals(formattedLastUpdatedTime, ((DrataDexModel) o).getFormattedLastUpdatedTime())
                && Objects.equals(timeZone, ((DrataDexModel) o).getTimeZone())
                && Objects.equals(url, ((DrataDexModel) o).getUrl())
                && Objects.equals(msg, ((DrataDexModel) o).getMsg()));
    }

    public String getAlertLevel() {
        return alertLevel;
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

    public String getLocale() {
        return locale;
    }

    public String getMsg() {
        return msg;
    }

    @NonNull
    @Override
    public String getPrimaryKey() {
        // The key comes from id, which equals and hashCode both ignore.
        return id;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int hashCode() {
        // Fields are folded in the same order equals checks them. With title hash 1 and every
        // other field null, the result is 31^6 = 887503681. Larger values wrap around under int
        // overflow.
        int result = (title != null ? title.hashCode() : 0);
        result = 31 * result + (alertLevel != null ? alertLevel.hashCode() : 0);
        result = 31 * result + (lastUpdatedTimestamp != null ? lastUpdatedTimestamp.hashCode() : 0);
        result = 31 * result + (formattedLastUpdatedTime != null ? formattedLastUpdatedTime.hashCode() : 0);
        result = 31 * result + (timeZone != null ? timeZone.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (msg != null ? msg.hashCode() : 0);
        return result;
    }

    public boolean isNewMessage() {
        return newMessage;
    }

    public boolean isRead() {
        return read;
    }

    public void setAlertLevel(String alertLevel) {
        this.alertLevel = alertLevel;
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

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNewMessage(boolean newMessage) {
        this.newMessage = newMessage;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
