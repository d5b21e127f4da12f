/*
 * Holds one maintenance message record for local storage, keyed by its id through PrimaryKeyed.
 * Every field is a plain value set through its setter, and no method derives one field from
 * another.
 */
package com.jallenex.mobile.dataModel.database;

import androidx.annotation.NonNull;

import com.jallenex.mobile.core.storage.localfile.PrimaryKeyed;

import java.util.Date;

public class DBSystemMaintenance implements PrimaryKeyed {

    private String id;

    private String title;

    private String msg;

    private String locale;

    /**
     * Kept apart from lastUpdatedTimestamp, and nothing here updates it when the Date changes, so
     * set both together.
     */
    private String formattedLastUpdatedTime;

    private String timeZone;

    private Date lastUpdatedTimestamp;

    /**
     * newMessage and read are independent flags and both are false on a new instance. Neither
     * setter changes the other.
     */
    private boolean newMessage;

    private boolean read;

    public String getFormattedLastUpdatedTime() {
        return formattedLastUpdatedTime;
    }

    public String getId() {
        return id;
    }

    public Date getLastUpdatedTimestamp() {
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
        return id;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getTitle() {
        return title;
    }

    public boolean isNewMessage() {
        return newMessage;
    }

    public boolean isRead() {
        return read;
    }

    public void setFormattedLastUpdatedTime(String formattedLastUpdatedTime) {
        this.formattedLastUpdatedTime = formattedLastUpdatedTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the Date reference as given, so later changes to the caller's Date object show here.
     */
    public void setLastUpdatedTimestamp(Date lastUpdatedTimestamp) {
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
}
