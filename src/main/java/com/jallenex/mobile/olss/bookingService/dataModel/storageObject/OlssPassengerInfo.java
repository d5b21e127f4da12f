/*
 * Stores the passenger segment details for one journey together with the booking token, the time
 * of the last update and two result flags, as a Serializable object with plain accessors.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;
import java.util.List;

public class OlssPassengerInfo implements Serializable {
    /**
     * Fixes the serialization version, so stored instances can still be read back as long as the
     * field layout stays compatible.
     */
    private static final long serialVersionUID = 1150700786182199167L;
    private String bookingToken;
    /**
     * Not initialised, so getPassengerSegments returns null until a list is set.
     */
    private List<OlssPassengerSegmentInfo> passengerSegments;
    private String journeyId;
    private boolean isAddTravelDocumentSuccess;
    /**
     * A boxed Long, so it is null when never set, and unboxing it to a long would then throw.
     */
    private Long lastUpdateTimestamp;
    private boolean interActiveError;
    public String getBookingToken() {
        return bookingToken;
    }

    public boolean getIsAddTravelDocumentSuccess() {
        return isAddTravelDocumentSuccess;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public Long getLastUpdateTimestamp() {
        return lastUpdateTimestamp;
    }

    public List<OlssPassengerSegmentInfo> getPassengerSegments() {
        return passengerSegments;
    }

    public boolean isInterActiveError() {
        return interActiveError;
    }

    public void setAddTravelDocumentSuccess(boolean addTravelDocumentSuccess) {
        isAddTravelDocumentSuccess = addTravelDocumentSuccess;
    }

    public void setBookingToken(String bookingToken) {
        this.bookingToken = bookingToken;
    }

    public void setInterActiveError(boolean interActiveError) {
        this.interActiveError = interActiveError;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public void setLastUpdateTimestamp(Long lastUpdateTimestamp) {
        this.lastUpdateTimestamp = lastUpdateTimestamp;
    }

    public void setPassengerSegments(List<OlssPassengerSegmentInfo> passengerSegments) {
        this.passengerSegments = passengerSegments;
    }
}
