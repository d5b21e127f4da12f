/*
 * Holds one passenger's meal state for display. This covers identity and names, the current meal
 * code and request ID, a selection flag, a title-display flag, request status, message and list
 * position. The passenger's infants are kept as InfantMealModel entries. Besides the plain
 * accessors, it builds display names by passing given and family names to AppUtils.formatName, for
 * the passenger and for the first infant only. InfantMealModel is Serializable too, so the nested
 * infants can be serialized with this object when the list type allows it.
 */
package com.jallenex.mobile.dataModel.mmbHub.meal;

import app.booking3.AppUtils;

import java.io.Serializable;
import java.util.List;

public class MmbHubPassengerMealModel implements Serializable {
    private String passengerID;
    private String familyName;
    private String givenName;
    private String mealCode;
    private String mealRequestID;
    private boolean allowSelection;
    /**
     * The boolean getter is isTitleDisplay and the setter is setTitleDisplay, so under JavaBeans
     * naming the property is titleDisplay.
     */
    private boolean isTitleDisplay;
    private String requestStatus;
    private String message;
    /**
     * getInfantName reads only index 0; further entries are stored but never used for a name.
     */
    private List<InfantMealModel> infants;
    /**
     * An int, so it is 0 until setListPosition is called.
     */
    private int listPosition;

    public String getPassengerID() {
        return passengerID;
    }

    public void setPassengerID(String passengerID) {
        this.passengerID = passengerID;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public String getMealCode() {
        return mealCode;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public String getMealRequestID() {
        return mealRequestID;
    }

    public void setMealRequestID(String mealRequestID) {
        this.mealRequestID = mealRequestID;
    }

    public boolean isAllowSelection() {
        return allowSelection;
    }

    public void setAllowSelection(boolean allowSelection) {
        this.allowSelection = allowSelection;
    }

    public boolean isTitleDisplay() {
        return isTitleDisplay;
    }

    public void setTitleDisplay(boolean titleDisplay) {
        isTitleDisplay = titleDisplay;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<InfantMealModel> getInfants() {
        return infants;
    }

    public void setInfants(List<InfantMealModel> infants) {
        this.infants = infants;
    }

    /**
     * The first argument to formatName is "", and the given name comes before the family name.
     */
    public String getPassengerName() {
        return AppUtils.formatName("", getGivenName(), getFamilyName());
    }

    /**
     * Returns null, not an empty string, when infants is null or empty, so callers must check the
     * result. Otherwise it formats the first infant's names in the same argument order as
     * getPassengerName.
     */
    public String getInfantName(){
        if(infants != null && infants.size()>0)
            return AppUtils.formatName("", infants.get(0).getGivenName(), infants.get(0).getFamilyName());
        else
            return null;
    }

    public int getListPosition() {
        return listPosition;
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    /**
     * InfantMealModel has no toString override, so the infants part shows each entry as a class
     * name and hash, not as its fields.
     */
    @Override
    public String toString() {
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
