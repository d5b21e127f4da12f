/*
 * Holds the seat state for one passenger on one segment, including the chosen seat values, status
 * code, display texts, and payment and preference flags. All members are unvalidated getter/setter
 * pairs, apart from a constructor that starts selectedSeat as an empty list.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;
import java.util.ArrayList;

public class BookingSegmentSeat implements Serializable {
    private static final long serialVersionUID = 5269503646194513189L;
    /**
     * Boolean flags default to false and String fields to null until their setters are called.
     */
    private boolean            isSeatMap;
    private String             statusCode;
    /**
     * A list of strings, so one passenger can carry several selected values; the constructor makes
     * it start empty rather than null.
     */
    private ArrayList<String>  selectedSeat;
    private String             directionType;
    private String             displaySelection;
    private String             displayStatus;
    private String             displayRemark;
    private String              displayMessage;
    private boolean            hasPaid;
    private boolean            isSeatPref;
    private String seatPref;
    private boolean isTappable;

    /**
     * Creating the list here means getSelectedSeat returns an empty list, not null, until
     * setSelectedSeat is called with something else.
     */
    public BookingSegmentSeat() {
        this.selectedSeat = new ArrayList<>();
    }

    public boolean getIsTappable() {
        return this.isTappable;
    }

    public void setTappable(boolean isTappable) {
        this.isTappable = isTappable;
    }

    public String getDirectionType() {
        return directionType;
    }

    public void setDirectionType(String directionType) {
        this.directionType = directionType;
    }

    public String getDisplaySelection() {
        return displaySelection;
    }

    public void setDisplaySelection(String displaySelection) {
        this.displaySelection = displaySelection;
    }

    public String getDisplayStatus() {
        return displayStatus;
    }

    public void setDisplayStatus(String displayStatus) {
        this.displayStatus = displayStatus;
    }

    public String getDisplayRemark() {
        return displayRemark;
    }

    public void setDisplayRemark(String displayRemark) {
        this.displayRemark = displayRemark;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    public boolean isHasPaid() {
        return hasPaid;
    }

    public void setHasPaid(boolean hasPaid) {
        this.hasPaid = hasPaid;
    }

    public boolean getIsSeatMap() {
        return isSeatMap;
    }

    public void setSeatMap(boolean isSeatMap) {
        this.isSeatMap = isSeatMap;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Returns the live list, so callers that add to it change this seat's selection.
     */
    public ArrayList<String> getSelectedSeat() {
        return this.selectedSeat;
    }

    /**
     * Stores the given list reference directly, so passing null makes getSelectedSeat return null.
     */
    public void setSelectedSeat(ArrayList<String> selectedBarCodeString) {
        this.selectedSeat = selectedBarCodeString;
    }

    public boolean getIsSeatPref() {
        return isSeatPref;
    }

    /**
     * Overloaded with setSeatPref(String): a boolean argument sets isSeatPref, read by
     * getIsSeatPref. A literal null cannot bind to a primitive boolean, so setSeatPref(null)
     * resolves to the String version and clears seatPref.
     */
    public void setSeatPref(boolean isSeatPref) {
        this.isSeatPref = isSeatPref;
    }

    public String getSeatPref() {
        return this.seatPref;
    }

    /**
     * Writes seatPref, read by getSeatPref; it is independent of the isSeatPref flag set by the
     * boolean overload.
     */
    public void setSeatPref(String seatPref) {
        this.seatPref = seatPref;
    }

}
