/*
 * PassengersModel is a Serializable request item holding a passenger identifier and, optionally, a
 * seat location.
 */
package com.jallenex.mobile.dataModel.mmbHub.requestBody;

import java.io.Serializable;

public class PassengersModel implements Serializable {
    private String passengerID;
    private String seatLocation;
    /**
     * Used when no seat applies; seatLocation stays null here.
     */
    public PassengersModel(String passengerID) {
        this.passengerID = passengerID;
    }
    /**
     * Sets both values; a null seatLocation here gives the same result as the one-argument
     * constructor.
     */
    public PassengersModel(String passengerID, String seatLocation) {
        this.passengerID = passengerID;
        this.seatLocation = seatLocation;
    }
    public String getPassengerID() {
        return passengerID;
    }

    public String getSeatLocation() {
        return seatLocation;
    }

    public void setPassengerID(String passengerID) {
        this.passengerID = passengerID;
    }

    public void setSeatLocation(String seatLocation) {
        this.seatLocation = seatLocation;
    }
}
