/*
 * Abstract binding with no view fields; it only holds a bindable SupportedPaymentCardViewModel for
 * a subclass to bind.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.payment.viewmodels.SupportedPaymentCardViewModel;

public abstract class ViewModelBinding extends ViewDataBinding {
    @Bindable
    protected SupportedPaymentCardViewModel mViewModel;

    public ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
