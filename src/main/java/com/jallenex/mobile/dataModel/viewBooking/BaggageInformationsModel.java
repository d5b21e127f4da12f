/*
 * Pairs a baggage allowance text with the ID of the segment it applies to; InfantModel holds a
 * list of these for each infant.
 */
package com.jallenex.mobile.dataModel.viewBooking;

import java.io.Serializable;

public class BaggageInformationsModel implements Serializable {

    /**
     * The segment ID is a string key linking this allowance to a segment, and nothing here checks
     * that the segment exists.
     */
    private String segmentID;
    private String baggageAllowance;

    public String getSegmentID() {
        return segmentID;
    }

    public void setSegmentID(String segmentID) {
        this.segmentID = segmentID;
    }

    public String getBaggageAllowance() {
        return baggageAllowance;
    }

    public void setBaggageAllowance(String baggageAllowance) {
        this.baggageAllowance = baggageAllowance;
    }

    @Override
    public String toString() {
        return "BaggageInformationsModel{" +
                "segmentID='" + segmentID + '\'' +
                ", baggageAllowance='" + baggageAllowance + '\'' +
                '}';
    }
}
