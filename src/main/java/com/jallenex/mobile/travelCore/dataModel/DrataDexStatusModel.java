/*
 * Serializable response that adds three alert and unread-message flags to BookingCheckResponse.
 * Each flag starts false. The class sets no rule tying the flags together, so any combination can
 * be stored.
 */
package com.jallenex.mobile.travelCore.dataModel;

import java.io.Serializable;

import app.booking.model.BookingCheckResponse;

public class DrataDexStatusModel extends BookingCheckResponse implements Serializable {
    private static final long serialVersionUID = -7010460319865897292L;

    private boolean hasAlert;
    private boolean hasUnreadMessage;
    private boolean hasNewUnreadMessage;

    public boolean isHasAlert() {
        return hasAlert;
    }

    public boolean isHasNewUnreadMessage() {
        return hasNewUnreadMessage;
    }

    public boolean isHasUnreadMessage() {
        return hasUnreadMessage;
    }

    public void setHasAlert(boolean hasAlert) {
        this.hasAlert = hasAlert;
    }

    public void setHasNewUnreadMessage(boolean hasNewUnreadMessage) {
        this.hasNewUnreadMessage = hasNewUnreadMessage;
    }

    public void setHasUnreadMessage(boolean hasUnreadMessage) {
        this.hasUnreadMessage = hasUnreadMessage;
    }
}
