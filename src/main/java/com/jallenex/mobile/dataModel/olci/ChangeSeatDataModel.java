package com.jallenex.mobile.dataModel.olci;

import com.jallenex.mobile.dataModel.mmbHub.seatMap.SeatMapJsSeatModel;
import com.jallenex.mobile.dataModel.olci.acceptance.AcceptanceFlight;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Seat-change state passed between screens. It holds the request as a JSON string, the flight it
 * applies to and the seats chosen.
 */
public class ChangeSeatDataModel implements Serializable{
    /**
     * The request is kept as a prebuilt JSON string, not as an object.
     */
    private String seatChangeRequestJsonString;
    private AcceptanceFlight flight;
    /**
     * Chosen seats as SeatMapJsSeatModel values, looked up by string key.
     */
    private HashMap<String, SeatMapJsSeatModel> seatSelection;

    public AcceptanceFlight getFlight() {
        return flight;
    }

    public void setFlight(AcceptanceFlight flight) {
        this.flight = flight;
    }

    public HashMap<String, SeatMapJsSeatModel> getSeatSelection() {
        return seatSelection;
    }

    public void setSeatSelection(HashMap<String, SeatMapJsSeatModel> seatSelection) {
        this.seatSelection = seatSelection;
    }

    public String getSeatChangeRequestJsonString() {
        return seatChangeRequestJsonString;
    }

    public void setSeatChangeRequestJsonString(String seatChangeRequestJsonString) {
        this.seatChangeRequestJsonString = seatChangeRequestJsonString;
    }
}
