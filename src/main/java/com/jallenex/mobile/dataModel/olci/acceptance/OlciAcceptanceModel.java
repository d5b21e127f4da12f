/*
 * Wraps the top-level flights array of an acceptance response. The list stays null when the key is
 * absent, and the getter and setter share the list reference without copying it.
 */
package com.jallenex.mobile.dataModel.olci.acceptance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OlciAcceptanceModel implements Serializable {

    @SerializedName("flights")
    @Expose
    private List<AcceptanceFlight> flights = null;

    public List<AcceptanceFlight> getFlights() {
        return flights;
    }

    public void setFlights(List<AcceptanceFlight> flights) {
        this.flights = flights;
    }

}
