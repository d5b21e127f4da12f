package com.jallenex.mobile.dataModel.bookingPanel.requestBody;

import java.io.Serializable;

/**
 * The flight search the booking panel sent for a flight quote (route, cabin and passenger counts).
 * It travels to the flight selection screen as the "requestModel" extra, which reads it back for
 * the itinerary tracking.
 */
public class FlightQuoteRequestModel implements Serializable {
    private String originAirportCode;
    private String destAirportCode;
    private String cabinClass;
    private int adultCount;
    private int childrenCount;
    private int infantCount;

    public String getOriginAirportCode() {
        return originAirportCode;
    }

    public void setOriginAirportCode(String originAirportCode) {
        this.originAirportCode = originAirportCode;
    }

    public String getDestAirportCode() {
        return destAirportCode;
    }

    public void setDestAirportCode(String destAirportCode) {
        this.destAirportCode = destAirportCode;
    }

    public String getCabinClass() {
        return cabinClass;
    }

    public void setCabinClass(String cabinClass) {
        this.cabinClass = cabinClass;
    }

    public int getAdultCount() {
        return adultCount;
    }

    public void setAdultCount(int adultCount) {
        this.adultCount = adultCount;
    }

    public int getChildrenCount() {
        return childrenCount;
    }

    public void setChildrenCount(int childrenCount) {
        this.childrenCount = childrenCount;
    }

    public int getInfantCount() {
        return infantCount;
    }

    public void setInfantCount(int infantCount) {
        this.infantCount = infantCount;
    }
}
