/*
 * Wraps a single divider view and the DividerItem bound to it; subclasses supply setViewModel, and
 * getViewModel returns whatever was last stored, or null before then.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ancillary.ui.DividerItem;

public abstract class DividerSolidBinding extends ViewDataBinding {

    @NonNull
    public final View vDotLine;

    @Bindable
    protected DividerItem mViewModel;

    /**
     * Stores the one view passed in; the base class keeps the root and the observed field count.
     */
    public DividerSolidBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View vDotLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vDotLine = vDotLine;
    }

    public abstract void setViewModel(DividerItem viewModel);

    @androidx.annotation.Nullable
    public DividerItem getViewModel() {
        return mViewModel;
    }
}
