/*
 * Declares the typed binding for payment_layout_options_item: a payment option icon inside a
 * clickable RelativeLayout container, plus a PaymentOptionItemViewModel held for the concrete
 * subclass to bind. The static inflate and bind methods follow the same delegation chain as the
 * other bindings, with the default-component overloads forwarding to the component overloads and
 * ending at this layout resource.
 */
package com.jallenex.mobile.payment.databinding;

import com.jallenex.mobile.payment.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.payment.viewModel.PaymentOptionItemViewModel;

/**
 * Only two views are exposed as fields; any other view in the layout is held privately by the
 * subclass.
 */
public abstract class PaymentLayoutOptionsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPaymentOption;

  @NonNull
  public final RelativeLayout rlPaymentOptionContainer;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; null until set.
   */
  @Bindable
  protected PaymentOptionItemViewModel mViewModel;

  /**
   * The argument order must match the field assignments below; the subclass passes the views it
   * found while mapping the layout.
   */
  public PaymentLayoutOptionsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPaymentOption, RelativeLayout rlPaymentOptionContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPaymentOption = ivPaymentOption;
    this.rlPaymentOptionContainer = rlPaymentOptionContainer;
  }

  /**
   * The implementation stores the model, flags it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable PaymentOptionItemViewModel viewModel);

  @Nullable
  public PaymentOptionItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PaymentLayoutOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PaymentLayoutOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaymentLayoutOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.payment_layout_options_item, attaching it to root only when attachToRoot
    // is true.
    return ViewDataBinding.<PaymentLayoutOptionsItemBinding>inflateInternal(inflater, R.layout.payment_layout_options_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PaymentLayoutOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the caller must add the returned root view itself.
    return ViewDataBinding.<PaymentLayoutOptionsItemBinding>inflateInternal(inflater, R.layout.payment_layout_options_item, null, false, component);
  }

  public static PaymentLayoutOptionsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentLayoutOptionsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of payment_layout_options_item for the cast to hold.
    return (PaymentLayoutOptionsItemBinding)bind(component, view, R.layout.payment_layout_options_item);
  }
}
