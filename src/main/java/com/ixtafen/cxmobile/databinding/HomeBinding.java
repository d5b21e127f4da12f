/*
 * Abstract binding base with no view fields. It holds a bindable UnreadCountViewModel in a
 * protected field for a subclass to set, and the constructor only forwards to ViewDataBinding.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.module.home.viewModel.UnreadCountViewModel;

public abstract class HomeBinding extends ViewDataBinding {


    @Bindable
    protected UnreadCountViewModel mViewModel;

    public HomeBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
