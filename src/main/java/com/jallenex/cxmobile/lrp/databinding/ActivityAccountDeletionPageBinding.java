/*
 * Abstract data-binding holder for the account-deletion screen. The constructor passes the binding
 * component, root view and local-field count up to ViewDataBinding and keeps five non-null view
 * references. A concrete subclass supplies setViewModel, which attaches a ConfirmFlowViewModel to
 * these views.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.viewmodel.ConfirmFlowViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class ActivityAccountDeletionPageBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView ivIconBack;
    @NonNull
    public final RelativeLayout rlLoadingHolder;
    @NonNull
    public final CustomTextView textToolbarTitle;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Bindable slot for the screen's view model. It starts as null and is meant to be assigned
     * through the abstract setViewModel below.
     */
    @Bindable
    protected ConfirmFlowViewModel mViewModel;

    public ActivityAccountDeletionPageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container
            , ImageView ivIconBack
            , RelativeLayout rlLoadingHolder
            , CustomTextView textToolbarTitle
            , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivIconBack = ivIconBack;
        this.rlLoadingHolder = rlLoadingHolder;
        this.textToolbarTitle = textToolbarTitle;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(ConfirmFlowViewModel viewModel);
}
