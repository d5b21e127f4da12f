/*
 * Abstract base binding for the cx_cta_radio_button layout, holding five child views as final
 * fields assigned once in the constructor. Each static inflate or bind call passes that layout id
 * to the data-binding library, which builds the matching concrete binding and casts it back to
 * this type; calls without a component use DataBindingUtil.getDefaultComponent().
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;

public abstract class CxCtaRadioButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivError;

  @NonNull
  public final LottieAnimationView lavRadioButton;

  @NonNull
  public final LinearLayout llErrorContainer;

  @NonNull
  public final CustomTextView tvErrorText;

  @NonNull
  public final CustomTextView tvRadioButtonText;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observed fields; the
   * concrete subclass passes 0.
   */
  public CxCtaRadioButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivError, LottieAnimationView lavRadioButton, LinearLayout llErrorContainer,
      CustomTextView tvErrorText, CustomTextView tvRadioButtonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivError = ivError;
    this.lavRadioButton = lavRadioButton;
    this.llErrorContainer = llErrorContainer;
    this.tvErrorText = tvErrorText;
    this.tvRadioButtonText = tvRadioButtonText;
  }

  @NonNull
  public static CxCtaRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated component overload with the default component, inflating
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxCtaRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the inflated view to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form; the layout id passed here selects which concrete binding the library builds.
   */
  @Deprecated
  @NonNull
  public static CxCtaRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CxCtaRadioButtonBinding>inflateInternal(inflater, R.layout.cx_cta_radio_button, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CxCtaRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Deprecated @Nullable Object component) {
    // Detached inflation: null parent, attachToRoot false.
    return ViewDataBinding.<CxCtaRadioButtonBinding>inflateInternal(inflater, R.layout.cx_cta_radio_button, null, false, component);
  }

  /**
   * Wraps an existing view using the default component.
   */
  public static CxCtaRadioButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CxCtaRadioButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view was inflated from cx_cta_radio_button.
    return (CxCtaRadioButtonBinding)bind(component, view, R.layout.cx_cta_radio_button);
  }
}
