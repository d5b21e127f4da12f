/*
 * Carries a seat change request as plain mutable state: journey, segment and rloc identifiers plus
 * a list of SeatChangePaxSeatDetail entries. There is no validation, so any field may be null.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.requestModel;

import java.util.List;

public class OlssSeatChangeRequestModel {

    private String journeyId;

    private List<SeatChangePaxSeatDetail> paxSeatDetails;

    private String rloc;

    private String segmentId;

    public String getJourneyId() {
        return journeyId;
    }

    public List<SeatChangePaxSeatDetail> getPaxSeatDetails() {
        return paxSeatDetails;
    }

    public String getRloc() {
        return rloc;
    }

    public String getSegmentId() {
        return segmentId;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getPaxSeatDetails.
     */
    public void setPaxSeatDetails(List<SeatChangePaxSeatDetail> paxSeatDetails) {
        this.paxSeatDetails = paxSeatDetails;
    }

    public void setRloc(String rloc) {
        this.rloc = rloc;
    }

    public void setSegmentId(String segmentId) {
        this.segmentId = segmentId;
    }
}
