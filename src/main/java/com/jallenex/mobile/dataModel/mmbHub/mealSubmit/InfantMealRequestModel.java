/*
 * InfantMealRequestModel ties one infant identifier to one meal request identifier and a meal
 * code, all given to the constructor and changeable later through setters.
 */
package com.jallenex.mobile.dataModel.mmbHub.mealSubmit;

public class InfantMealRequestModel {

    private String infantID;
    private String mealRequestID;
    private String mealCode;

    /**
     * There is no no-arg constructor, so each instance is created with all three values set at
     * once, and any of them may be null.
     */
    public InfantMealRequestModel(String infantID, String mealRequestID, String mealCode) {
        this.infantID = infantID;
        this.mealRequestID = mealRequestID;
        this.mealCode = mealCode;
    }

    public String getInfantID() {
        return infantID;
    }

    public String getMealCode() {
        return mealCode;
    }

    public String getMealRequestID() {
        return mealRequestID;
    }

    public void setInfantID(String infantID) {
        this.infantID = infantID;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public void setMealRequestID(String mealRequestID) {
        this.mealRequestID = mealRequestID;
    }

}
