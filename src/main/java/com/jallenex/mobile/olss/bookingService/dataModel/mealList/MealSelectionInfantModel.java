/*
 * Holds one infant's meal choices: an infant ID plus the list of meal options offered to that
 * infant. MealSelectionPassengerModel keeps a list of these and reads the first one's meal list to
 * find the default infant meal.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.mealList;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

public class MealSelectionInfantModel implements Serializable {
    private static final long serialVersionUID = 4183050190653809321L;

    private String infantID;
    /**
     * Must be non-null for a passenger's first infant, because getDefaultInfantMealCode loops over
     * it without a null check.
     */
    private List<MealSelectionItemModel> mealList;

    public String getInfantID() {
        return infantID;
    }

    public List<MealSelectionItemModel> getMealList() {
        return mealList;
    }

    public void setInfantID(String infantID) {
        this.infantID = infantID;
    }

    public void setMealList(List<MealSelectionItemModel> mealList) {
        this.mealList = mealList;
    }

    @Override
    @NonNull
    public String toString() {
        return "MealSelectionInfantModel{" +
                "infantID='" + infantID + '\'' +
                ", mealList=" + mealList +
                '}';
    }
}
