/*
 * Gathers the details of one seat map request as strings: cabin class, departure time, origin and
 * destination ports, flight number, journey id and operating company, plus a list of
 * PassengerListModel entries. Every field starts null and is filled through setters, and no value
 * is checked or parsed, so formats such as the departure time are whatever the caller supplies.
 */
package com.jallenex.mobile.dataModel.olci.seatMap;

import java.util.List;

public class SeatMapRequestModel {
    private String cabinClass;
    private String departureTime;
    private String destPort;
    private String flightNumber;
    private String journeyId;
    private String operatingCompany;
    private String originPort;
    /**
     * Exposed only through getPassengerList and setPassengerList, so the accessor name differs
     * from the field name; code that maps by field name sees this property as passengers.
     */
    private List<PassengerListModel> passengers;

    public String getCabinClass() {
        return cabinClass;
    }

    public void setCabinClass(String cabinClass) {
        this.cabinClass = cabinClass;
    }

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

    public String getJourneyId() {
        return journeyId;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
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

    public List<PassengerListModel> getPassengerList() {
        return passengers;
    }

    public void setPassengerList(List<PassengerListModel> passengerList) {
        this.passengers = passengerList;
    }
}
