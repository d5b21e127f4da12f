/*
 * Abstract binding base for a total price row: an arrow image, a LinearLayout, and currency-amount
 * and title text views, bound to an NdcPriceViewModel. A subclass supplies the views and
 * implements setViewModel. getViewModel reads back whatever mViewModel holds, which may be null.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.NdcPriceViewModel;

public abstract class TotalPriceBinding extends ViewDataBinding {


    @Bindable
    protected NdcPriceViewModel mViewModel;

    // views
    @NonNull
    public final android.widget.ImageView ivPriceArrow;
    @NonNull
    public final android.widget.LinearLayout llTotalPrice;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView tvCurrencyAndAmount;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView tvTotalPriceTitle;

    /**
     * The two CustomTextView arguments share a type, so the currency-amount then title order must
     * be kept; swapping them still compiles.
     */
    public TotalPriceBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivPriceArrow
        , android.widget.LinearLayout llTotalPrice
        , com.jallenex.mobile.uicomponent.CustomTextView tvCurrencyAndAmount
        , com.jallenex.mobile.uicomponent.CustomTextView tvTotalPriceTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ivPriceArrow = ivPriceArrow;
        this.llTotalPrice = llTotalPrice;
        this.tvCurrencyAndAmount = tvCurrencyAndAmount;
        this.tvTotalPriceTitle = tvTotalPriceTitle;
    }


    public abstract void setViewModel(@Nullable NdcPriceViewModel ViewModel);

    /**
     * Returns the field directly without forcing a rebind.
     */
    @Nullable
    public NdcPriceViewModel getViewModel() {
        return mViewModel;
    }
}
