/*
 * Holds an acceptance result for one journey: its flights in order, the journey id and a
 * last-update timestamp. Gson maps each field to the JSON key named in its annotation.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import com.jallenex.mobile.olss.bookingService.dataModel.AcceptanceFlight;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OlciAcceptanceModel implements Serializable {

    private static final long serialVersionUID = 7054467453056670717L;

    @SerializedName("flights")
    @Expose
    private List<AcceptanceFlight> flights;

    @SerializedName("journeyId")
    @Expose
    private String journeyId;

    @SerializedName("lastUpdateTimestamp")
    @Expose
    private Long lastUpdateTimestamp = 0L;

    public List<AcceptanceFlight> getFlights() {
        return flights;
    }

    public String getJourneyId() {
        return journeyId;
    }

    /**
     * Returns the final element of the list, so the list must be set and non-empty. An empty list
     * asks for index -1 and throws IndexOutOfBoundsException.
     */
    public AcceptanceFlight getLastFlight(){
        return flights.get(flights.size()-1);
    }

    public Long getLastUpdateTimestamp() {
        return lastUpdateTimestamp;
    }

    public void setFlights(List<AcceptanceFlight> flights) {
        this.flights = flights;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public void setLastUpdateTimestamp(Long lastUpdateTimestamp) {
        this.lastUpdateTimestamp = lastUpdateTimestamp;
    }

}
