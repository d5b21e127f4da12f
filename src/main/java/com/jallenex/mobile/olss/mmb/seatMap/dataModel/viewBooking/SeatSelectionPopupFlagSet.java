/*
 * Keeps one Boolean flag per passenger ID in a HashMap, and every flag starts as true when the
 * object is built from the passenger list.
 */
package com.jallenex.mobile.olss.mmb.seatMap.dataModel.viewBooking;

import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatMap.SeatMapPassengerModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SeatSelectionPopupFlagSet implements Serializable {
    private static final long serialVersionUID = 2752910823733373988L;

    private Map<String, Boolean> exlDeSelectionPopupFlags = new HashMap<>();

    /**
     * Passengers that share an ID collapse into one map entry. A null list throws
     * NullPointerException, and a null ID becomes the map's single null key.
     */
    public SeatSelectionPopupFlagSet(ArrayList<SeatMapPassengerModel> passengers) {
        for (SeatMapPassengerModel passenger:passengers) {
            exlDeSelectionPopupFlags.put(passenger.getPassengerId(), true);
        }
    }

    public Map<String, Boolean> getExlDeSelectionPopupFlags() {
        return exlDeSelectionPopupFlags;
    }

    /**
     * Replaces the whole map by reference, which drops the true defaults the constructor set.
     */
    public void setExlDeSelectionPopupFlags(Map<String, Boolean> exlDeSelectionPopupFlags) {
        this.exlDeSelectionPopupFlags = exlDeSelectionPopupFlags;
    }
}
