/*
 * Holds one check-in rule as three strings, a time limit and two message keys, set through
 * setters. TransportModel keeps a list of these, and because equals is not overridden, two rules
 * are equal only when they are the same instance.
 */
package com.jallenex.mobile.dataModel.viewBooking;

import java.io.Serializable;

public class ViewBookingCheckInModel implements Serializable {

    private String timeLimit;

    private String msgKey;

    private String msgKey2;

    public String getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }

    public String getMsgKey() {
        return msgKey;
    }

    public void setMsgKey(String msgKey) {
        this.msgKey = msgKey;
    }

    public String getMsgKey2() {
        return msgKey2;
    }

    public void setMsgKey2(String msgKey2) {
        this.msgKey2 = msgKey2;
    }
}
