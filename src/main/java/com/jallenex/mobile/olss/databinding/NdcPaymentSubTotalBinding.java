/*
 * Binds a payment breakdown subtotal row to a FareSummaryItem supplied through a subclass's
 * setViewModel. The row is a title and an amount text inside a container.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;
import ancillary.ui.FareSummaryItem;

public abstract class NdcPaymentSubTotalBinding extends ViewDataBinding {

    @Bindable
    protected FareSummaryItem mViewModel;

    @NonNull
    public final LinearLayout llNdcPaymentBreakdownSubTotal;

    @NonNull
    public final CustomTextView tvSubTotalAmount;

    @NonNull
    public final CustomTextView tvSubTotalTitle;

    public NdcPaymentSubTotalBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llNdcPaymentBreakdownSubTotal, CustomTextView tvSubTotalAmount, CustomTextView tvSubTotalTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llNdcPaymentBreakdownSubTotal = llNdcPaymentBreakdownSubTotal;
        this.tvSubTotalAmount = tvSubTotalAmount;
        this.tvSubTotalTitle = tvSubTotalTitle;
    }

    public abstract void setViewModel(@Nullable FareSummaryItem viewModel);

    /**
     * Returns null if no item has been set yet.
     */
    @androidx.annotation.Nullable
    public FareSummaryItem getViewModel() {
        return mViewModel;
    }

}
