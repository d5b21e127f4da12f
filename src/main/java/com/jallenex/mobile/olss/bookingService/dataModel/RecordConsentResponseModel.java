/*
 * Serializable response carrying a single bookingToken string, null until set and returned
 * unchanged by its getter.
 */
package com.jallenex.mobile.olss.bookingService.dataModel;

import java.io.Serializable;

public class RecordConsentResponseModel implements Serializable{
    private static final long serialVersionUID = -8141434245912669604L;

    private String bookingToken;

    public String getBookingToken() {
        return bookingToken;
    }

    public void setBookingToken(String bookingToken) {
        this.bookingToken = bookingToken;
    }
}
