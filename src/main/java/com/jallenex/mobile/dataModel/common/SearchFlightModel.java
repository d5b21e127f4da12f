package com.jallenex.mobile.dataModel.common;

import java.io.Serializable;
import java.util.List;

/**
 * Flight status search result: the flights found and when the status data was last updated.
 */
public class SearchFlightModel implements Serializable {

    private List<FlightModel> flights;
    private String lastUpdateTime;

    public List<FlightModel> getFlights() {
        return flights;
    }

    public void setFlights(List<FlightModel> flights) {
        this.flights = flights;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
