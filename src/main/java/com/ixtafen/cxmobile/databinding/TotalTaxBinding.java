/*
 * Abstract binding holding three non-null CustomTextView references: currency, price and title.
 * The constructor stores them in that argument order, which matters because all three share a
 * type, and passes the local field count to ViewDataBinding. It declares no bindable variables.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class TotalTaxBinding extends ViewDataBinding {

    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView ctTotalTaxCurrency;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView ctTotalTaxPrice;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView ctTotalTaxTitle;
    public TotalTaxBinding(Object bindingComponent, View root, int localFieldCount
        , CustomTextView ctTotalTaxCurrency, CustomTextView ctTotalTaxPrice, CustomTextView ctTotalTaxTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ctTotalTaxCurrency = ctTotalTaxCurrency;
        this.ctTotalTaxPrice = ctTotalTaxPrice;
        this.ctTotalTaxTitle = ctTotalTaxTitle;
    }
}
