/*
 * Describes one selectable meal as a serializable bean with a meal code, display name and
 * description, each held as a plain string with a getter and setter and no checks, so any of them
 * may be null.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;

public class BookingSegmentMealSelection implements Serializable {
    private static final long serialVersionUID = -4001939928891296755L;
    private String displayDescription;
    private String displayName;
    private String mealCode;

    public String getDisplayDescription() {
        return this.displayDescription;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getMealCode() {
        return this.mealCode;
    }

    public void setDisplayDescription(String displayDescription) {
        this.displayDescription = displayDescription;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }
}
