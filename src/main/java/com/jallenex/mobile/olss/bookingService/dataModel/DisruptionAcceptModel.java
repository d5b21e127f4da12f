/*
 * Holds a success flag, false by default, and a booking token string, null until set. It is a
 * Serializable holder whose accessors only read and write the two fields.
 */
package com.jallenex.mobile.olss.bookingService.dataModel;

import java.io.Serializable;

public class DisruptionAcceptModel implements Serializable {
    private static final long serialVersionUID = 5974763510285337843L;

    private boolean success;
    private String bookingToken;

    public String getBookingToken() {
        return bookingToken;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setBookingToken(String bookingToken) {
        this.bookingToken = bookingToken;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
