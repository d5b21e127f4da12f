/*
 * Holds typed references to the views of the cx_social_button layout, and provides the entry
 * points that create such a holder. The bind overloads wrap a view that is already inflated, and
 * the inflate overloads inflate the layout first. Each overload without a component argument
 * forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(). Every path therefore
 * ends in ViewDataBinding.bind or inflateInternal with R.layout.cx_social_button.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jallenex.mobile.uicomponent.R;

public abstract class CxSocialButtonBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout btnBackground;
    @NonNull
    public final TextView btnText;
    @NonNull
    public final LinearLayout layoutCtaTitle;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final LottieAnimationView lottieCtaAnimation;
    @NonNull
    public final View placeHolder;
    @NonNull
    public final ImageView rightIcon;

    /**
     * Keeps the views found in the inflated hierarchy; _localFieldCount tells ViewDataBinding how
     * many observable slots this binding tracks.
     */
    public CxSocialButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout btnBackground, TextView btnText, LinearLayout layoutCtaTitle,
            ImageView leftIcon, LottieAnimationView lottieCtaAnimation, View placeHolder,
            ImageView rightIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBackground = btnBackground;
        this.btnText = btnText;
        this.layoutCtaTitle = layoutCtaTitle;
        this.leftIcon = leftIcon;
        this.lottieCtaAnimation = lottieCtaAnimation;
        this.placeHolder = placeHolder;
        this.rightIcon = rightIcon;
    }

    public static CxSocialButtonBinding bind(@NonNull View view) {
        // The default component is the one stored with DataBindingUtil.setDefaultComponent, and
        // null if none was stored.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CxSocialButtonBinding bind(@NonNull View view,
            Object bindingComponent) {
        // The cast holds only when the view was inflated from cx_social_button, whose binding
        // extends this type.
        return (CxSocialButtonBinding) bind(bindingComponent, view, R.layout.cx_social_button);
    }

    @NonNull
    public static CxSocialButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CxSocialButtonBinding inflate(@NonNull LayoutInflater inflater,
            Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached root, so no container layout
        // params are applied to it.
        return (CxSocialButtonBinding) inflateInternal(inflater, R.layout.cx_social_button, null, false,
                bindingComponent);
    }

    @NonNull
    public static CxSocialButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CxSocialButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        // Even when attachToRoot is false, a non-null root still supplies layout params to the
        // inflated root view.
        return (CxSocialButtonBinding) inflateInternal(inflater, R.layout.cx_social_button, root, attachToRoot,
                bindingComponent);
    }
}
