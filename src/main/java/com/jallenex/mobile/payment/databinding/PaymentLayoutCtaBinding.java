package com.jallenex.mobile.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.payment.R;
import com.jallenex.mobile.payment.viewModel.PaymentAmountViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * Binding base for payment_layout_cta, the bottom bar of CXPaymentCTA: the total fare label, the
 * amount and miles labels, the CTA button and the included Google Pay button.
 */
public abstract class PaymentLayoutCtaBinding extends ViewDataBinding {
  @NonNull
  public final CXCtaButton ctaButton;

  @NonNull
  public final CustomTextView ctvLabelAmount;

  @NonNull
  public final CustomTextView ctvLabelMiles;

  @NonNull
  public final CustomTextView ctvLabelTotalFare;

  @NonNull
  public final PaymentGooglepayButtonBinding googlePayCtaButton;

  @Bindable
  protected PaymentAmountViewModel mViewModel;

  protected PaymentLayoutCtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CXCtaButton ctaButton, CustomTextView ctvLabelAmount, CustomTextView ctvLabelMiles,
      CustomTextView ctvLabelTotalFare, PaymentGooglepayButtonBinding googlePayCtaButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctaButton = ctaButton;
    this.ctvLabelAmount = ctvLabelAmount;
    this.ctvLabelMiles = ctvLabelMiles;
    this.ctvLabelTotalFare = ctvLabelTotalFare;
    this.googlePayCtaButton = googlePayCtaButton;
  }

  public abstract void setViewModel(@Nullable PaymentAmountViewModel viewModel);

  @Nullable
  public PaymentAmountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PaymentLayoutCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentLayoutCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentLayoutCtaBinding>inflateInternal(inflater, R.layout.payment_layout_cta, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentLayoutCtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentLayoutCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PaymentLayoutCtaBinding>inflateInternal(inflater, R.layout.payment_layout_cta, null, false, component);
  }

  public static PaymentLayoutCtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentLayoutCtaBinding bind(@NonNull View view, @Nullable Object component) {
    return (PaymentLayoutCtaBinding)bind(component, view, R.layout.payment_layout_cta);
  }
}
