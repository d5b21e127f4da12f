/*
 * Base binding type whose only addition is a bindable BaggageRemarkViewModel field; its
 * constructor passes all arguments unchanged to ViewDataBinding.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.ancillary.viewModel.BaggageRemarkViewModel;

public abstract class AncillaryBinding4 extends ViewDataBinding {
    @Bindable
    protected BaggageRemarkViewModel mViewModel;

    public AncillaryBinding4(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
