/*
 * One passenger's entry in a meal update: the passenger ID, meal request ID, chosen meal code and
 * the infants' requests as InfantMealRequestModel entries. It is created whole through the
 * constructor and placed in MealUpdateBodyModel's passengers list; setters allow any field to be
 * replaced afterwards.
 */
package com.jallenex.mobile.dataModel.mmbHub.mealSubmit;

import java.util.List;

public class PassengerMealRequestModel {
    private String passengerID;
    private String mealRequestID;
    private String mealCode;
    /**
     * Package-private while the other three fields are private, so code in this package can reach
     * it without the accessors.
     */
    List<InfantMealRequestModel> infantMealRequests;

    public PassengerMealRequestModel(String passengerID, String mealRequestID, String mealCode, List<InfantMealRequestModel> infantMealRequests) {
        this.passengerID = passengerID;
        this.mealRequestID = mealRequestID;
        this.mealCode = mealCode;
        // Stores the caller's list reference directly, so later edits to that list change this
        // request too.
        this.infantMealRequests = infantMealRequests;
    }

    public String getPassengerID() {
        return passengerID;
    }

    public void setPassengerID(String passengerID) {
        this.passengerID = passengerID;
    }

    public String getMealRequestID() {
        return mealRequestID;
    }

    public void setMealRequestID(String mealRequestID) {
        this.mealRequestID = mealRequestID;
    }

    public String getMealCode() {
        return mealCode;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public List<InfantMealRequestModel> getInfantMealRequests() {
        return infantMealRequests;
    }

    public void setInfantMealRequests(List<InfantMealRequestModel> infantMealRequests) {
        this.infantMealRequests = infantMealRequests;
    }
}
