/*
 * Holds the OTP option screen's container, continue button, header and two message text views as
 * public final fields set once from views that are already inflated, with a bindable
 * OtpVerificationViewModel2 slot. A subclass supplies setViewModel and the code that fills the
 * views from the model.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.viewmodel.OtpVerificationViewModel2;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class OtpOptionFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final CXCtaButton ctaContinue;
    @NonNull
    public final CustomTextView optOptionHeader;
    @NonNull
    public final TextView otpContactInfo;
    @NonNull
    public final TextView otpOptionMsg;

    /**
     * Protected so a subclass can read it while binding; nothing here sets it, so it stays null
     * until a subclass assigns it.
     */
    @Bindable
    protected OtpVerificationViewModel2 mViewModel;

    public OtpOptionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, CXCtaButton ctaContinue, CustomTextView optOptionHeader, TextView otpContactInfo, TextView otpOptionMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ctaContinue = ctaContinue;
        this.optOptionHeader = optOptionHeader;
        this.otpContactInfo = otpContactInfo;
        this.otpOptionMsg = otpOptionMsg;

    }

    public abstract void setViewModel(OtpVerificationViewModel2 viewModel);

}
