/*
 * Wraps the MealSelectionPassengerModel entries of a meal selection response, Serializable like
 * the item types it holds.
 */
package com.jallenex.mobile.dataModel.mmbHub.mealList;

import java.io.Serializable;
import java.util.List;

public class MealSelectionListModel implements Serializable {

    /**
     * Package-private, unlike the private fields of the sibling models, so classes in this package
     * can also read it directly without the accessors.
     */
    List<MealSelectionPassengerModel> passengers;

    public List<MealSelectionPassengerModel> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<MealSelectionPassengerModel> passengers) {
        this.passengers = passengers;
    }

    @Override
    public String toString() {
        return "MealSelectionListModel{" +
                "passengers=" + passengers +
                '}';
    }
}
