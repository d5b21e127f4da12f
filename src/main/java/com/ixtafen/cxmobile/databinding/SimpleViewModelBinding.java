/*
 * Abstract binding base with no views of its own; it only holds a bindable ItemViewModel for a
 * subclass to set and bind to its layout.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.viewModel.ItemViewModel;

public abstract class SimpleViewModelBinding extends ViewDataBinding {
    @Bindable
    protected ItemViewModel mViewModel;

    public SimpleViewModelBinding(final Object bindingStatement, View view, int i) {
        super(bindingStatement, view, i);
    }
}
