/*
 * Holds a journeyId and a list of HubPassenger objects, read by Gson from the journeyId and
 * passengers keys; it extends CxBaseDataModel and adds only these two fields, with plain
 * accessors.
 */
package com.jallenex.mobile.dataModel.olci.passenger;

import com.jallenex.mobile.dataModel.common.CxBaseDataModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.HubPassenger;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OlciPassengerModel extends CxBaseDataModel implements Serializable {

    @SerializedName("journeyId")
    @Expose
    private String journeyId;

    /**
     * Null when the key is absent; the setter stores the caller's list itself, so later changes to
     * that list show here.
     */
    @SerializedName("passengers")
    @Expose
    private List<HubPassenger> passengers;

    public String getJourneyId() {
        return journeyId;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public List<HubPassenger> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<HubPassenger> passengers) {
        this.passengers = passengers;
    }

}
