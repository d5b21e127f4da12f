/*
 * Abstract binding that holds the views of a one-time-code verification screen and the
 * OtpViewModel they are bound to. The constructor stores each view it is given in a public final
 * field, and the superclass receives the binding component, the root view and the count of
 * observed fields. A concrete subclass must implement setViewModel to set mViewModel and push its
 * values into these views.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.viewmodel.OtpViewModel;
import com.jallenex.mobile.uicomponent.CXOtpCodeField;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.lrp.CXLrpLink;

public abstract class LrpOtpVerificationBinding extends ViewDataBinding {
    @Bindable
    protected OtpViewModel mViewModel;
    @NonNull
    public final LinearLayout clContainer;
    @NonNull
    public final CXOtpCodeField otpField;
    @NonNull
    public final View transitionViewBuffer;
    @NonNull
    public final CXLrpLink tvAlternate;
    @NonNull
    public final CXLrpLink tvAlternatePhoneCall;
    @NonNull
    public final CustomTextView tvResend;
    @NonNull
    public final CXLrpLink tvResendOtp;
    @NonNull
    public final CustomTextView tvSubtitle;
    @NonNull
    public final CustomTextView tvTitle;
    /**
     * The caller supplies every view already located in the inflated layout, so the binding itself
     * never searches the view tree.
     */
    public LrpOtpVerificationBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout clContainer, CXOtpCodeField otpField,
            View transitionViewBuffer, CXLrpLink tvAlternate,
            CXLrpLink tvAlternatePhoneCall, CustomTextView tvResend, CXLrpLink tvResendOtp,
            CustomTextView tvSubtitle, CustomTextView tvTitle) {
        // _localFieldCount sets how many observable slots the base class reserves for change
        // tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.clContainer = clContainer;
        this.otpField = otpField;
        this.transitionViewBuffer = transitionViewBuffer;
        this.tvAlternate = tvAlternate;
        this.tvAlternatePhoneCall = tvAlternatePhoneCall;
        this.tvResend = tvResend;
        this.tvResendOtp = tvResendOtp;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }
    /**
     * Each implementation decides which view-model values reach which of these views and when a
     * rebind is scheduled.
     */
    public abstract void setViewModel(OtpViewModel viewModel);
}
