/*
 * Gives typed access to the button, content and title text views of a store item, with a bindable
 * PassengerCallbackNotifier as the view model.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.module.olci.viewModel.PassengerCallbackNotifier;
import com.jallenex.mobile.ui.CustomTextView;

/**
 * This CustomTextView is the one from com.jallenex.mobile.ui. It is a different class from
 * the uicomponent one the other bindings use.
 */
public abstract class LayoutStoreItemBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView tvStoreTravelBtn;
    @NonNull
    public final CustomTextView tvStoreTravelContent;
    @NonNull
    public final CustomTextView tvStoreTravelTitle;

    /**
     * Has no initializer, so it stays null until something assigns it.
     */
    @Bindable
    protected PassengerCallbackNotifier mViewModel;

    public abstract void setViewModel(PassengerCallbackNotifier viewModel);

    /**
     * The three text views share one type, so the arguments must follow the parameter order; a
     * swap compiles without any warning.
     */
    public LayoutStoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomTextView tvStoreTravelBtn, CustomTextView tvStoreTravelContent, CustomTextView tvStoreTravelTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvStoreTravelBtn = tvStoreTravelBtn;
        this.tvStoreTravelContent = tvStoreTravelContent;
        this.tvStoreTravelTitle = tvStoreTravelTitle;
    }
}
