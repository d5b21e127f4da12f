/*
 * Abstract binding for a password sign-in layout. It holds six non-null view references, assigned
 * once in the constructor: a ComposeView, a title text, two CTA buttons, a password text field and
 * the container. It also holds a bindable PhoneNumberSignInViewModel, which a subclass sets
 * through setViewModel.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.viewmodel.PhoneNumberSignInViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;

public abstract class SignInPasswordBinding extends ViewDataBinding {
    @NonNull
    public final ComposeView composeForgotPassword;

    @NonNull
    public final CustomTextView cxTvSignInMobileNumberTitle;

    @NonNull
    public final CXCtaButton cxbtnNavigationPasskey;

    @NonNull
    public final CXCtaButton cxbtnSignIn;

    @NonNull
    public final CXLrpTextField cxtfPassword;

    @NonNull
    public final LinearLayout llContainer;

    @Bindable
    protected PhoneNumberSignInViewModel mViewModel;

    /**
     * The int i is passed to ViewDataBinding as the number of observable local fields that the
     * subclass will register.
     */
    public SignInPasswordBinding(Object obj, View view, int i, ComposeView composeForgotPassword, CustomTextView cxTvSignInMobileNumberTitle, CXCtaButton cxbtnNavigationPasskey, CXCtaButton cxbtnSignIn, CXLrpTextField cxtfPassword, LinearLayout llContainer) {
        super(obj, view, i);
        this.composeForgotPassword = composeForgotPassword;
        this.cxTvSignInMobileNumberTitle = cxTvSignInMobileNumberTitle;
        this.cxbtnNavigationPasskey = cxbtnNavigationPasskey;
        this.cxbtnSignIn = cxbtnSignIn;
        this.cxtfPassword = cxtfPassword;
        this.llContainer = llContainer;
    }

    /**
     * Implemented by the subclass; the annotation permits a null model.
     */
    public abstract void setViewModel(@Nullable PhoneNumberSignInViewModel viewModel);
}
