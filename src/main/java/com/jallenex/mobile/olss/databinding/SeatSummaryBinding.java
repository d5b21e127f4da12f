/*
 * Binds a seat summary to an AncillarySeatViewModel; the summary is made of title, seat number,
 * currency and total price texts. The four text views are final and set once in the constructor.
 * The model is written by the subclass's setViewModel and read back through getViewModel.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillarySeatViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class SeatSummaryBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView ctvCurrency;
    @NonNull
    public final CustomTextView ctvSeatNumber;
    @NonNull
    public final CustomTextView ctvSeatTitle;
    @NonNull
    public final CustomTextView ctvSeatTotalPrice;
    /**
     * Null until setViewModel stores a seat model, so getViewModel may return null.
     */
    @Bindable
    protected AncillarySeatViewModel mViewModel;

    public SeatSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomTextView ctvCurrency, CustomTextView ctvSeatNumber, CustomTextView ctvSeatTitle,
            CustomTextView ctvSeatTotalPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvCurrency = ctvCurrency;
        this.ctvSeatNumber = ctvSeatNumber;
        this.ctvSeatTitle = ctvSeatTitle;
        this.ctvSeatTotalPrice = ctvSeatTotalPrice;
    }

    public abstract void setViewModel(AncillarySeatViewModel viewModel);

    @androidx.annotation.Nullable
    public AncillarySeatViewModel getViewModel() {
        return mViewModel;
    }
}
