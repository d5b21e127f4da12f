/*
 * Abstract base for a mobile-number sign-up layout. It holds final references to a verify button,
 * a link for having no mobile number, a container, the number text field and a country-code
 * dropdown, plus the bindable MobileNumberViewModel. A subclass passes the views through the
 * constructor and implements setViewModel.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.viewmodel.MobileNumberViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.lrp.CXLrpLink;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown;

public abstract class SignUpMobileNumberBinding extends ViewDataBinding {

    @NonNull
    public final CXCtaButton btnVerifyNow;
    @NonNull
    public final CXLrpLink doNotHaveMobileLink;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final CXLrpTextField mobileNumberTextField;
    @NonNull
    public final CxLrpDropDown signUpCountryCodeDropdown;

    @Bindable
    protected MobileNumberViewModel mViewModel;

    /**
     * Views are matched by position, so callers must pass them in this order; localFieldCount sets
     * how many observer slots ViewDataBinding reserves.
     */
    public SignUpMobileNumberBinding(Object _bindingComponent,
                                     View root,
                                     int localFieldCount,
                                     CXCtaButton btnVerifyNow,
                                     CXLrpLink doNotHaveMobileLink,
                                     LinearLayout llContainer,
                                     CXLrpTextField mobileNumberTextField,
                                     CxLrpDropDown signUpCountryCodeDropdown) {
        super(_bindingComponent, root, localFieldCount);
        this.btnVerifyNow = btnVerifyNow;
        this.doNotHaveMobileLink = doNotHaveMobileLink;
        this.llContainer = llContainer;
        this.mobileNumberTextField = mobileNumberTextField;
        this.signUpCountryCodeDropdown = signUpCountryCodeDropdown;
    }

    /**
     * Abstract so the subclass chooses which views a new model refreshes.
     */
    public abstract void setViewModel(@Nullable MobileNumberViewModel viewModel);
}
