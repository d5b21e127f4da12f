/*
 * Splits a flight's segments into departing and returning lists of DepartingReturningFlight, with
 * a flight type string and a flag saying whether a return exists.
 */
package com.jallenex.mobile.dataModel.payment.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlightDetails implements Serializable {
    @SerializedName("flightType")
    private String flightType;
    /**
     * Read from JSON independently of returningFlights, and nothing here sets it from that list. A
     * caller can therefore meet true with an empty list, or false with entries.
     */
    @SerializedName("hasReturningFlight")
    private boolean hasReturningFlight;
    /**
     * Both lists start empty when the key is missing, but Gson sets them to null for an explicit
     * null.
     */
    @SerializedName("departingFlights")
    private List<DepartingReturningFlight> departingFlights = new ArrayList<>();
    @SerializedName("returningFlights")
    private List<DepartingReturningFlight> returningFlights = new ArrayList<>();

    public List<DepartingReturningFlight> getDepartingFlights() {
        return departingFlights;
    }

    public String getFlightType() {
        return flightType;
    }

    public boolean getHasReturningFlight() {
        return hasReturningFlight;
    }

    public List<DepartingReturningFlight> getReturningFlights() {
        return returningFlights;
    }

    public void setDepartingFlights(List<DepartingReturningFlight> departingFlights) {
        this.departingFlights = departingFlights;
    }

    public void setFlightType(String flightType) {
        this.flightType = flightType;
    }

    public void setHasReturningFlight(boolean hasReturningFlight) {
        this.hasReturningFlight = hasReturningFlight;
    }

    public void setReturningFlights(List<DepartingReturningFlight> returningFlights) {
        this.returningFlights = returningFlights;
    }
}
