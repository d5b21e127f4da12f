/*
 * Holds three independent boolean flags (unread message, new unread message and alert) for status
 * data, each with a plain getter and setter and no checks; the class is Serializable and extends
 * CxBaseDataModel.
 */
package com.jallenex.mobile.dataModel.common;

import java.io.Serializable;

public class DrataDexStatusModel extends CxBaseDataModel implements Serializable {
    private boolean hasUnreadMessage;
    /**
     * Nothing here links this flag to hasUnreadMessage, so callers must set each one themselves.
     */
    private boolean hasNewUnreadMessage;
    private boolean hasAlert;

    public boolean isHasUnreadMessage() {
        return hasUnreadMessage;
    }

    public void setHasUnreadMessage(boolean hasUnreadMessage) {
        this.hasUnreadMessage = hasUnreadMessage;
    }

    public boolean isHasNewUnreadMessage() {
        return hasNewUnreadMessage;
    }

    public void setHasNewUnreadMessage(boolean hasNewUnreadMessage) {
        this.hasNewUnreadMessage = hasNewUnreadMessage;
    }

    public boolean isHasAlert() {
        return hasAlert;
    }

    public void setHasAlert(boolean hasAlert) {
        this.hasAlert = hasAlert;
    }
}
