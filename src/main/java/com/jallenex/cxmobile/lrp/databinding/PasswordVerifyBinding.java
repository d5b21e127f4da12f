package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the PasswordBindingImpl binding: the views it binds, in the order the subclass passes them, and its
 * PasswordViewModel variable.
 */
public abstract class PasswordVerifyBinding extends ViewDataBinding {

    @NonNull
    public final com.jallenex.mobile.uicomponent.CXCtaCheckBox cnConsentFourCheckbox;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CXCtaCheckBox cnConsentOneCheckbox;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CXCtaCheckBox cnConsentThreeCheckbox;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CXCtaCheckBox cnConsentTwoCheckbox;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CXCtaButton cta;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView ctvPwdStrength;
    @NonNull
    public final com.jallenex.mobile.uicomponent.lrp.CXLrpTextField cxtfPwd;
    @NonNull
    public final android.widget.EditText edtAutofillPhone;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CXCtaCheckBox krConsentFourCheckbox;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView krConsentFourLink;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CXCtaCheckBox krConsentOneCheckbox;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView krConsentOneLink;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CXCtaCheckBox krConsentThreeCheckbox;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView krConsentThreeLink;
    @NonNull
    public final android.widget.LinearLayout llCnConsent;
    @NonNull
    public final android.widget.LinearLayout llKrConsent;
    @NonNull
    public final android.widget.LinearLayout pwContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rlPwdRequirement;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CXCtaCheckBox tcCheckbox;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView title;

    @Bindable
    protected com.jallenex.cxmobile.lrp.viewmodel.PasswordViewModel mViewModel;

    public PasswordVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.jallenex.mobile.uicomponent.CXCtaCheckBox cnConsentFourCheckbox
        , com.jallenex.mobile.uicomponent.CXCtaCheckBox cnConsentOneCheckbox
        , com.jallenex.mobile.uicomponent.CXCtaCheckBox cnConsentThreeCheckbox
        , com.jallenex.mobile.uicomponent.CXCtaCheckBox cnConsentTwoCheckbox
        , com.jallenex.mobile.uicomponent.CXCtaButton cta
        , com.jallenex.mobile.uicomponent.CustomTextView ctvPwdStrength
        , com.jallenex.mobile.uicomponent.lrp.CXLrpTextField cxtfPwd
        , android.widget.EditText edtAutofillPhone
        , com.jallenex.mobile.uicomponent.CXCtaCheckBox krConsentFourCheckbox
        , com.jallenex.mobile.uicomponent.CustomTextView krConsentFourLink
        , com.jallenex.mobile.uicomponent.CXCtaCheckBox krConsentOneCheckbox
        , com.jallenex.mobile.uicomponent.CustomTextView krConsentOneLink
        , com.jallenex.mobile.uicomponent.CXCtaCheckBox krConsentThreeCheckbox
        , com.jallenex.mobile.uicomponent.CustomTextView krConsentThreeLink
        , android.widget.LinearLayout llCnConsent
        , android.widget.LinearLayout llKrConsent
        , android.widget.LinearLayout pwContainer
        , androidx.recyclerview.widget.RecyclerView rlPwdRequirement
        , com.jallenex.mobile.uicomponent.CXCtaCheckBox tcCheckbox
        , com.jallenex.mobile.uicomponent.CustomTextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cnConsentFourCheckbox = cnConsentFourCheckbox;
        this.cnConsentOneCheckbox = cnConsentOneCheckbox;
        this.cnConsentThreeCheckbox = cnConsentThreeCheckbox;
        this.cnConsentTwoCheckbox = cnConsentTwoCheckbox;
        this.cta = cta;
        this.ctvPwdStrength = ctvPwdStrength;
        this.cxtfPwd = cxtfPwd;
        this.edtAutofillPhone = edtAutofillPhone;
        this.krConsentFourCheckbox = krConsentFourCheckbox;
        this.krConsentFourLink = krConsentFourLink;
        this.krConsentOneCheckbox = krConsentOneCheckbox;
        this.krConsentOneLink = krConsentOneLink;
        this.krConsentThreeCheckbox = krConsentThreeCheckbox;
        this.krConsentThreeLink = krConsentThreeLink;
        this.llCnConsent = llCnConsent;
        this.llKrConsent = llKrConsent;
        this.pwContainer = pwContainer;
        this.rlPwdRequirement = rlPwdRequirement;
        this.tcCheckbox = tcCheckbox;
        this.title = title;
    }

    @Nullable
    public com.jallenex.cxmobile.lrp.viewmodel.PasswordViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable com.jallenex.cxmobile.lrp.viewmodel.PasswordViewModel viewModel);
}
