/*
 * Abstract data-binding holder for an alert layout. It keeps final references to an icon ImageView
 * and a CustomTextView for the alert text, plus a bindable ValidationAlertBarViewModel that
 * subclasses store and apply through setViewModel.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.rating.ValidationAlertBarViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class AlertBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final CustomTextView tvAlertContent;

    /**
     * Holds the last model given to setViewModel, and getViewModel returns it as stored. It is
     * null until a setter stores one.
     */
    @Bindable
    protected ValidationAlertBarViewModel mViewModel;

    public AlertBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon,
                           CustomTextView tvAlertContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvAlertContent = tvAlertContent;
    }

    public abstract void setViewModel(ValidationAlertBarViewModel viewModel);

    @androidx.annotation.Nullable
    public ValidationAlertBarViewModel getViewModel() {
        return mViewModel;
    }

}
