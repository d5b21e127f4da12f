package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the FragmentCompletePhoneNumberBinding2 binding: the views it binds, in the order the subclass passes them, and its
 * PhoneNumberViewModel variable.
 */
public abstract class FragmentCompletePhoneNumberBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CXCtaButton ctaContinue;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView ctvHeader;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView ctvMessage;
    @NonNull
    public final com.jallenex.mobile.uicomponent.lrp.CXLrpTextField phoneNumber;

    @Bindable
    protected com.jallenex.cxmobile.lrp.viewmodel.PhoneNumberViewModel mViewModel;

    public FragmentCompletePhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , com.jallenex.mobile.uicomponent.CXCtaButton ctaContinue
        , com.jallenex.mobile.uicomponent.CustomTextView ctvHeader
        , com.jallenex.mobile.uicomponent.CustomTextView ctvMessage
        , com.jallenex.mobile.uicomponent.lrp.CXLrpTextField phoneNumber
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ctaContinue = ctaContinue;
        this.ctvHeader = ctvHeader;
        this.ctvMessage = ctvMessage;
        this.phoneNumber = phoneNumber;
    }

    @Nullable
    public com.jallenex.cxmobile.lrp.viewmodel.PhoneNumberViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable com.jallenex.cxmobile.lrp.viewmodel.PhoneNumberViewModel viewModel);
}
