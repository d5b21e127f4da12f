/*
 * Holds a passenger's frequent-flyer and meal data as four Input objects, read by Gson from the
 * sSRInfo key of PassengerInfo. Each field is independent, so a frequent-flyer number may arrive
 * without its airline. Absent keys leave fields null.
 */
package com.jallenex.mobile.dataModel.flightBooking.upsell;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SSRInfo implements Serializable
{

    @SerializedName("frequentFlyerAirlineInput")
    @Expose
    private Input frequentFlyerAirlineInput;
    @SerializedName("frequentFlyerNumberInput")
    @Expose
    private Input frequentFlyerNumberInput;
    /**
     * An Input like the others despite the shorter name. Its JSON key, mealPreferenceComment, also
     * lacks the Input suffix, so it must be written exactly so.
     */
    @SerializedName("mealPreferenceComment")
    @Expose
    private Input mealPreferenceComment;
    @SerializedName("mealPreferenceInput")
    @Expose
    private Input mealPreferenceInput;
    /**
     * Changing this makes earlier Java-serialized copies unreadable.
     */
    private final static long serialVersionUID = 2990550867428482164L;

    public Input getFrequentFlyerAirlineInput() {
        return frequentFlyerAirlineInput;
    }

    public Input getFrequentFlyerNumberInput() {
        return frequentFlyerNumberInput;
    }

    public Input getMealPreferenceComment() {
        return mealPreferenceComment;
    }

    public Input getMealPreferenceInput() {
        return mealPreferenceInput;
    }

    public void setFrequentFlyerAirlineInput(Input frequentFlyerAirlineInput) {
        this.frequentFlyerAirlineInput = frequentFlyerAirlineInput;
    }

    public void setFrequentFlyerNumberInput(Input frequentFlyerNumberInput) {
        this.frequentFlyerNumberInput = frequentFlyerNumberInput;
    }

    public void setMealPreferenceComment(Input mealPreferenceComment) {
        this.mealPreferenceComment = mealPreferenceComment;
    }

    public void setMealPreferenceInput(Input mealPreferenceInput) {
        this.mealPreferenceInput = mealPreferenceInput;
    }

}
