package com.ixtafen.cxmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

/**
 * Base of LayoutNdcPaymentMethodLayerBinding (layout layout_ndc_payment_method_layer): the views it binds and the variables it takes.
 */
public abstract class NdcPaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final com.jallenex.mobile.payment.widget.CXPaymentMethodLayer pmlPaymentMethodLayout;

  @Bindable
  protected com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.NdcPaymentMethodLayerViewModel mViewModel;

  protected NdcPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount, com.jallenex.mobile.payment.widget.CXPaymentMethodLayer pmlPaymentMethodLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pmlPaymentMethodLayout = pmlPaymentMethodLayout;
  }

  public abstract void setViewModel(@Nullable com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.NdcPaymentMethodLayerViewModel viewModel);

  @Nullable
  public com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.NdcPaymentMethodLayerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NdcPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NdcPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NdcPaymentMethodBinding>inflateInternal(inflater, R.layout.layout_ndc_payment_method_layer, root, attachToRoot, component);
  }

  @NonNull
  public static NdcPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NdcPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NdcPaymentMethodBinding>inflateInternal(inflater, R.layout.layout_ndc_payment_method_layer, null, false, component);
  }

  public static NdcPaymentMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NdcPaymentMethodBinding bind(@NonNull View view, @Nullable Object component) {
    return (NdcPaymentMethodBinding) bind(component, view, R.layout.layout_ndc_payment_method_layer);
  }
}
