/*
 * Groups seven strings and an int list position in a Serializable holder. The strings cover names,
 * an infant id, a meal code, a request id, a status code and a message. The accessors only read
 * and write these fields.
 */
package com.jallenex.mobile.olss.bookingService.dataModel;

import java.io.Serializable;

public class InfantMealModel implements Serializable {
    private static final long serialVersionUID = 5311223984849772388L;

    /**
     * Declared in one statement, so all seven Strings share private access and start null.
     */
    private String familyName, givenName, infantID, mealCode, mealRequestID, mealStatusCode, message;
    /**
     * Starts at 0, the same value as a real first position, so it cannot by itself show whether a
     * position was ever set.
     */
    private int listPosition;

    public String getFamilyName() {
        return familyName;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getInfantID() {
        return infantID;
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

    public String getMealStatusCode() {
        return mealStatusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setInfantID(String infantID) {
        this.infantID = infantID;
    }

    /**
     * Stored as given with no range check, so negative or out-of-range values are kept as they
     * are.
     */
    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public void setMealRequestID(String mealRequestID) {
        this.mealRequestID = mealRequestID;
    }

    public void setMealStatusCode(String mealStatusCode) {
        this.mealStatusCode = mealStatusCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
