/*
 * Abstract binding holding one non-null title text view and a bindable ExpandButtonItem. A
 * subclass supplies the view through the constructor and implements setViewModel, and the local
 * field count passes unchanged to ViewDataBinding.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.payment.breakdown.ExpandButtonItem;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class TaxBreakdownExpandButtonBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView ctTaxBreakdownExpandButtonTitle;

    @Bindable
    protected ExpandButtonItem mViewModel;

    public TaxBreakdownExpandButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView ctTaxBreakdownExpandButtonTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctTaxBreakdownExpandButtonTitle = ctTaxBreakdownExpandButtonTitle;
    }

    public abstract void setViewModel(ExpandButtonItem viewModel);
}
