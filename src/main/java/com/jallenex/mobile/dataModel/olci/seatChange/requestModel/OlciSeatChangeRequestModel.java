/*
 * Carries a journey id and a list of SeatChangePassenger entries; the setter stores and the getter
 * returns the same list reference, so changes made through either side are shared.
 */
package com.jallenex.mobile.dataModel.olci.seatChange.requestModel;

import java.util.List;

public class OlciSeatChangeRequestModel {
    private String journeyId;
    private List<SeatChangePassenger> passengers;

    public String getJourneyId() {
        return journeyId;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public List<SeatChangePassenger> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<SeatChangePassenger> passengers) {
        this.passengers = passengers;
    }
}
