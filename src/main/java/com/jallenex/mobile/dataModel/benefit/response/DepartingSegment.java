package com.jallenex.mobile.dataModel.benefit.response;

import java.io.Serializable;

/**
 * The departing flight of a lounge pass booking. It travels between the claim screens as an
 * intent extra, and its flight code goes into the claim tracking.
 */
public class DepartingSegment implements Serializable {
    private String flightCode;

    public String getFlightCode() {
        return flightCode;
    }

    public void setFlightCode(String flightCode) {
        this.flightCode = flightCode;
    }
}
