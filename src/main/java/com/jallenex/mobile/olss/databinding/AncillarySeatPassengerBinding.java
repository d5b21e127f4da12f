/*
 * Holds the text views of one seat passenger row: passenger name, seat number, seat total price
 * and infant name. These belong to a layout that reads an AncillaryProductItemViewModel. The model
 * field is protected and this class declares no accessor for it, so only subclasses or this
 * package can reach it.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillaryProductItemViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class AncillarySeatPassengerBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView ctvPaxName;

    @NonNull
    public final CustomTextView ctvSeatNumber;

    @NonNull
    public final CustomTextView ctvSeatTotalPrice;

    /**
     * This field lacks the ctv prefix of the other three, but it has the same CustomTextView type.
     */
    @NonNull
    public final CustomTextView infantName;

    @Bindable
    protected AncillaryProductItemViewModel mViewModel;

    public AncillarySeatPassengerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomTextView ctvPaxName, CustomTextView ctvSeatNumber, CustomTextView ctvSeatTotalPrice,
            CustomTextView infantName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvPaxName = ctvPaxName;
        this.ctvSeatNumber = ctvSeatNumber;
        this.ctvSeatTotalPrice = ctvSeatTotalPrice;
        this.infantName = infantName;
    }
}
