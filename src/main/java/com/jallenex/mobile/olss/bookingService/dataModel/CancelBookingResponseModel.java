/*
 * Carries a booking status string and an untyped list of errors, returned exactly as stored.
 * Unlike many models beside it, this class is not Serializable.
 */
package com.jallenex.mobile.olss.bookingService.dataModel;

import java.util.ArrayList;

public class CancelBookingResponseModel {
    private String bookingStatus;
    private ArrayList<Object> errors;

    public String getBookingStatus() {
        return bookingStatus;
    }

    public ArrayList<Object> getErrors() {
        return errors;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public void setErrors(ArrayList<Object> errors) {
        this.errors = errors;
    }
}
