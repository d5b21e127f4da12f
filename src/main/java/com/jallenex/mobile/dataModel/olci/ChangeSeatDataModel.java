/*
 * Bundles what a seat change needs: the flight, the chosen seats keyed by string, and the request
 * already rendered as JSON text. Getters return the stored objects themselves, so the map and
 * flight are shared with whoever set them.
 */
package com.jallenex.mobile.dataModel.olci;

import com.jallenex.mobile.olss.mmb.seatMap.viewModel.PassengerSeat;
import com.jallenex.mobile.dataModel.olci.acceptance.AcceptanceFlight;

import java.io.Serializable;
import java.util.HashMap;

public class ChangeSeatDataModel implements Serializable{
    /**
     * Stored as given; nothing here builds or parses it, so it can fall out of step with
     * seatSelection.
     */
    private String seatChangeRequestJsonString;
    private AcceptanceFlight flight;
    /**
     * Chosen seats as PassengerSeat values, looked up by string key.
     */
    private HashMap<String, PassengerSeat> seatSelection;

    public AcceptanceFlight getFlight() {
        return flight;
    }

    public void setFlight(AcceptanceFlight flight) {
        this.flight = flight;
    }

    public HashMap<String, PassengerSeat> getSeatSelection() {
        return seatSelection;
    }

    public void setSeatSelection(HashMap<String, PassengerSeat> seatSelection) {
        this.seatSelection = seatSelection;
    }

    public String getSeatChangeRequestJsonString() {
        return seatChangeRequestJsonString;
    }

    public void setSeatChangeRequestJsonString(String seatChangeRequestJsonString) {
        this.seatChangeRequestJsonString = seatChangeRequestJsonString;
    }
}
