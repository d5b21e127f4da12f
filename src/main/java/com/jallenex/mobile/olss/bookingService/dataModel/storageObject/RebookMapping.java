/*
 * Serializable record pairing one airBoundId string with three lists of segment id strings; the
 * lists start empty, so a fresh instance returns non-null lists, while airBoundId starts null.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;
import java.util.ArrayList;

public class RebookMapping implements Serializable {
    private static final long serialVersionUID = 7154682677839267819L;
    private String airBoundId;
    /**
     * Getters return these live lists, so callers can add ids in place; setters replace a list
     * with the caller's reference, and passing null makes the matching getter return null.
     */
    private ArrayList<String> acceptSegmentIds = new ArrayList<>();
    private ArrayList<String> cancelledSegmentIds = new ArrayList<>();
    private ArrayList<String> atciCancelledSegmentIds = new ArrayList<>();

    public ArrayList<String> getAcceptSegmentIds() {
        return acceptSegmentIds;
    }

    /**
     * Nothing here stops the same id appearing twice in one list or in more than one of the three
     * lists.
     */
    public void setAcceptSegmentIds(ArrayList<String> acceptSegmentIds) {
        this.acceptSegmentIds = acceptSegmentIds;
    }

    public String getAirBoundId() {
        return airBoundId;
    }

    public void setAirBoundId(String airBoundId) {
        this.airBoundId = airBoundId;
    }

    public ArrayList<String> getAtciCancelledSegmentIds() {
        return atciCancelledSegmentIds;
    }

    public void setAtciCancelledSegmentIds(ArrayList<String> atciCancelledSegmentIds) {
        this.atciCancelledSegmentIds = atciCancelledSegmentIds;
    }

    public ArrayList<String> getCancelledSegmentIds() {
        return cancelledSegmentIds;
    }

    public void setCancelledSegmentIds(ArrayList<String> cancelledSegmentIds) {
        this.cancelledSegmentIds = cancelledSegmentIds;
    }
}
