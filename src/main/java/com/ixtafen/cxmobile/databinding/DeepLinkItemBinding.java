/*
 * Abstract data-binding base that keeps the DeepLinkViewModel in a bindable field. A concrete
 * subclass supplies setViewModel, and the constructor passes its arguments straight to
 * ViewDataBinding.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.module.deepLink.DeepLinkViewModel;

public abstract class DeepLinkItemBinding extends ViewDataBinding {

    @Bindable
    protected DeepLinkViewModel mViewModel;

    public DeepLinkItemBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public abstract void setViewModel(DeepLinkViewModel viewModel);
}
