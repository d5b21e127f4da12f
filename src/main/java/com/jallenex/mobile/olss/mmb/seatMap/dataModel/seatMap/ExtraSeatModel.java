/*
 * Serializable pair of a seat number and a status code, both strings kept exactly as set.
 */
package com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatMap;

import java.io.Serializable;

public class ExtraSeatModel implements Serializable {
    private static final long serialVersionUID = 5564687441124532340L;
    
    private String seatNumber;
    /**
     * Held as a raw string; nothing here checks it against a set of known codes.
     */
    private String statusCode;
    
    public String getSeatNumber() {
        return seatNumber;
    }
    
    public String getStatusCode() {
        return statusCode;
    }
    
    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }
    
    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
