/*
 * Abstract binding base for a passenger name row. It exposes the row layout, the infant text view
 * and the passenger name text view. It also holds three bindable inputs for a subclass to bind:
 * two ObservableBoolean masking flags and a BookingSegmentPassenger.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class PassengerNameBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llPassengerLayout;
    @NonNull
    public final CustomTextView tvInfant;
    @NonNull
    public final CustomTextView tvPassengerName;

    public PassengerNameBinding(final Object bindingStatement, View view, int i, LinearLayout llPassengerLayout, CustomTextView tvInfant, CustomTextView tvPassengerName) {
        super(bindingStatement, view, i);
        this.llPassengerLayout = llPassengerLayout;
        this.tvInfant = tvInfant;
        this.tvPassengerName = tvPassengerName;
    }

    @Bindable
    protected ObservableBoolean mIsMaskingPassengerName;

    @Bindable
    protected ObservableBoolean mIsMaskingInfantName;

    @Bindable
    protected BookingSegmentPassenger mPassengersModel;

    /**
     * Returns the stored infant masking flag as is; it stays null until a subclass sets it.
     */
    public ObservableBoolean getIsMaskingInfantName() {
        return mIsMaskingInfantName;
    }
}
