/*
 * Root of the meal selection data: a list of passengers, each carrying its own meal options and
 * infants.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.mealList;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

public class MealSelectionListModel implements Serializable {
    private static final long serialVersionUID = 7289920958354825326L;

    /**
     * Has no access modifier, so other classes in this package can read and write it directly as
     * well as through the getter and setter.
     */
    List<MealSelectionPassengerModel> passengers;

    public List<MealSelectionPassengerModel> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<MealSelectionPassengerModel> passengers) {
        this.passengers = passengers;
    }

    @Override
    @NonNull
    public String toString() {
        return "MealSelectionListModel{" +
                "passengers=" + passengers +
                '}';
    }
}
