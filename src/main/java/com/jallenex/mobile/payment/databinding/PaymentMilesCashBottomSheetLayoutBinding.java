/*
 * Declares the binding for the miles-and-cash bottom sheet layout, which exposes a single
 * FrameLayout container and no bindable variables. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.payment_miles_cash_bottom_sheet_layout.
 * The overloads without a component fill in DataBindingUtil.getDefaultComponent(). The concrete
 * subclass chosen by the data binding runtime holds the dirty-flag bookkeeping.
 */
package com.jallenex.mobile.payment.databinding;

import com.jallenex.mobile.payment.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class PaymentMilesCashBottomSheetLayoutBinding extends ViewDataBinding {
  /**
   * The only view this binding exposes, taken from the root slot by the subclass.
   */
  @NonNull
  public final FrameLayout containerMilesCashCompose;

  public PaymentMilesCashBottomSheetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout containerMilesCashCompose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerMilesCashCompose = containerMilesCashCompose;
  }

  @NonNull
  public static PaymentMilesCashBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PaymentMilesCashBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentMilesCashBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentMilesCashBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.payment_miles_cash_bottom_sheet_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PaymentMilesCashBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PaymentMilesCashBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.payment_miles_cash_bottom_sheet_layout, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast assumes the view came from this layout.
   */
  public static PaymentMilesCashBottomSheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentMilesCashBottomSheetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PaymentMilesCashBottomSheetLayoutBinding)bind(component, view, R.layout.payment_miles_cash_bottom_sheet_layout);
  }
}
