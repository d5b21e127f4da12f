/*
 * Abstract binding for a payment surcharge row: it holds the amount and name text views and a
 * bindable NdcPaymentSurchargeItemViewModel field, and leaves storing that model to a concrete
 * subclass through setViewModel.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.NdcPaymentSurchargeItemViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class NdcPageItemBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView tvAmount;
    @NonNull
    public final CustomTextView tvName;

    /**
     * Views arrive already resolved, amount first, then name.
     */
    public NdcPageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView tvAmount, CustomTextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAmount = tvAmount;
        this.tvName = tvName;
    }

    public abstract void setViewModel(@Nullable NdcPaymentSurchargeItemViewModel viewModel);

    @Bindable
    protected NdcPaymentSurchargeItemViewModel mViewModel;
}
