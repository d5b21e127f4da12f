/*
 * Wraps a single advise-time string for a segment's departure, stored and returned unchanged so it
 * serializes along with CprSegment.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;

public class CprSegmentDepartureTime implements Serializable {

    private static final long serialVersionUID = -6179805981426876288L;
    private String adviseTime;

    public String getAdviseTime() {
        return adviseTime;
    }

    public void setAdviseTime(String adviseTime) {
        this.adviseTime = adviseTime;
    }
}
