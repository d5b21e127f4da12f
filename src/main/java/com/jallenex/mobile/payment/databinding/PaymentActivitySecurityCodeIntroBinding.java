/*
 * Exposes typed references to the views of the security code intro layout, plus a bindable
 * SecurityCodeTipsViewModel, on top of the data binding runtime. A concrete subclass supplies
 * setViewModel and passes the views to the constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout, and every bind overload ends in
 * ViewDataBinding's bind. Both use DataBindingUtil.getDefaultComponent when no component is given.
 */
package com.jallenex.mobile.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.payment.R;
import com.jallenex.mobile.payment.viewModel.SecurityCodeTipsViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class PaymentActivitySecurityCodeIntroBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvSecurityCodeCardBackTitle;

  @NonNull
  public final CustomTextView ctvSecurityCodeCardFontTitle;

  @NonNull
  public final CustomTextView ctvSecurityCodeContentFirst;

  @NonNull
  public final CustomTextView ctvSecurityCodeContentSecond;

  @NonNull
  public final CustomTextView ctvSecurityCodeContentThird;

  @NonNull
  public final CustomTextView ctvSecurityCodeTitle;

  @NonNull
  public final LinearLayout llCardBack;

  @NonNull
  public final LinearLayout llCardFront;

  @NonNull
  public final LinearLayout llSecurityCodeOverlay;

  /**
   * Written through the subclass's setViewModel and returned unchanged by getViewModel.
   */
  @Bindable
  protected SecurityCodeTipsViewModel mViewModel;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding, and the
   * remaining arguments are only stored.
   */
  public PaymentActivitySecurityCodeIntroBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView ctvSecurityCodeCardBackTitle,
      CustomTextView ctvSecurityCodeCardFontTitle, CustomTextView ctvSecurityCodeContentFirst,
      CustomTextView ctvSecurityCodeContentSecond, CustomTextView ctvSecurityCodeContentThird,
      CustomTextView ctvSecurityCodeTitle, LinearLayout llCardBack, LinearLayout llCardFront,
      LinearLayout llSecurityCodeOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvSecurityCodeCardBackTitle = ctvSecurityCodeCardBackTitle;
    this.ctvSecurityCodeCardFontTitle = ctvSecurityCodeCardFontTitle;
    this.ctvSecurityCodeContentFirst = ctvSecurityCodeContentFirst;
    this.ctvSecurityCodeContentSecond = ctvSecurityCodeContentSecond;
    this.ctvSecurityCodeContentThird = ctvSecurityCodeContentThird;
    this.ctvSecurityCodeTitle = ctvSecurityCodeTitle;
    this.llCardBack = llCardBack;
    this.llCardFront = llCardFront;
    this.llSecurityCodeOverlay = llSecurityCodeOverlay;
  }

  /**
   * This is abstract here, so what setting a model does is left to the concrete subclass.
   */
  public abstract void setViewModel(SecurityCodeTipsViewModel viewModel);

  public SecurityCodeTipsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PaymentActivitySecurityCodeIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which uses no root, no attaching and the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PaymentActivitySecurityCodeIntroBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentActivitySecurityCodeIntroBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates this layout resource and returns its binding, with root and
    // attachToRoot meaning what they mean for LayoutInflater.
    return ViewDataBinding.<PaymentActivitySecurityCodeIntroBinding>inflateInternal(inflater, R.layout.payment_activity_security_code_intro, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PaymentActivitySecurityCodeIntroBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // The root is fixed to null with no attaching, so the caller must place getRoot() itself.
    return ViewDataBinding.<PaymentActivitySecurityCodeIntroBinding>inflateInternal(inflater, R.layout.payment_activity_security_code_intro, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static PaymentActivitySecurityCodeIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentActivitySecurityCodeIntroBinding bind(@NonNull View view,
      Object component) {
    // ViewDataBinding's bind returns the base type, hence the cast to this class.
    return (PaymentActivitySecurityCodeIntroBinding)bind(component, view, R.layout.payment_activity_security_code_intro);
  }
}
