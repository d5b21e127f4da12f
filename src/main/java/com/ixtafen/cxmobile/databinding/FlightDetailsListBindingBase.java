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
 * Base of PopWindowBinding (layout pop_window): the views it binds and the variables it takes.
 */
public abstract class FlightDetailsListBindingBase extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView flightDetailsList;
  @NonNull
  public final android.widget.LinearLayout parentlayout;

  @Bindable
  protected com.jallenex.mobile.module.olci.viewModel.FlightDetailsViewModel mModel;

  protected FlightDetailsListBindingBase(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView flightDetailsList, android.widget.LinearLayout parentlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flightDetailsList = flightDetailsList;
    this.parentlayout = parentlayout;
  }

  public abstract void setModel(@Nullable com.jallenex.mobile.module.olci.viewModel.FlightDetailsViewModel model);

  @Nullable
  public com.jallenex.mobile.module.olci.viewModel.FlightDetailsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FlightDetailsListBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlightDetailsListBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FlightDetailsListBindingBase>inflateInternal(inflater, R.layout.pop_window, root, attachToRoot, component);
  }

  @NonNull
  public static FlightDetailsListBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlightDetailsListBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FlightDetailsListBindingBase>inflateInternal(inflater, R.layout.pop_window, null, false, component);
  }

  public static FlightDetailsListBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlightDetailsListBindingBase bind(@NonNull View view, @Nullable Object component) {
    return (FlightDetailsListBindingBase) bind(component, view, R.layout.pop_window);
  }
}
