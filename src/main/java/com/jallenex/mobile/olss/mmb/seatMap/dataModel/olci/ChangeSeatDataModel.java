/*
 * A serializable holder that bundles a flight, a map of passenger seats keyed by string, and a
 * seat-change request already written as a JSON string. It is plain getters and setters with no
 * checks.
 */
package com.jallenex.mobile.olss.mmb.seatMap.dataModel.olci;

import com.jallenex.mobile.olss.bookingService.dataModel.AcceptanceFlight;
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.PassengerSeat;

import java.io.Serializable;
import java.util.HashMap;

public class ChangeSeatDataModel implements Serializable {

    /**
     * A fixed version id, so serialized copies still match after compatible edits to this class.
     */
    private static final long serialVersionUID = 5261475748826330687L;
    private AcceptanceFlight flight;
    private HashMap<String, PassengerSeat> seatSelection;
    /**
     * Stored already serialized. Nothing in this class builds or parses the JSON.
     */
    private String seatChangeRequestJsonString;

    public AcceptanceFlight getFlight() {
        return flight;
    }

    public String getSeatChangeRequestJsonString() {
        return seatChangeRequestJsonString;
    }

    public HashMap<String, PassengerSeat> getSeatSelection() {
        return seatSelection;
    }

    public void setFlight(AcceptanceFlight value) {
        flight = value;
    }

    public void setSeatChangeRequestJsonString(String jsonString) {
        seatChangeRequestJsonString = jsonString;
    }

    public void setSeatSelection(HashMap<String, PassengerSeat> passengerSeatHashMap) {
        seatSelection = passengerSeatHashMap;
    }
}
