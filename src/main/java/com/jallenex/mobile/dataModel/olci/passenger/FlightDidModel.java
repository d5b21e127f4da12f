/*
 * Pairs a passengerId with a flightDid string, both set in the constructor and replaceable through
 * setters, with no checks for null or empty values.
 */
package com.jallenex.mobile.dataModel.olci.passenger;

import java.io.Serializable;

public class FlightDidModel implements Serializable {

    private String passengerId;

    private String flightDid;

    /**
     * With no no-argument constructor, every instance must be built with both values, though
     * either may be null.
     */
    public FlightDidModel(String passengerId, String flightDid) {
        this.passengerId = passengerId;
        this.flightDid = flightDid;
    }

    public String getPassengerId() {
        return passengerId;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    public String getFlightDid() {
        return flightDid;
    }

    public void setFlightDid(String flightDid) {
        this.flightDid = flightDid;
    }

}
