/*
 * Abstract data-binding base for a screen that lists sign-in methods. It holds references to two
 * navigation buttons, a title, a back icon, an animated button container inside an animating root
 * container, an "or" separator with two line views, and a loading holder. A bindable
 * PhoneNumberSignInViewModel is stored by concrete subclasses through setViewModel. No view logic
 * runs here; the constructor only assigns each reference once.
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
import com.jallenex.cxmobile.lrp.viewmodel.PhoneNumberSignInViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class SignInMethodsBinding extends ViewDataBinding {
    @NonNull
    public final ViewChangeAnimationLayout container;
    @NonNull
    public final CXCtaButton cxbtnNavigationFirstMobile;
    @NonNull
    public final CXCtaButton cxbtnNavigationSecondMobile;

    @NonNull
    public final CustomTextView cxtvSignInTitle;
    @NonNull
    public final ImageView ivIconBack;
    @NonNull
    public final ItemAnimationLayout llBtnContainer;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final LinearLayout llMethodSeparator;
    @NonNull
    public final LinearLayout orSeparator;
    @NonNull
    public final RelativeLayout rlLoadingHolder;
    @NonNull
    public final CustomTextView tvOr;

    @NonNull
    public final View viewLineLeft;
    @NonNull
    public final View viewLineRight;

    /**
     * Bindable field read by the generated subclass; it is written only through setViewModel.
     */
    @Bindable
    protected PhoneNumberSignInViewModel mViewModel;

    /**
     * Thirteen views follow the three base arguments, and their order must match the subclass call
     * exactly. Both button parameters are CXCtaButton and both line parameters are View, so
     * swapping either pair still compiles but wires the wrong view into each field.
     */
    public SignInMethodsBinding(Object obj, View root, int i, ViewChangeAnimationLayout viewChangeAnimationLayout, CXCtaButton cXCtaButton, CXCtaButton cXCtaButton2, CustomTextView customTextView, ImageView imageView, ItemAnimationLayout itemAnimationLayout, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, RelativeLayout relativeLayout, CustomTextView customTextView2, View view, View view2) {
        super(obj, root, i);
        this.container = viewChangeAnimationLayout;
        this.cxbtnNavigationFirstMobile = cXCtaButton;
        this.cxbtnNavigationSecondMobile = cXCtaButton2;
        this.cxtvSignInTitle = customTextView;
        this.ivIconBack = imageView;
        this.llBtnContainer = itemAnimationLayout;
        this.llContainer = linearLayout;
        this.llMethodSeparator = linearLayout2;
        this.orSeparator = linearLayout3;
        this.rlLoadingHolder = relativeLayout;
        this.tvOr = customTextView2;
        this.viewLineLeft = view;
        this.viewLineRight = view2;
    }

    /**
     * Concrete bindings decide how the view model is stored and when views rebind from it.
     */
    public abstract void setViewModel(PhoneNumberSignInViewModel viewModel);
}
