/*
 * Abstract base binding for the cx_cta_checkbox layout, exposing its six child views as final
 * fields set once by the constructor. Its static inflate and bind methods hand the layout id to
 * the data-binding library, which creates the concrete binding for that layout and casts it back
 * to this type. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() before delegating.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jallenex.mobile.uicomponent.R;

public abstract class CxCtaCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCbError;

  @NonNull
  public final LottieAnimationView lavCb;

  @NonNull
  public final LinearLayout liCbErrorContainer;

  @NonNull
  public final LinearLayout llCheckboxContainer;

  @NonNull
  public final TextView tvCbError;

  @NonNull
  public final TextView tvCheckbox;

  /**
   * _localFieldCount is the number of observable fields the subclass watches and is passed
   * straight to ViewDataBinding; the subclass passes 0.
   */
  public CxCtaCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCbError, LottieAnimationView lavCb, LinearLayout liCbErrorContainer,
      LinearLayout llCheckboxContainer, TextView tvCbError, TextView tvCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCbError = ivCbError;
    this.lavCb = lavCb;
    this.liCbErrorContainer = liCbErrorContainer;
    this.llCheckboxContainer = llCheckboxContainer;
    this.tvCbError = tvCbError;
    this.tvCheckbox = tvCheckbox;
  }

  @NonNull
  public static CxCtaCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated component overload, which inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxCtaCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; the component is the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated component-taking form; the layout id here must match the layout the subclass was
   * built for.
   */
  @Deprecated
  @NonNull
  public static CxCtaCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CxCtaCheckboxBinding>inflateInternal(inflater, R.layout.cx_cta_checkbox, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CxCtaCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Deprecated @Nullable Object component) {
    // Inflates detached: the parent is null and attachToRoot is false.
    return ViewDataBinding.<CxCtaCheckboxBinding>inflateInternal(inflater, R.layout.cx_cta_checkbox, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static CxCtaCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CxCtaCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding for the given layout id; the cast assumes the view came from
    // cx_cta_checkbox.
    return (CxCtaCheckboxBinding)bind(component, view, R.layout.cx_cta_checkbox);
  }
}
