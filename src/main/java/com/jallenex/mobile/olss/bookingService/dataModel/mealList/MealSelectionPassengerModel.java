/*
 * Holds one passenger's meal options, an optional member preference code and that passenger's
 * infants, and derives default meal codes for the passenger and for the infant. Both lookups scan
 * a meal item list in order and return the code of the first item flagged as default. They return
 * an empty string when nothing qualifies.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.mealList;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

public class MealSelectionPassengerModel implements Serializable {
    private static final long serialVersionUID = 1354670273387278269L;

    private String passengerID;
    private List<MealSelectionItemModel> mealList;
    private String memberMealPreferenceCode;
    private List<MealSelectionInfantModel> infants;

    /**
     * Looks only at the first infant and ignores any others. Returns an empty string if infants is
     * null or empty, or if no item is flagged; the first infant's meal list must be non-null.
     * Example: items A (not default), B (default), C (default) give "B".
     */
    public String getDefaultInfantMealCode() {
        if (infants != null) {
            if (!infants.isEmpty()) {
                for (MealSelectionItemModel item : infants.get(0).getMealList()) {
                    if (item.getIsDefaultMeal()) {
                        return item.getMealCode();
                    }
                }
            }
        }

        return "";
    }

    /**
     * A null mealList or a list with no flagged item yields an empty string rather than null.
     */
    public String getDefaultPassengerMealCode() {
        if (mealList != null) {
            for (MealSelectionItemModel item : mealList) {
                if (item.getIsDefaultMeal()) {
                    return item.getMealCode();
                }
            }
        }

        return "";
    }

    public List<MealSelectionInfantModel> getInfants() {
        return infants;
    }

    public List<MealSelectionItemModel> getMealList() {
        return mealList;
    }

    public String getMemberMealPreferenceCode() {
        return memberMealPreferenceCode;
    }

    public String getPassengerID() {
        return passengerID;
    }

    public void setInfants(List<MealSelectionInfantModel> infants) {
        this.infants = infants;
    }

    public void setMealList(List<MealSelectionItemModel> mealList) {
        this.mealList = mealList;
    }

    public void setMemberMealPreferenceCode(String memberMealPreferenceCode) {
        this.memberMealPreferenceCode = memberMealPreferenceCode;
    }

    public void setPassengerID(String passengerID) {
        this.passengerID = passengerID;
    }

    @Override
    @NonNull
    public String toString() {
        return "MealSelectionPassengerModel{" +
                "passengerID='" + passengerID + '\'' +
                ", mealList=" + mealList +
                ", memberMealPreferenceCode='" + memberMealPreferenceCode + '\'' +
                ", infants=" + infants +
                '}';
    }
}
