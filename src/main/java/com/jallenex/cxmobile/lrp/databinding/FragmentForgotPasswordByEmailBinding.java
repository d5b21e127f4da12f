/*
 * Declares the binding for the forgot-password-by-email screen, holding its continue button, email
 * address field and TipsMessage view. A subclass supplies these views and implements setViewModel
 * for an EmailAddressErrorViewModel.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.view.TipsMessage;
import com.jallenex.cxmobile.lrp.viewmodel.EmailAddressErrorViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;

public abstract class FragmentForgotPasswordByEmailBinding extends ViewDataBinding {

    @NonNull
    public final CXCtaButton cxbtnContinue;

    @NonNull
    public final CXLrpTextField cxtfEmailAddress;

    @NonNull
    public final TipsMessage tmMessage;

    @Bindable
    protected EmailAddressErrorViewModel mViewModel;

    public FragmentForgotPasswordByEmailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CXCtaButton cxbtnContinue
        , CXLrpTextField cxtfEmailAddress
        , TipsMessage tmMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cxbtnContinue = cxbtnContinue;
        this.cxtfEmailAddress = cxtfEmailAddress;
        this.tmMessage = tmMessage;
    }

    public abstract void setViewModel(@Nullable com.jallenex.cxmobile.lrp.viewmodel.EmailAddressErrorViewModel viewModel);

}
