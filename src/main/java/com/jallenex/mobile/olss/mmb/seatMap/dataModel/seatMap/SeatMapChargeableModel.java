/*
 * Serializable pair of a foc flag and a reason string.
 */
package com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatMap;

import java.io.Serializable;

public class SeatMapChargeableModel implements Serializable {
    private static final long serialVersionUID = 433059598863734676L;
    
    /**
     * Defaults to false until setFoc is called; reason is set separately and stays null if never
     * set.
     */
    private boolean foc;
    private String reason;
    
    public boolean getFoc() {
        return foc;
    }
    
    public String getReason() {
        return reason;
    }
    
    public void setFoc(boolean foc) {
        this.foc = foc;
    }
    
    public void setReason(String reason) {
        this.reason = reason;
    }
}
