/*
 * Holds two view handles from a layout, a nested StatusBarBinding header and an ImageView, plus a
 * bindable BaggageNoticeViewModel slot. Subclasses must implement setViewModel, and getViewModel
 * reads the slot back.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.olci.baggageNotice.viewModel.BaggageNoticeViewModel;

public abstract class BaggageNoticeBinding extends ViewDataBinding {

    @NonNull
    public final com.jallenex.mobile.uicomponent.databinding.StatusBarBinding baggageNoticeHeader;
    @NonNull
    public final android.widget.ImageView noticeImageView;
    /**
     * Only a setViewModel implementation writes this slot, because the setter is abstract here, so
     * getViewModel returns null until one has run.
     */
    @Bindable
    protected BaggageNoticeViewModel mViewModel;

    public BaggageNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.jallenex.mobile.uicomponent.databinding.StatusBarBinding baggageNoticeHeader, android.widget.ImageView noticeImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baggageNoticeHeader = baggageNoticeHeader;
        this.noticeImageView = noticeImageView;
    }

    /**
     * Each concrete subclass decides how the model is stored and when the views are rebound.
     */
    public abstract void setViewModel(BaggageNoticeViewModel viewModel);

    @androidx.annotation.Nullable
    public BaggageNoticeViewModel getViewModel() {
        return mViewModel;
    }
}
