/*
 * Holds the meal state of one booking segment as a serializable bean: meal code, display name and
 * status, status code, a pre-select object and five flags that steer selection and bottom-sheet
 * display. It has no logic; every member reads or writes one field.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;

public class BookingSegmentMeal implements Serializable {
    /**
     * Kept fixed so earlier serialized instances still load; changing it makes them fail to
     * deserialize.
     */
    private static final long serialVersionUID = -1025348137326895256L;
    private String displayName;
    private String displayStatus;
    /**
     * The boolean flags all default to false. Their setters drop the is prefix, so
     * setAbleToApplyAll pairs with getIsAbleToApplyAll, setCheckedAtApplyAll with
     * getIsCheckedAtApplyAll, and setTappable with getIsTappable.
     */
    private boolean isAbleToApplyAll;
    private boolean isCheckedAtApplyAll;
    private boolean isTappable;
    private String mealCode;
    private MMBBookingSegmentMealMealPreSelect mealPreSelect;
    private boolean showBottomSheet;
    private boolean showStaffBottomSheet;
    private String statusCode;

    public String getDisplayName() {
        return this.displayName;
    }

    public String getDisplayStatus() {
        return this.displayStatus;
    }

    public boolean getIsAbleToApplyAll() {
        return this.isAbleToApplyAll;
    }

    public boolean getIsCheckedAtApplyAll() {
        return this.isCheckedAtApplyAll;
    }

    public boolean getIsTappable() {
        return this.isTappable;
    }

    public String getMealCode() {
        return this.mealCode;
    }

    public MMBBookingSegmentMealMealPreSelect getMealPreSelect() {
        return this.mealPreSelect;
    }

    public boolean getShowBottomSheet() {
        return this.showBottomSheet;
    }

    public String getStatusCode() {
        return this.statusCode;
    }

    /**
     * Read alongside getShowBottomSheet; the two bottom-sheet flags are set independently, and
     * nothing here keeps them consistent.
     */
    public boolean isShowStaffBottomSheet() {
        return this.showStaffBottomSheet;
    }

    public void setAbleToApplyAll(boolean isAbleToApplyAll) {
        this.isAbleToApplyAll = isAbleToApplyAll;
    }

    public void setCheckedAtApplyAll(boolean isCheckedAtApplyAll) {
        this.isCheckedAtApplyAll = isCheckedAtApplyAll;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDisplayStatus(String displayStatus) {
        this.displayStatus = displayStatus;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public void setMealPreSelect(MMBBookingSegmentMealMealPreSelect mealPreSelect) {
        this.mealPreSelect = mealPreSelect;
    }

    public void setShowBottomSheet(boolean showBottomSheet) {
        this.showBottomSheet = showBottomSheet;
    }

    public void setShowStaffBottomSheet(boolean showStaffBottomSheet) {
        this.showStaffBottomSheet = showStaffBottomSheet;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setTappable(boolean isTappable) {
        this.isTappable = isTappable;
    }
}
