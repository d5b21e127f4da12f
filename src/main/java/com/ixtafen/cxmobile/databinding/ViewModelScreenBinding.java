/*
 * Abstract binding base with no view fields. It holds a bindable SectionViewModel in a protected
 * field that a subclass sets, and the constructor only forwards to ViewDataBinding.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.payment.viewmodels.SectionViewModel;

public abstract class ViewModelScreenBinding extends ViewDataBinding {


    @Bindable
    protected SectionViewModel mViewModel;

    public ViewModelScreenBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
