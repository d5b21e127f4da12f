package com.jallenex.mobile.dataModel.common;

import java.io.Serializable;

/**
 * A code-share flight number of a flight status result: the marketing carrier and its flight
 * number (FlightModel.codeShareFlights).
 */
public class CodeShareFlightModel implements Serializable {
    private String carrierCode;
    private String flightNumber;

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }
}
