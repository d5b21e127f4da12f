/*
 * Base binding type whose only addition is a bindable PlainTextViewModel field; its constructor
 * passes all arguments unchanged to ViewDataBinding.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.PlainTextViewModel;

public abstract class BookingSummaryBinding6 extends ViewDataBinding {
    @Bindable
    protected PlainTextViewModel mViewModel;

    public BookingSummaryBinding6(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
