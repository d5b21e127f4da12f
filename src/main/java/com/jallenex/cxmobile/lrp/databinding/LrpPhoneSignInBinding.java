/*
 * Abstract data-binding base for a phone-number sign-in layout. It exposes the continue button,
 * the country-code dropdown, the phone number field and a tips message as final view references,
 * and holds a bindable ForgotPasswordViewModel2 that a concrete subclass stores through
 * setViewModel.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.view.TipsMessage;
import com.jallenex.cxmobile.lrp.viewmodel.ForgotPasswordViewModel2;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown;

public abstract class LrpPhoneSignInBinding extends ViewDataBinding {
    @NonNull
    public final CXCtaButton cxbtnSignIn;
    @NonNull
    public final CxLrpDropDown cxddCountryCode;
    @NonNull
    public final CXLrpTextField cxtfPhoneNumber;
    @NonNull
    public final TipsMessage tmMessage;

    @Bindable
    protected ForgotPasswordViewModel2 mViewModel;

    /**
     * Only stores the views; i goes to ViewDataBinding as the number of observed local fields.
     */
    public LrpPhoneSignInBinding(Object obj, View root, int i, CXCtaButton cXCtaButton, CxLrpDropDown cxLrpDropDown, CXLrpTextField editText, TipsMessage forgotPasswordTipsMessage) {
        super(obj, root, i);
        this.cxbtnSignIn = cXCtaButton;
        this.cxddCountryCode = cxLrpDropDown;
        this.cxtfPhoneNumber = editText;
        this.tmMessage = forgotPasswordTipsMessage;
    }

    /**
     * Concrete bindings decide how the view model is kept and how views refresh when it changes.
     */
    public abstract void setViewModel(ForgotPasswordViewModel2 viewModel);
}
