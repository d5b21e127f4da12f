/*
 * Pairs one infant ID with the meal options offered to that infant. MealSelectionPassengerModel
 * keeps these in its infants list, and its getDefaultInfantMealCode scans the mealList of the
 * first entry only.
 */
package com.jallenex.mobile.dataModel.mmbHub.mealList;

import java.io.Serializable;
import java.util.List;

public class MealSelectionInfantModel implements Serializable {
    private String infantID;

    /**
     * Holds the same item type as the passenger's own meal list, so the same default-flag scan
     * applies.
     */
    private List<MealSelectionItemModel> mealList;

    public String getInfantID() {
        return infantID;
    }

    public void setInfantID(String infantID) {
        this.infantID = infantID;
    }

    public List<MealSelectionItemModel> getMealList() {
        return mealList;
    }

    public void setMealList(List<MealSelectionItemModel> mealList) {
        this.mealList = mealList;
    }

    @Override
    public String toString() {
        return "MealSelectionInfantModel{" +
                "infantID='" + infantID + '\'' +
                ", mealList=" + mealList +
                '}';
    }
}
