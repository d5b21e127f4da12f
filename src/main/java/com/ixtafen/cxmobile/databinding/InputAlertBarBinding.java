/*
 * Abstract data-binding base for an alert bar with an icon and a text view, bound to an
 * EmailInputViewModel. The two static inflate methods inflate a fixed layout resource through
 * ViewDataBinding.inflateInternal and return the binding it creates. A subclass's setViewModel
 * does the binding.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.EmailInputViewModel;

public abstract class InputAlertBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final CustomTextView tvAlertContent;
    @Bindable
    protected EmailInputViewModel mViewModel;

    public InputAlertBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, CustomTextView tvAlertContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvAlertContent = tvAlertContent;
    }

    /**
     * Uses the application's default binding component from DataBindingUtil, then delegates to the
     * four-argument overload.
     */
    public static InputAlertBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InputAlertBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
                                               boolean attachToRoot, Object bindingComponent) {
        // The layout resource is fixed, so callers cannot choose the layout; inflateInternal is
        // generic, and its result is returned as this type without an explicit cast.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_get_mbp_via_email_item, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(EmailInputViewModel viewModel);
}
