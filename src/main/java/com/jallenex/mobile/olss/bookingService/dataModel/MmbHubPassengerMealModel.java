/*
 * Holds one passenger's meal data: passenger ID and names, the chosen meal code and request ID,
 * request status and message text, infant meal entries, two display flags and a list position. It
 * is a plain Serializable bean in which each field is written and read through its own accessor
 * with no checks. Any field may therefore be null, false or zero until it is set. toString lists
 * every field for logging.
 */
package com.jallenex.mobile.olss.bookingService.dataModel;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

/**
 * Purpose: MmbHub Passenger Meal Model
 */
public class MmbHubPassengerMealModel implements Serializable {

    /**
     * Fixed version ID for Java serialization; changing it makes instances serialized under the
     * old value fail to deserialize.
     */
    private static final long serialVersionUID = -1806213704906881301L;

    private String passengerID;
    private String familyName;
    private String givenName;
    private String mealCode;
    private String mealRequestID;
    private boolean allowSelection;
    private boolean isTitleDisplay;
    private String requestStatus;
    private String message;
    /**
     * Nested infant meal entries for this passenger; null until set, and the getter returns the
     * stored list itself rather than a copy.
     */
    private List<InfantMealModel> infants;
    /**
     * Plain int, so it reads 0 until setListPosition is called; nothing here checks it against the
     * size of any list.
     */
    private int listPosition;

    public String getFamilyName() {
        return familyName;
    }

    public String getGivenName() {
        return givenName;
    }

    public List<InfantMealModel> getInfants() {
        return infants;
    }

    /**
     * Reads the isTitleDisplay flag, which is false until set; its matching setter is named
     * setTitleDisplay, not setIsTitleDisplay.
     */
    public boolean getIsTitleDisplay() {
        return isTitleDisplay;
    }

    public int getListPosition() {
        return listPosition;
    }

    public String getMealCode() {
        return mealCode;
    }

    public String getMealRequestID() {
        return mealRequestID;
    }

    public String getMessage() {
        return message;
    }

    public String getPassengerID() {
        return passengerID;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    /**
     * Uses the is- prefix, while the title flag's getter uses getIs-; keep both names when
     * changing either field.
     */
    public boolean isAllowSelection() {
        return allowSelection;
    }

    public void setAllowSelection(boolean allowSelection) {
        this.allowSelection = allowSelection;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setInfants(List<InfantMealModel> infants) {
        this.infants = infants;
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public void setMealRequestID(String mealRequestID) {
        this.mealRequestID = mealRequestID;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPassengerID(String passengerID) {
        this.passengerID = passengerID;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

    public void setTitleDisplay(boolean titleDisplay) {
        isTitleDisplay = titleDisplay;
    }

    @NonNull
    @Override
    public String toString() {
        // Quotes the string fields but not the booleans or the int, and prints infants through the
        // list's own toString.
        return "MmbHubPassengerMealModel{" +
                "passengerID='" + passengerID + '\'' +
                ", familyName='" + familyName + '\'' +
                ", givenName='" + givenName + '\'' +
                ", mealCode='" + mealCode + '\'' +
                ", mealRequestID='" + mealRequestID + '\'' +
                ", allowSelection=" + allowSelection +
                ", isTitleDisplay=" + isTitleDisplay +
                ", requestStatus='" + requestStatus + '\'' +
                ", message='" + message + '\'' +
                ", infants=" + infants +
                ", listPosition=" + listPosition +
                '}';
    }

}
