/*
 * Holds the arrow, the container and two text views of a total-price row as public final fields,
 * plus a @Bindable PriceViewModel slot, and passes the binding component, root and observed-field
 * count to ViewDataBinding.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.ancillary.viewModel.PriceViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class TotalPriceBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView ivPriceArrow;
    @NonNull
    public final LinearLayout llTotalPrice;
    @NonNull
    public final CustomTextView tvCurrencyAndAmount;
    @NonNull
    public final CustomTextView tvTotalPriceTitle;
    /**
     * Declared without a setter or getter here; being protected, it is assigned from subclasses or
     * this package.
     */
    @Bindable
    protected PriceViewModel mViewModel;

    public TotalPriceBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPriceArrow, LinearLayout llTotalPrice, CustomTextView tvCurrencyAndAmount, CustomTextView tvTotalPriceTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPriceArrow = ivPriceArrow;
        this.llTotalPrice = llTotalPrice;
        this.tvCurrencyAndAmount = tvCurrencyAndAmount;
        this.tvTotalPriceTitle = tvTotalPriceTitle;
    }
}
