/*
 * Base binding for a fuel surcharge layout. It holds five text views for amount, code, currency,
 * details and a remark as final fields, which the constructor assigns once and which have no
 * bindable variables.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class FuelSurchargeBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView ctAmount;
    @NonNull
    public final CustomTextView ctCode;
    @NonNull
    public final CustomTextView ctCurrency;
    @NonNull
    public final CustomTextView ctDetails;
    @NonNull
    public final CustomTextView ctHkFuelSurchargeRemark;
    /**
     * A subclass supplies the views found in the inflated layout; the three CustomTextView
     * arguments of the same type must be passed in this order, or the fields point at the wrong
     * views.
     */
    public FuelSurchargeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTextView ctAmount
        , CustomTextView ctCode
        , CustomTextView ctCurrency
        , CustomTextView ctDetails
        , CustomTextView ctHkFuelSurchargeRemark
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctAmount = ctAmount;
        this.ctCode = ctCode;
        this.ctCurrency = ctCurrency;
        this.ctDetails = ctDetails;
        this.ctHkFuelSurchargeRemark = ctHkFuelSurchargeRemark;
    }

}
