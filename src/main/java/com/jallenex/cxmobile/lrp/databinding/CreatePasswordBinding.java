/*
 * Holds the views of a password creation screen and the PasswordViewModel bound to it. A subclass
 * constructor hands in each view, and each one is kept in a final field. The concrete subclass
 * supplies setViewModel, which stores the model in mViewModel and binds it. The fields come in
 * groups: consent checkboxes in two LinearLayouts, cn-prefixed and kr-prefixed, with three of the
 * kr checkboxes paired with link text views. The rest are a password field with strength text and
 * a requirement list, an autofill phone EditText, a terms checkbox, a call-to-action button and a
 * title.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Abstract, so finding the views and the body of setViewModel belong to a subclass; this class
 * only fixes which views and which view model type the layout exposes.
 */
public abstract class CreatePasswordBinding extends androidx.databinding.ViewDataBinding {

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

    public CreatePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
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
        // ViewDataBinding receives the binding component and root first, as Java requires the
        // super call before any field assignment.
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
    public abstract void setViewModel(@Nullable com.jallenex.cxmobile.lrp.viewmodel.PasswordViewModel ViewModel);

}
