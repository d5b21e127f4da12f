/*
 * Serializable bundle of the identifiers that address one passenger on one booking segment:
 * segment ID, segment compound key, booking reference, booking token and the selected passenger
 * index. The constructor sets every value, and the setters can replace any of them. Nothing is
 * validated or derived.
 */
package com.jallenex.mobile.olss.mmb.seatMap.dataModel.viewBooking;

import java.io.Serializable;

public class MibeNiaTransportModel implements Serializable {
    private static final long serialVersionUID = 874971114930908470L;

    private String segmentId;

    /**
     * The m prefix on this field does not carry over to its accessors, which are named
     * getBookingToken and setBookingToken.
     */
    private String mBookingToken;
    private String bookingReference;
    private String segmentCompoundKey;
    private int selectedPaxIndex;

    /**
     * Parameter order differs from field order. Four of the five parameters are Strings, so
     * swapping two of them at a call site still compiles and stores the values under the wrong
     * fields.
     */
    public MibeNiaTransportModel(String segmentId, String segmentCompoundKey, String bookingReference, int pax_index, String bookingToken) {
        this.segmentId = segmentId;
        this.bookingReference = bookingReference;
        // pax_index is stored as is and is never checked against a passenger count.
        this.selectedPaxIndex = pax_index;
        this.segmentCompoundKey = segmentCompoundKey;
        this.mBookingToken = bookingToken;
    }

    public String getBookingReference() {
        return bookingReference;
    }

    public String getBookingToken() {
        return mBookingToken;
    }

    public String getSegmentCompoundKey() {
        return segmentCompoundKey;
    }

    public String getSegmentId() {
        return segmentId;
    }

    public int getSelectedPaxIndex() {
        return selectedPaxIndex;
    }

    public void setBookingReference(String bookingReference) {
        this.bookingReference = bookingReference;
    }

    public void setBookingToken(String bookingToken) {
        mBookingToken = bookingToken;
    }

    public void setSegmentCompoundKey(String segmentCompoundKey) {
        this.segmentCompoundKey = segmentCompoundKey;
    }

    public void setSegmentId(String segmentId) {
        this.segmentId = segmentId;
    }

    public void setSelectedPaxIndex(int selectedPaxIndex) {
        this.selectedPaxIndex = selectedPaxIndex;
    }
}
