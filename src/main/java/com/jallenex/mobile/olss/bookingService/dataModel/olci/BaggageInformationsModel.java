/*
 * Pairs a segment ID with that segment's baggage allowance. The allowance is kept as free text
 * rather than a number with a unit, so callers display or parse it themselves; toString prints
 * both fields.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class BaggageInformationsModel implements Serializable {
    private static final long serialVersionUID = 3559091877747692963L;

    /**
     * Links this allowance to a segment; nothing here checks that the ID exists.
     */
    private String segmentID;
    private String baggageAllowance;

    public String getBaggageAllowance() {
        return baggageAllowance;
    }

    public String getSegmentID() {
        return segmentID;
    }

    public void setBaggageAllowance(String baggageAllowance) {
        this.baggageAllowance = baggageAllowance;
    }

    public void setSegmentID(String segmentID) {
        this.segmentID = segmentID;
    }

    @Override
    @NonNull
    public String toString() {
        return "BaggageInformationsModel{" +
                "segmentID='" + segmentID + '\'' +
                ", baggageAllowance='" + baggageAllowance + '\'' +
                '}';
    }
}
