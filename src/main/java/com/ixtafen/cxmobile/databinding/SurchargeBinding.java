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
 * Base of PaymentBreakdownSurchargeItemBinding (layout layout_payment_breakdown_surcharge_item): the views it binds and the variables it takes.
 */
public abstract class SurchargeBinding extends ViewDataBinding {
  @NonNull
  public final com.jallenex.mobile.uicomponent.CustomTextView tvName;
  @NonNull
  public final com.jallenex.mobile.uicomponent.CustomTextView tvSurchargeAmount;

  @Bindable
  protected com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.BelraVexItem mViewModel;

  protected SurchargeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.jallenex.mobile.uicomponent.CustomTextView tvName, com.jallenex.mobile.uicomponent.CustomTextView tvSurchargeAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvSurchargeAmount = tvSurchargeAmount;
  }

  public abstract void setViewModel(@Nullable com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.BelraVexItem viewModel);

  @Nullable
  public com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.BelraVexItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SurchargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurchargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SurchargeBinding>inflateInternal(inflater, R.layout.layout_payment_breakdown_surcharge_item, root, attachToRoot, component);
  }

  @NonNull
  public static SurchargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurchargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SurchargeBinding>inflateInternal(inflater, R.layout.layout_payment_breakdown_surcharge_item, null, false, component);
  }

  public static SurchargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SurchargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (SurchargeBinding) bind(component, view, R.layout.layout_payment_breakdown_surcharge_item);
  }
}
