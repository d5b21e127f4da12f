/*
 * Abstract base for a home content binding. It holds the content FrameLayout and the loading
 * RelativeLayout passed in by a subclass constructor, plus a bindable HomeViewModel2 that a
 * subclass sets through setViewModel and getViewModel returns as stored.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.module.home.viewModel.HomeViewModel2;

public abstract class HomeContentBinding extends ViewDataBinding {
    public abstract void setViewModel(@Nullable HomeViewModel2 viewModel);

    @Bindable
    protected HomeViewModel2 mViewModel;
    @NonNull
    public final FrameLayout layoutContent;
    @NonNull
    public final RelativeLayout lrLoadingContent;

    /**
     * The int is passed unchanged to ViewDataBinding as the count of observed local fields.
     */
    public HomeContentBinding(final Object bindingStatement, View view, int i, FrameLayout layoutContent, RelativeLayout lrLoadingContent) {
        super(bindingStatement, view, i);
        this.layoutContent = layoutContent;
        this.lrLoadingContent = lrLoadingContent;
    }

    public HomeViewModel2 getViewModel() {
        return mViewModel;
    }
}
