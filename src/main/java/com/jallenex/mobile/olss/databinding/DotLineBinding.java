/*
 * Binds a single dotted divider view to a DividerItem; the view is fixed at construction, while
 * the item is set through the subclass's setViewModel and read back through getViewModel, which
 * returns null before any item is set.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ancillary.ui.DividerItem;

public abstract class DotLineBinding extends ViewDataBinding {
    @NonNull
    public final View vDotLine;
    @Bindable
    protected DividerItem mViewModel;

    public DotLineBinding(Object _bindingComponent, View _root, int _localFieldCount, View vDotLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vDotLine = vDotLine;
    }

    public abstract void setViewModel(DividerItem viewModel);

    @androidx.annotation.Nullable
    public DividerItem getViewModel() {
        return mViewModel;
    }
}
