/*
 * One selectable meal: a code, a display title, a description and a flag marking it as the default
 * option. Passenger and infant meal lists are built from these, and MealSelectionPassengerModel
 * returns the mealCode of the first item whose flag is set.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.mealList;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class MealSelectionItemModel implements Serializable {
    private static final long serialVersionUID = 1070641424083164846L;

    private String mealCode;
    private String title;
    private String description;
    /**
     * When several items in one list are flagged, only the first in list order counts as the
     * default. The getter is getIsDefaultMeal, while the setter is setDefaultMeal.
     */
    private boolean isDefaultMeal;

    public String getDescription() {
        return description;
    }

    public boolean getIsDefaultMeal() {
        return isDefaultMeal;
    }

    public String getMealCode() {
        return mealCode;
    }

    public String getTitle() {
        return title;
    }

    public void setDefaultMeal(boolean defaultMeal) {
        isDefaultMeal = defaultMeal;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    @NonNull
    public String toString() {
        return "MealSelectionItemModel{" +
                "mealCode='" + mealCode + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", isDefaultMeal=" + isDefaultMeal +
                '}';
    }
}
