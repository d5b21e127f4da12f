/*
 * Abstract binding for a header bar whose views sit under a ConstraintLayout. They include a back
 * ImageView, a title image and text, a LottieAnimationView named ivRing, a notification container
 * with a message-counter CustomTextView, a sign-in text and a divider. Its single bindable
 * variable is an MmbHubViewModel held as mStatusBarViewModel, which subclasses store through
 * setStatusBarViewModel and getStatusBarViewModel returns unchanged.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbHubViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class HeaderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    /**
     * Typed as a Lottie animation view rather than an ImageView, so callers drive it through the
     * Lottie API.
     */
    @NonNull
    public final LottieAnimationView ivRing;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final ConstraintLayout rlHeaderComponent;

    @NonNull
    public final RelativeLayout rlNotification;

    @NonNull
    public final CustomTextView tvMessageCounter;

    @NonNull
    public final CustomTextView tvSignIn;

    @NonNull
    public final CustomTextView tvTitle;

    @NonNull
    public final View vHeaderDivider;

    @Bindable
    protected MmbHubViewModel mStatusBarViewModel;

    /**
     * The nine view references arrive in field order and are stored unchanged after the first
     * three arguments go to ViewDataBinding.
     */
    public HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack,
                            LottieAnimationView ivRing, ImageView ivTitle, ConstraintLayout rlHeaderComponent,
                            RelativeLayout rlNotification, CustomTextView tvMessageCounter, CustomTextView tvSignIn,
                            CustomTextView tvTitle, View vHeaderDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivRing = ivRing;
        this.ivTitle = ivTitle;
        this.rlHeaderComponent = rlHeaderComponent;
        this.rlNotification = rlNotification;
        this.tvMessageCounter = tvMessageCounter;
        this.tvSignIn = tvSignIn;
        this.tvTitle = tvTitle;
        this.vHeaderDivider = vHeaderDivider;
    }

    public abstract void setStatusBarViewModel(MmbHubViewModel statusBarViewModel);

    @androidx.annotation.Nullable
    public MmbHubViewModel getStatusBarViewModel() {
        return mStatusBarViewModel;
    }

}
