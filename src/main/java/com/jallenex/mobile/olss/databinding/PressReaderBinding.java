/*
 * Base binding type whose only addition is a bindable PressReaderBannerViewModel field; its
 * constructor passes all arguments unchanged to ViewDataBinding.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.pressReader.viewModel.PressReaderBannerViewModel;

public abstract class PressReaderBinding extends ViewDataBinding {
    @Bindable
    protected PressReaderBannerViewModel mViewModel;

    public PressReaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
