/*
 * Mutable holder for an acceptance request: a journey id, a carrier-connect flag and the list of
 * RequestPassenger entries, each carrying its own flights. Unlike those nested types, these fields
 * carry no Gson annotations.
 */
package com.jallenex.mobile.dataModel.olci.acceptance.requestModel;

import java.util.List;

public class OlciAcceptanceRequestModel {
    private String journeyId;
    private boolean isCarrierConnect;
    private List<RequestPassenger> passengers;

    public String getJourneyId() {
        return journeyId;
    }

    public List<RequestPassenger> getPassengers() {
        // Returns the list as stored; it is null until setPassengers is called.
        return passengers;
    }

    public boolean isCarrierConnect() {
        return isCarrierConnect;
    }

    public void setCarrierConnect(boolean carrierConnect) {
        isCarrierConnect = carrierConnect;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public void setPassengers(List<RequestPassenger> passengers) {
        this.passengers = passengers;
    }
}
