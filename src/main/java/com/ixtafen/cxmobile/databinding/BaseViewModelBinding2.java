/*
 * Abstract data-binding base that only declares a bindable SecurityCodeTipsViewModel field for
 * subclasses to set and read, with no views of its own.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.payment.viewmodels.SecurityCodeTipsViewModel;

public abstract class BaseViewModelBinding2 extends ViewDataBinding {

    @Bindable
    protected SecurityCodeTipsViewModel mViewModel;

    public BaseViewModelBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
