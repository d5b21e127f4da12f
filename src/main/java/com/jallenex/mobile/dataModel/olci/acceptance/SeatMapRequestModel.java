/*
 * Holds route, flight and passenger fields that Gson maps to the JSON keys named in each
 * @SerializedName, with plain accessors that store and return references. Several fields match
 * AcceptanceFlight in meaning, but their keys do not all match, so values have to be copied from
 * one object to the other field by field.
 */
package com.jallenex.mobile.dataModel.olci.acceptance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SeatMapRequestModel implements Serializable {

    @SerializedName("destPort")
    @Expose
    private String destPort;

    /**
     * The key is operatingCompany here, whereas AcceptanceFlight reads operateCompany, so JSON
     * from one does not fill this field in the other.
     */
    @SerializedName("operatingCompany")
    @Expose
    private String operatingCompany;

    /**
     * Holds only a flight number. The value from AcceptanceFlight.getCarrierCode has the company
     * prefixed, so it is not the same value.
     */
    @SerializedName("flightNumber")
    @Expose
    private String flightNumber;

    /**
     * Left null unless it is set, and Gson's default writer omits null fields unless
     * serializeNulls is enabled, so the passengers key is then absent from the output.
     */
    @SerializedName("passengers")
    @Expose
    private List<PassengerListModel> passengers = null;

    @SerializedName("originPort")
    @Expose
    private String originPort;

    @SerializedName("departureTime")
    @Expose
    private String departureTime;

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getDestPort() {
        return destPort;
    }

    public void setDestPort(String destPort) {
        this.destPort = destPort;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getOperatingCompany() {
        return operatingCompany;
    }

    public void setOperatingCompany(String operatingCompany) {
        this.operatingCompany = operatingCompany;
    }

    public String getOriginPort() {
        return originPort;
    }

    public void setOriginPort(String originPort) {
        this.originPort = originPort;
    }

    public List<PassengerListModel> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<PassengerListModel> passengers) {
        this.passengers = passengers;
    }
}
