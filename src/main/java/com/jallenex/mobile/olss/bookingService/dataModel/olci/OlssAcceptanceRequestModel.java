/*
 * Request payload for accepting passengers on a journey: the journey id, the chosen passenger ids,
 * their cabin class preference results and wifi entitlements.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import java.util.List;

public class OlssAcceptanceRequestModel {

    /**
     * Every field starts null, and the getters and setters pass the same list reference through. A
     * list changed after it is set therefore shows the change in the request.
     */
    private List<CabinClassPreference> cabinClassPreferenceSelectingResultList;
    private String journeyId;
    private List<String> passengerIds;
    private List<WifiEntitlement> wifiEntitlement;

    public List<CabinClassPreference> getCabinClassPreferenceSelectingResultList() {
        return cabinClassPreferenceSelectingResultList;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public List<String> getPassengerIds() {
        return passengerIds;
    }

    public List<WifiEntitlement> getWifiEntitlement() {
        return wifiEntitlement;
    }

    public void setCabinClassPreferenceSelectingResultList(List<CabinClassPreference> cabinClassPreferenceSelectingResultList) {
        this.cabinClassPreferenceSelectingResultList = cabinClassPreferenceSelectingResultList;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public void setPassengerIds(List<String> passengerIds) {
        this.passengerIds = passengerIds;
    }

    public void setWifiEntitlement(List<WifiEntitlement> wifiEntitlement) {
        this.wifiEntitlement = wifiEntitlement;
    }

}
