/*
 * Holds one passenger's name, passenger number, infant text and from and to seat text views. The
 * bound object is a PaxSeatState, kept in a field named mViewModel. setViewModel is left to a
 * subclass, and getViewModel returns the stored state or null.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.mibenia.PaxSeatState;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class SeatPassengerInfoBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView tvFromSeat;

    @NonNull
    public final CustomTextView tvInfant;

    @NonNull
    public final CustomTextView tvPassengerName;

    @NonNull
    public final CustomTextView tvPassengerNumber;

    @NonNull
    public final CustomTextView tvToSeat;

    @Bindable
    protected PaxSeatState mViewModel;

    /**
     * All five views share the CustomTextView type, so passing two arguments in swapped order
     * still compiles but wires the wrong view. The order must match this parameter list exactly.
     */
    public SeatPassengerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomTextView tvFromSeat, CustomTextView tvInfant, CustomTextView tvPassengerName,
            CustomTextView tvPassengerNumber, CustomTextView tvToSeat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFromSeat = tvFromSeat;
        this.tvInfant = tvInfant;
        this.tvPassengerName = tvPassengerName;
        this.tvPassengerNumber = tvPassengerNumber;
        this.tvToSeat = tvToSeat;
    }

    public abstract void setViewModel(PaxSeatState viewModel);

    @androidx.annotation.Nullable
    public PaxSeatState getViewModel() {
        return mViewModel;
    }
}
