/*
 * Holds a layout's handles for a pax total row: a LinearLayout and a RelativeLayout container and
 * three CustomTextViews for the title, total amount and per-pax amount. It also keeps a bindable
 * FareSummaryItem slot; subclasses fill it through setViewModel, and getViewModel returns it.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ancillary.ui.FareSummaryItem;

public abstract class PaxTotalBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout llPaxTotalAmount;
    @NonNull
    public final android.widget.RelativeLayout rlNdcPaymentBreakdownPaxTotal;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView tvPaxTotalAmount;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView tvPaxTotalTitle;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView tvPerPaxAmount;
    /**
     * Only setViewModel implementations write this field, so it stays null until one has run,
     * which matches the Nullable getter.
     */
    @Bindable
    protected FareSummaryItem mViewModel;

    /**
     * The five view arguments are stored in order in the final fields of the same name; nothing
     * here checks them for null.
     */
    public PaxTotalBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llPaxTotalAmount, android.widget.RelativeLayout rlNdcPaymentBreakdownPaxTotal, com.jallenex.mobile.uicomponent.CustomTextView tvPaxTotalAmount, com.jallenex.mobile.uicomponent.CustomTextView tvPaxTotalTitle, com.jallenex.mobile.uicomponent.CustomTextView tvPerPaxAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llPaxTotalAmount = llPaxTotalAmount;
        this.rlNdcPaymentBreakdownPaxTotal = rlNdcPaymentBreakdownPaxTotal;
        this.tvPaxTotalAmount = tvPaxTotalAmount;
        this.tvPaxTotalTitle = tvPaxTotalTitle;
        this.tvPerPaxAmount = tvPerPaxAmount;
    }

    public abstract void setViewModel(FareSummaryItem viewModel);

    @androidx.annotation.Nullable
    public FareSummaryItem getViewModel() {
        return mViewModel;
    }
}
