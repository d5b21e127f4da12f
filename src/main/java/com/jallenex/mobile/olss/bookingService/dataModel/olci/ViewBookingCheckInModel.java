/*
 * Holds two message keys and a time limit as plain strings, with no Gson annotations and no
 * parsing, so timeLimit stays raw text. It has no equals or hashCode, so instances compare by
 * identity, which carries into TransportModel's comparison of its rules list.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import java.io.Serializable;

public class ViewBookingCheckInModel implements Serializable {
    private static final long serialVersionUID = 4188876022808030727L;
    private String msgKey;
    private String msgKey2;
    private String timeLimit;

    public String getMsgKey() {
        return msgKey;
    }

    public String getMsgKey2() {
        return msgKey2;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public void setMsgKey(String msgKey) {
        this.msgKey = msgKey;
    }

    public void setMsgKey2(String msgKey2) {
        this.msgKey2 = msgKey2;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }
}
