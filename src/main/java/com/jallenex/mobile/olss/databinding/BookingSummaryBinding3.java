/*
 * Abstract binding for a layout with no referenced views, holding only a SummaryBannerViewModel
 * field for subclasses to set and bind; it declares no setter or getter of its own.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.SummaryBannerViewModel;

public abstract class BookingSummaryBinding3 extends ViewDataBinding {

    @Bindable
    protected SummaryBannerViewModel mViewModel;

    public BookingSummaryBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
