/*
 * Groups the legs of a summary into a departing and a returning list of Flight, along with a
 * flight type string and a flag saying whether a return exists. Both lists are null when their
 * keys are absent.
 */
package com.jallenex.mobile.dataModel.flightBooking.summary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FlightDetails implements Serializable {

    private static final long serialVersionUID = 5316090178273178837L;

    @SerializedName("departingFlights")
    @Expose
    private List<Flight> departingFlights = null;
    @SerializedName("flightType")
    @Expose
    private String flightType;
    /**
     * A primitive boolean, so it reads false when the key is missing. It is stored apart from
     * returningFlights, and nothing here keeps the flag and the list in step. Its getter is named
     * isHasReturningFlight.
     */
    @SerializedName("hasReturningFlight")
    @Expose
    private boolean hasReturningFlight;
    @SerializedName("returningFlights")
    @Expose
    private List<Flight> returningFlights = null;

    public List<Flight> getDepartingFlights() {
        return departingFlights;
    }

    public String getFlightType() {
        return flightType;
    }

    public List<Flight> getReturningFlights() {
        return returningFlights;
    }

    public boolean isHasReturningFlight() {
        return hasReturningFlight;
    }

    public void setDepartingFlights(List<Flight> departingFlights) {
        this.departingFlights = departingFlights;
    }

    public void setFlightType(String flightType) {
        this.flightType = flightType;
    }

    public void setHasReturningFlight(boolean hasReturningFlight) {
        this.hasReturningFlight = hasReturningFlight;
    }

    public void setReturningFlights(List<Flight> returningFlights) {
        this.returningFlights = returningFlights;
    }
}
