/*
 * Holds one infant's meal data: the infant's ID and given and family names, a meal request ID, the
 * chosen meal code, a status code, a message and a list position. MmbHubPassengerMealModel keeps
 * these in its infants list. Each field is set and read through its own accessor with no checks,
 * so unset strings stay null. It is Serializable, so it can be serialized with the passenger model
 * that holds it.
 */
package com.jallenex.mobile.dataModel.mmbHub.meal;

import java.io.Serializable;

/**
 * No toString override, so logging a list of these prints Object's default class-and-hash text.
 */
public class InfantMealModel implements Serializable {
    private String infantID;
    private String mealRequestID;
    private String familyName;
    private String givenName;
    private String message;
    private String mealCode;
    private String mealStatusCode;
    /**
     * An int, so it reads as 0 until setListPosition is called; MmbHubPassengerMealModel has a
     * field of the same name.
     */
    private int listPosition;

    public String getInfantID() {
        return infantID;
    }

    public void setInfantID(String infantID) {
        this.infantID = infantID;
    }

    public String getMealRequestID() {
        return mealRequestID;
    }

    public void setMealRequestID(String mealRequestID) {
        this.mealRequestID = mealRequestID;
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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMealCode() {
        return mealCode;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public String getMealStatusCode() {
        return mealStatusCode;
    }

    public void setMealStatusCode(String mealStatusCode) {
        this.mealStatusCode = mealStatusCode;
    }

    public int getListPosition() {
        return listPosition;
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }
}
