package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the PasswordVerifyBindingImpl binding: the views it binds, in the order the subclass passes them, and its
 * AccountDeletionPasswordViewModel variable.
 */
public abstract class PasswordVerifyBindingBase extends ViewDataBinding {

    @NonNull
    public final com.jallenex.mobile.uicomponent.CXCtaButton btnContinue;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView contactDetails;
    @NonNull
    public final com.jallenex.mobile.uicomponent.lrp.CXLrpTextField cxtfPassword;
    @NonNull
    public final android.widget.LinearLayout llContainer;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView verifiedPageTitle;

    @Bindable
    protected com.jallenex.cxmobile.lrp.viewmodel.AccountDeletionPasswordViewModel mViewModel;

    public PasswordVerifyBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.jallenex.mobile.uicomponent.CXCtaButton btnContinue
        , com.jallenex.mobile.uicomponent.CustomTextView contactDetails
        , com.jallenex.mobile.uicomponent.lrp.CXLrpTextField cxtfPassword
        , android.widget.LinearLayout llContainer
        , com.jallenex.mobile.uicomponent.CustomTextView verifiedPageTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.contactDetails = contactDetails;
        this.cxtfPassword = cxtfPassword;
        this.llContainer = llContainer;
        this.verifiedPageTitle = verifiedPageTitle;
    }

    @Nullable
    public com.jallenex.cxmobile.lrp.viewmodel.AccountDeletionPasswordViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable com.jallenex.cxmobile.lrp.viewmodel.AccountDeletionPasswordViewModel viewModel);
}
