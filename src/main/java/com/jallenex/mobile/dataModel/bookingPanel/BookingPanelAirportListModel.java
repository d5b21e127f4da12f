/*
 * Holds a map of airport entries keyed by string and a default departure port string; getAirports
 * returns the stored map itself, so a caller's changes to it show here.
 */
package com.jallenex.mobile.dataModel.bookingPanel;

import java.util.HashMap;

public class BookingPanelAirportListModel {
    private HashMap<String, BookingPanelAirportModel> airports;
    private String defaultDeparturePort;

    public HashMap<String, BookingPanelAirportModel> getAirports() {
        return airports;
    }

    public void setAirports(HashMap<String, BookingPanelAirportModel> airports) {
        this.airports = airports;
    }

    public String getDefaultDeparturePort() {
        return defaultDeparturePort;
    }

    public void setDefaultDeparturePort(String defaultDeparturePort) {
        this.defaultDeparturePort = defaultDeparturePort;
    }
}
