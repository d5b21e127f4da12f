/*
 * Declares the abstract binding base for an email one-time-code screen. It holds seven views: the
 * container, the code entry field, a plain View, a resend label, a resend link, the subtitle and
 * the title. The bindable EmailVerificationViewModel is exposed, and setViewModel is left to a
 * subclass. The constructor only passes the binding component, root view and observed-field count
 * to ViewDataBinding and stores the view references, which are final and never reassigned.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.viewmodel.EmailVerificationViewModel;
import com.jallenex.mobile.uicomponent.CXOtpCodeField;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.lrp.CXLrpLink;

public abstract class FragmentEmailOtpBinding extends ViewDataBinding
{
    @NonNull
    public final LinearLayout clContainer;
    @NonNull
    public final CXOtpCodeField otpField;
    /**
     * Subclasses read this when binding and replace it through setViewModel.
     */
    @Bindable
    protected EmailVerificationViewModel mViewModel;
    @NonNull
    public final View transitionViewBuffer;
    @NonNull
    public final CustomTextView tvResend;
    @NonNull
    public final CXLrpLink tvResendOtp;
    @NonNull
    public final CustomTextView tvSubtitle;
    @NonNull
    public final CustomTextView tvTitle;

    public FragmentEmailOtpBinding(final Object o, final View view, final int n, final LinearLayout clContainer, final CXOtpCodeField otpField, final View transitionViewBuffer, final CustomTextView tvResend, final CXLrpLink tvResendOtp, final CustomTextView tvSubtitle, final CustomTextView tvTitle) {
        super(o, view, n);
        this.clContainer = clContainer;
        this.otpField = otpField;
        this.transitionViewBuffer = transitionViewBuffer;
        this.tvResend = tvResend;
        this.tvResendOtp = tvResendOtp;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(final EmailVerificationViewModel viewModel);
}
