/*
 * Holds the sign-in screen's views for a subclass binding that ties them to a SignInViewModel2.
 * The views are the back icon, the title, four navigation buttons, the "or" divider, the button
 * and loading containers and the animated outer layout. The subclass passes them in through the
 * constructor and implements setViewModel, which fills mViewModel.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.view.ItemAnimationLayout;
import com.jallenex.cxmobile.lrp.view.ViewChangeAnimationLayout;
import com.jallenex.cxmobile.lrp.viewmodel.SignInViewModel2;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class SignInFragmentBinding extends ViewDataBinding {

    /**
     * A ViewChangeAnimationLayout rather than a plain layout, so the outer container's content
     * changes go through that custom view.
     */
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
    public final ImageView ivIconBack;

    /**
     * The navigation buttons sit in this ItemAnimationLayout rather than a plain LinearLayout.
     */
    @NonNull
    public final ItemAnimationLayout llBtnContainer;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final RelativeLayout rlLoadingHolder;

    @NonNull
    public final CustomTextView tvOr;

    @NonNull
    public final View viewLineLeft;

    @NonNull
    public final View viewLineRight;

    @Bindable
    protected SignInViewModel2 mViewModel;

    /**
     * Each view is stored in a final field, so a binding keeps the same views for its lifetime.
     * localFieldCount gives the base class the number of observable slots the subclass tracks.
     */
    public SignInFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            ViewChangeAnimationLayout container, CXCtaButton cxbtnNavigationEmail,
            CXCtaButton cxbtnNavigationMembership, CXCtaButton cxbtnNavigationPhone,
            CXCtaButton cxbtnNavigationUsername, CustomTextView cxtvSignInTitle, ImageView ivIconBack,
            ItemAnimationLayout llBtnContainer, LinearLayout llContainer, RelativeLayout rlLoadingHolder,
            CustomTextView tvOr, View viewLineLeft, View viewLineRight) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.cxbtnNavigationEmail = cxbtnNavigationEmail;
        this.cxbtnNavigationMembership = cxbtnNavigationMembership;
        this.cxbtnNavigationPhone = cxbtnNavigationPhone;
        this.cxbtnNavigationUsername = cxbtnNavigationUsername;
        this.cxtvSignInTitle = cxtvSignInTitle;
        this.ivIconBack = ivIconBack;
        this.llBtnContainer = llBtnContainer;
        this.llContainer = llContainer;
        this.rlLoadingHolder = rlLoadingHolder;
        this.tvOr = tvOr;
        this.viewLineLeft = viewLineLeft;
        this.viewLineRight = viewLineRight;
    }

    /**
     * Implementations store the model and schedule a rebind so the screen reflects its state.
     */
    public abstract void setViewModel(SignInViewModel2 viewModel);
}
