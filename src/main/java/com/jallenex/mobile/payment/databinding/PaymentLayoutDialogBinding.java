package com.jallenex.mobile.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.payment.R;
import com.jallenex.mobile.payment.viewModel.PaymentDialogViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * Binding for the payment dialog layout: title, content, the negative and positive buttons, the
 * button group, and the dialog view model that fills them.
 */
public abstract class PaymentLayoutDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvDialogContent;

  @NonNull
  public final CustomTextView ctvDialogTitle;

  @NonNull
  public final CustomTextView ctvNegativeBtn;

  @NonNull
  public final CustomTextView ctvPositiveBtn;

  @NonNull
  public final LinearLayout llDialogBtnGroup;

  @Bindable
  protected PaymentDialogViewModel mViewModel;

  public PaymentLayoutDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvDialogContent, CustomTextView ctvDialogTitle, CustomTextView ctvNegativeBtn,
      CustomTextView ctvPositiveBtn, LinearLayout llDialogBtnGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvDialogContent = ctvDialogContent;
    this.ctvDialogTitle = ctvDialogTitle;
    this.ctvNegativeBtn = ctvNegativeBtn;
    this.ctvPositiveBtn = ctvPositiveBtn;
    this.llDialogBtnGroup = llDialogBtnGroup;
  }

  public abstract void setViewModel(@Nullable PaymentDialogViewModel viewModel);

  @Nullable
  public PaymentDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PaymentLayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PaymentLayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentLayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PaymentLayoutDialogBinding>inflateInternal(inflater, R.layout.payment_layout_dialog, null, false, component);
  }

  @NonNull
  @Deprecated
  public static PaymentLayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentLayoutDialogBinding>inflateInternal(inflater, R.layout.payment_layout_dialog, root, attachToRoot, component);
  }

  public static PaymentLayoutDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentLayoutDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (PaymentLayoutDialogBinding)bind(component, view, R.layout.payment_layout_dialog);
  }
}
