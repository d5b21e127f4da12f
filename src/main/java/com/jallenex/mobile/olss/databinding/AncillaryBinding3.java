/*
 * Abstract binding for a layout that exposes no named views, only a bindable CabinClassViewModel.
 * Subclasses implement setViewModel to store and apply it, and getViewModel reads the stored field
 * back, null until set.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.ancillary.viewModel.CabinClassViewModel;

public abstract class AncillaryBinding3 extends ViewDataBinding {

    @Bindable
    protected CabinClassViewModel mViewModel;

    public AncillaryBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(CabinClassViewModel viewModel);

    @androidx.annotation.Nullable
    public CabinClassViewModel getViewModel() {
        return mViewModel;
    }

}
