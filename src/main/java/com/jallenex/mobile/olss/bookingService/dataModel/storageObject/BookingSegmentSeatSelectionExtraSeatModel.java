/*
 * Holds one extra seat as a seat number and status code pair, the element type of the extra-seat
 * list in BookingSegmentSeatSelection.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;

public class BookingSegmentSeatSelectionExtraSeatModel implements Serializable {
    private static final long serialVersionUID = -7023685018218650403L;

    /**
     * Both fields are null until set; nothing checks their format or that the seat number is
     * unique within a list.
     */
    private String            seatNumber;
    private String            statusCode;

    public String getSeatNumber() {
        return this.seatNumber;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

}
