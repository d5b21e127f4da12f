/*
 * Serializable result of a seat-selection check: a canSelectSeat flag and an error message string.
 */
package com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatMap;

import java.io.Serializable;

public class SeatMapPassengerSelectSeatModel implements Serializable {
    private static final long serialVersionUID = -6524553066831425437L;
    
    /**
     * Defaults to false; errorMessage is independent of it, and nothing here clears the message
     * when the flag is set to true.
     */
    private boolean canSelectSeat;
    private String errorMessage;
    
    public String getErrorMessage() {
        return errorMessage;
    }
    
    public boolean isCanSelectSeat() {
        return canSelectSeat;
    }
    
    public void setCanSelectSeat(boolean canSelectSeat) {
        this.canSelectSeat = canSelectSeat;
    }
    
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
