/*
 * Holds the flight and fare references for a flight quote selection as a serializable bean, and
 * keeps three string constants on the class.
 */
package com.jallenex.mobile.dataModel.bookingPanel.requestBody;

import java.io.Serializable;

public class SelectFlightQuoteRequestModel implements Serializable {
    private String flightRef;
    private String fareRef;
    /**
     * These static constants belong to the class, so Java serialization writes only flightRef and
     * fareRef for each instance.
     */
    public static final String outbound = "outbound";
    public static final String inbound = "inbound";
    public static final String cabinClass = "cabinClass";

    public String getFlightRef() {
        return flightRef;
    }

    public void setFlightRef(String flightRef) {
        this.flightRef = flightRef;
    }

    public String getFareRef() {
        return fareRef;
    }

    public void setFareRef(String fareRef) {
        this.fareRef = fareRef;
    }
}
