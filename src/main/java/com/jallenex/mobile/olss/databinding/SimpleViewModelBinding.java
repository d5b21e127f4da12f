/*
 * Binds a CheckInRemarkModel to a layout without exposing any of its views; the model is stored by
 * the subclass's setViewModel, and getViewModel returns it, or null before any has been set.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.bookingui.CheckInRemarkModel;

public abstract class SimpleViewModelBinding extends ViewDataBinding {
    @Bindable
    protected CheckInRemarkModel mViewModel;

    public SimpleViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(CheckInRemarkModel viewModel);

    @androidx.annotation.Nullable
    public CheckInRemarkModel getViewModel() {
        return mViewModel;
    }
}
