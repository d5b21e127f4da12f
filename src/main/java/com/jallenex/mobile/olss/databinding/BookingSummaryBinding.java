/*
 * Binding for a booking summary layout that exposes no child views, only a protected
 * PullToRefreshViewModel slot. The root view passes straight to the base class.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.PullToRefreshViewModel;

public abstract class BookingSummaryBinding extends ViewDataBinding {
    @Bindable
    protected PullToRefreshViewModel mViewModel;

    public BookingSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
