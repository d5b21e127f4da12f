/*
 * Carries two bindable inputs and no view references: whether the booking is a staff booking, and
 * a priority label string. Subclasses implement the setters, and the getters read the stored
 * values.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StaffBookingBinding extends ViewDataBinding {

    /**
     * A primitive, so it reads false until setIsStaffBooking runs.
     */
    @Bindable
    protected boolean mIsStaffBooking;

    @Bindable
    protected String mStaffPriorityLabel;

    public StaffBookingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setIsStaffBooking(boolean IsStaffBooking);

    @androidx.annotation.Nullable
    public boolean getIsStaffBooking() {
        return mIsStaffBooking;
    }

    public abstract void setStaffPriorityLabel(@Nullable String StaffPriorityLabel);

    @androidx.annotation.Nullable
    public String getStaffPriorityLabel() {
        return mStaffPriorityLabel;
    }

}
