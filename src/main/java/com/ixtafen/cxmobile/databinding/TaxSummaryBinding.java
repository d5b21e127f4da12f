/*
 * Holds typed references to the views of a tax summary layout for subclasses that bind data into
 * them: amount and currency texts, a code, details, a passenger count, a tax total, a charges list
 * and a dotted separator. It has no binding logic of its own. The constructor only hands the
 * component, root and local field count to ViewDataBinding and stores each view.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class TaxSummaryBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView ctAmount;
    @NonNull
    public final CustomTextView ctAmountCurrency;
    @NonNull
    public final CustomTextView ctCode;
    @NonNull
    public final CustomTextView ctDetails;
    @NonNull
    public final CustomTextView ctPassegerCount;
    @NonNull
    public final CustomTextView ctTaxCurrency;
    @NonNull
    public final CustomTextView ctTaxTotal;
    @NonNull
    public final RecyclerView rvCharges;
    @NonNull
    public final View vDottedSeparator;

    /**
     * Each view is stored as given in a final field, so it stays fixed for the lifetime of the
     * binding.
     */
    public TaxSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView ctAmount, CustomTextView ctAmountCurrency, CustomTextView ctCode, CustomTextView ctDetails, CustomTextView ctPassegerCount, CustomTextView ctTaxCurrency, CustomTextView ctTaxTotal, RecyclerView rvCharges, View vDottedSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctAmount = ctAmount;
        this.ctAmountCurrency = ctAmountCurrency;
        this.ctCode = ctCode;
        this.ctDetails = ctDetails;
        this.ctPassegerCount = ctPassegerCount;
        this.ctTaxCurrency = ctTaxCurrency;
        this.ctTaxTotal = ctTaxTotal;
        this.rvCharges = rvCharges;
        this.vDottedSeparator = vDottedSeparator;
    }
}
