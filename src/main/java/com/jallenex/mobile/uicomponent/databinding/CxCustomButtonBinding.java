/*
 * Abstract base binding for the cx_custom_button layout, exposing six child views: a
 * ConstraintLayout background, a text view, a title container, a left and a right icon, and a
 * Lottie animation view. Its static inflate and bind overloads give the layout id to the
 * data-binding library, which returns the concrete binding for that layout cast to this type.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jallenex.mobile.uicomponent.R;

public abstract class CxCustomButtonBinding extends ViewDataBinding {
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
  public final ImageView rightIcon;

  /**
   * _localFieldCount is handed to ViewDataBinding as the count of observed fields; the views
   * arrive already looked up, in constructor argument order.
   */
  public CxCustomButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnBackground, TextView btnText, LinearLayout layoutCtaTitle,
      ImageView leftIcon, LottieAnimationView lottieCtaAnimation, ImageView rightIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackground = btnBackground;
    this.btnText = btnText;
    this.layoutCtaTitle = layoutCtaTitle;
    this.leftIcon = leftIcon;
    this.lottieCtaAnimation = lottieCtaAnimation;
    this.rightIcon = rightIcon;
  }

  @NonNull
  public static CxCustomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxCustomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot controls whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload; the layout id decides which concrete binding class is built.
   */
  @Deprecated
  @NonNull
  public static CxCustomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CxCustomButtonBinding>inflateInternal(inflater, R.layout.cx_custom_button, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CxCustomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Deprecated @Nullable Object component) {
    // Detached inflation with a null parent and attachToRoot false.
    return ViewDataBinding.<CxCustomButtonBinding>inflateInternal(inflater, R.layout.cx_custom_button, null, false, component);
  }

  /**
   * Binds a view that already exists, with the default component.
   */
  public static CxCustomButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CxCustomButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from cx_custom_button.
    return (CxCustomButtonBinding)bind(component, view, R.layout.cx_custom_button);
  }
}
