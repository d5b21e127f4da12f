/*
 * Keeps references to the sign-in navigation screen's views: an animated container, four
 * CXCtaButton navigation buttons, a title and another text view, two plain View lines, and two
 * layout containers. All are public final fields assigned once in the constructor from views that
 * are already inflated. A protected bindable ForgotPasswordViewModel waits for a subclass to
 * supply setViewModel and push model values into them.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.view.ItemAnimationLayout;
import com.jallenex.cxmobile.lrp.view.ViewChangeAnimationLayout;
import com.jallenex.cxmobile.lrp.viewmodel.ForgotPasswordViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class SignInNavigationBinding extends ViewDataBinding {
    @NonNull
    public final ViewChangeAnimationLayout container;
    @NonNull
    public final CXCtaButton cxbtnNavigationEmail;
    @NonNull
    public final CXCtaButton cxbtnNavigationMembership;
    @NonNull
    public final CXCtaButton cxbtnNavigationPhone;
    @NonNull
    public final CXCtaButton cxbtnNavigationUsername;
    @NonNull
    public final CustomTextView cxtvSignInTitle;
    @NonNull
    public final ItemAnimationLayout llBtnContainer;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final CustomTextView tvOr;
    @NonNull
    public final View viewLineLeft;
    @NonNull
    public final View viewLineRight;

    /**
     * Only subclasses can read or change it; nothing here assigns it, so it starts null.
     */
    @Bindable
    protected ForgotPasswordViewModel mViewModel;

    /**
     * Arguments are stored in order with no checks; _localFieldCount goes to the ViewDataBinding
     * base, which sizes its observer slots from it.
     */
    public SignInNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewChangeAnimationLayout container, CXCtaButton cxbtnNavigationEmail, CXCtaButton cxbtnNavigationMembership, CXCtaButton cxbtnNavigationPhone, CXCtaButton cxbtnNavigationUsername, CustomTextView cxtvSignInTitle, ItemAnimationLayout llBtnContainer, LinearLayout llContainer, CustomTextView tvOr, View viewLineLeft, View viewLineRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.cxbtnNavigationEmail = cxbtnNavigationEmail;
        this.cxbtnNavigationMembership = cxbtnNavigationMembership;
        this.cxbtnNavigationPhone = cxbtnNavigationPhone;
        this.cxbtnNavigationUsername = cxbtnNavigationUsername;
        this.cxtvSignInTitle = cxtvSignInTitle;
        this.llBtnContainer = llBtnContainer;
        this.llContainer = llContainer;
        this.tvOr = tvOr;
        this.viewLineLeft = viewLineLeft;
        this.viewLineRight = viewLineRight;

    }

    /**
     * Declared abstract so the subclass decides how a new model triggers view updates.
     */
    public abstract void setViewModel(ForgotPasswordViewModel viewModel);

}
