/*
 * Abstract binding that exposes one passenger-name text view and keeps a PaxCardViewModel as its
 * bindable variable. Subclasses implement setViewModel, and getViewModel returns the stored field,
 * which is null until one is assigned.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.PaxCardViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class MmbHubCardBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView ctvCardPaxName;
    @Bindable
    protected PaxCardViewModel mViewModel;

    /**
     * Keeps the text view passed in and hands the rest to ViewDataBinding.
     */
    public MmbHubCardBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView ctvCardPaxName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvCardPaxName = ctvCardPaxName;
    }

    public abstract void setViewModel(@Nullable PaxCardViewModel viewModel);

    @androidx.annotation.Nullable
    public PaxCardViewModel getViewModel() {
        return mViewModel;
    }
}
