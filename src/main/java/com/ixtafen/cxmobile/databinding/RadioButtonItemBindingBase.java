/*
 * Abstract binding with no view fields, only a bindable AlipayPaymentViewModel that a subclass
 * stores in mVm and binds to its layout.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.payment.viewmodels.AlipayPaymentViewModel;

public abstract class RadioButtonItemBindingBase extends ViewDataBinding {

    @Bindable
    protected AlipayPaymentViewModel mVm;

    /**
     * Passes the root and the observed-field count straight to ViewDataBinding; nothing else is
     * set up here.
     */
    public RadioButtonItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
