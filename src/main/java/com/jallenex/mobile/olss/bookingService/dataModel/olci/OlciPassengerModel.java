/*
 * Carries the passengers of one journey together with the journey id and a last-update timestamp,
 * mapped from JSON by Gson. It extends SimpleErrorResponse, so the members of that class come
 * along with these.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import app.api3.SimpleErrorResponse;

public class OlciPassengerModel extends SimpleErrorResponse implements Serializable {

    private static final long serialVersionUID = -8886423081352889119L;
    @SerializedName("journeyId")
    @Expose
    private String journeyId;
    @SerializedName("lastUpdateTimestamp")
    @Expose
    private Long lastUpdateTimestamp;
    @SerializedName("passengers")
    @Expose
    private List<HubPassenger> passengers;

    public String getJourneyId() {
        return journeyId;
    }

    public Long getLastUpdateTimestamp() {
        return lastUpdateTimestamp;
    }

    public List<HubPassenger> getPassengers() {
        return passengers;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public void setLastUpdateTimestamp(Long lastUpdateTimestamp) {
        this.lastUpdateTimestamp = lastUpdateTimestamp;
    }

    public void setPassengers(List<HubPassenger> passengers) {
        this.passengers = passengers;
    }

}
