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
 * Base of LayoutNdcFlightSummaryUsServiceChargeBinding (layout layout_ndc_flight_summary_us_service_charge): the views it binds and the variables it takes.
 */
public abstract class OptionalServiceChargesBindingBase extends ViewDataBinding {

  @Bindable
  protected com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.FlightSummaryUsServiceChargeItem mViewModel;

  protected OptionalServiceChargesBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.FlightSummaryUsServiceChargeItem viewModel);

  @Nullable
  public com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.FlightSummaryUsServiceChargeItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OptionalServiceChargesBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptionalServiceChargesBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OptionalServiceChargesBindingBase>inflateInternal(inflater, R.layout.layout_ndc_flight_summary_us_service_charge, root, attachToRoot, component);
  }

  @NonNull
  public static OptionalServiceChargesBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptionalServiceChargesBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OptionalServiceChargesBindingBase>inflateInternal(inflater, R.layout.layout_ndc_flight_summary_us_service_charge, null, false, component);
  }

  public static OptionalServiceChargesBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OptionalServiceChargesBindingBase bind(@NonNull View view, @Nullable Object component) {
    return (OptionalServiceChargesBindingBase) bind(component, view, R.layout.layout_ndc_flight_summary_us_service_charge);
  }
}
