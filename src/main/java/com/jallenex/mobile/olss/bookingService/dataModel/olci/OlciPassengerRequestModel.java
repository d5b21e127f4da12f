/*
 * Request payload naming a journey and the passengers it concerns; it carries no Gson annotations,
 * so its plain field names are what a serializer sees.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import java.util.List;

public class OlciPassengerRequestModel {

    private String journeyId;
    private List<String> passengerIds;

    public String getJourneyId() {
        return journeyId;
    }

    public List<String> getPassengerIds() {
        return passengerIds;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public void setPassengerIds(List<String> passengerIds) {
        this.passengerIds = passengerIds;
    }


}
