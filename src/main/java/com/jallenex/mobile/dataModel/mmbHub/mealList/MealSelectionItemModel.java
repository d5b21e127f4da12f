/*
 * One selectable meal: its code, title, description and a default flag.
 * MealSelectionPassengerModel scans lists of these and returns the code of the first item whose
 * flag is set.
 */
package com.jallenex.mobile.dataModel.mmbHub.mealList;

import java.io.Serializable;

public class MealSelectionItemModel implements Serializable {
    private String mealCode;
    private String title;
    private String description;
    /**
     * If several items in one list are flagged, only the earliest counts, because both default
     * scans break at the first match.
     */
    private boolean isDefaultMeal;

    public String getMealCode() {
        return mealCode;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isDefaultMeal() {
        return isDefaultMeal;
    }

    public void setDefaultMeal(boolean defaultMeal) {
        isDefaultMeal = defaultMeal;
    }

    @Override
    public String toString() {
        return "MealSelectionItemModel{" +
                "mealCode='" + mealCode + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", isDefaultMeal=" + isDefaultMeal +
                '}';
    }
}
