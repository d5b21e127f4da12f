/*
 * Abstract binding base with no view fields. It keeps a bindable FlightSearchResultViewModel in a
 * protected field for a subclass, and the constructor only forwards to ViewDataBinding.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.viewModel.FlightSearchResultViewModel;

public abstract class ScreenBinding extends ViewDataBinding {


    @Bindable
    protected FlightSearchResultViewModel mViewModel;

    public ScreenBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
