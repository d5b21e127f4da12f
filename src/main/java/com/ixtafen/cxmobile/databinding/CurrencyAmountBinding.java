/*
 * Holds the four CustomTextView fields of a currency-amount layout for subclasses. A subclass
 * looks the views up and passes them to this constructor along with its count of observable local
 * fields. The fields are final and assigned once, so the same view instances stay in place for the
 * binding's life.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class CurrencyAmountBinding extends ViewDataBinding {
    // views
    @NonNull
    public final CustomTextView ctAmount;
    @NonNull
    public final CustomTextView ctCode;
    @NonNull
    public final CustomTextView ctCurrency;
    @NonNull
    public final CustomTextView ctDetails;

    public CurrencyAmountBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , CustomTextView ctAmount
            , CustomTextView ctCode
            , CustomTextView ctCurrency
            , CustomTextView ctDetails
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ctAmount = ctAmount;
        this.ctCode = ctCode;
        this.ctCurrency = ctCurrency;
        this.ctDetails = ctDetails;
    }

}
