package com.jallenex.mobile.dataModel.common;

import java.io.Serializable;

/**
 * The flight status search the user made: by city (departure and arrival airports) or by flight
 * number, for departing or arriving flights.
 */
public class SearchFlightStatusParamModel implements Serializable {

    private final boolean byCity;
    private final boolean departing;
    private final String departureAirportCode;
    private final String arrivalAirportCode;
    private final String flightNumber;

    public SearchFlightStatusParamModel(boolean byCity, Boolean departing, String departureAirportCode,
                                        String arrivalAirportCode, String flightNumber) {
        this.byCity = byCity;
        this.departing = departing != null && departing;
        this.departureAirportCode = departureAirportCode;
        this.arrivalAirportCode = arrivalAirportCode;
        this.flightNumber = flightNumber;
    }

    public boolean isByCity() {
        return byCity;
    }

    public boolean isDeparting() {
        return departing;
    }

    public String getDepartureAirportCode() {
        return departureAirportCode;
    }

    public String getArrivalAirportCode() {
        return arrivalAirportCode;
    }

    public String getFlightNumber() {
        return flightNumber;
    }
}
