/*
 * Passenger entry of an acceptance request: a unique customer id plus the RequestFlight items for
 * that customer, both serialized by Gson under their field names.
 */
package com.jallenex.mobile.dataModel.olci.acceptance.requestModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestPassenger {

    @SerializedName("uniqueCustomerId")
    @Expose
    private String uniqueCustomerId;
    /**
     * Starts null, not empty, so callers must set it before iterating.
     */
    @SerializedName("flights")
    @Expose
    private List<RequestFlight> flights = null;

    public List<RequestFlight> getFlights() {
        return flights;
    }

    public String getUniqueCustomerId() {
        return uniqueCustomerId;
    }

    public void setFlights(List<RequestFlight> flights) {
        this.flights = flights;
    }

    public void setUniqueCustomerId(String uniqueCustomerId) {
        this.uniqueCustomerId = uniqueCustomerId;
    }
}
