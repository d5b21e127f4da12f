/*
 * Holds a booking token, title and description strings for cancellation and refund, and two
 * Boolean flags. It is a Serializable holder whose accessors only read and write the fields.
 */
package com.jallenex.mobile.olss.bookingService.dataModel;

import java.io.Serializable;

public class MmbCancelBookingModel implements Serializable {
    private static final long serialVersionUID = 142946805091718011L;

    private String bookingToken;
    /**
     * canRefund and redemptionBooking are boxed Booleans, so they start null rather than false and
     * can hold three states. Unboxing either one in a condition throws NullPointerException while
     * it is null.
     */
    private Boolean canRefund;
    private String cancelDescription;
    private String cancelTitle;
    private Boolean redemptionBooking;
    private String refundDescription;
    private String refundTitle;

    public String getBookingToken() {
        return bookingToken;
    }

    /**
     * Returns the boxed value as stored, possibly null. Boolean.TRUE.equals on the result treats
     * null as false.
     */
    public Boolean getCanRefund() {
        return canRefund;
    }

    public String getCancelDescription() {
        return cancelDescription;
    }

    public String getCancelTitle() {
        return cancelTitle;
    }

    public Boolean getRedemptionBooking() {
        return redemptionBooking;
    }

    public String getRefundDescription() {
        return refundDescription;
    }

    public String getRefundTitle() {
        return refundTitle;
    }

    public void setBookingToken(String bookingToken) {
        this.bookingToken = bookingToken;
    }

    public void setCanRefund(Boolean canRefund) {
        this.canRefund = canRefund;
    }

    public void setCancelDescription(String cancelDescription) {
        this.cancelDescription = cancelDescription;
    }

    public void setCancelTitle(String cancelTitle) {
        this.cancelTitle = cancelTitle;
    }

    /**
     * Accepts null, which puts the flag back in its unset state.
     */
    public void setRedemptionBooking(Boolean redemptionBooking) {
        this.redemptionBooking = redemptionBooking;
    }

    public void setRefundDescription(String refundDescription) {
        this.refundDescription = refundDescription;
    }

    public void setRefundTitle(String refundTitle) {
        this.refundTitle = refundTitle;
    }
}
