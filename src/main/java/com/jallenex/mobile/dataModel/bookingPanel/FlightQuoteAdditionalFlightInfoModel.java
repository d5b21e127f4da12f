/*
 * Serializable pair of a flight number and a message string, each with a plain getter and setter
 * and no checks, so both read null until set.
 */
package com.jallenex.mobile.dataModel.bookingPanel;

import java.io.Serializable;

public class FlightQuoteAdditionalFlightInfoModel implements Serializable {
    private String flightNumber;
    private String msg;

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
