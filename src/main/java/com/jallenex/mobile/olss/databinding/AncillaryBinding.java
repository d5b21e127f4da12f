/*
 * Abstract data-binding base for a layout whose only bindable variable is a baggage view model; it
 * holds no views and only passes its constructor arguments to ViewDataBinding.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.ancillary.viewModel.MmbPassengerBaggageViewModel;

public abstract class AncillaryBinding extends ViewDataBinding {

    @Bindable
    protected MmbPassengerBaggageViewModel mViewModel;

    public AncillaryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
