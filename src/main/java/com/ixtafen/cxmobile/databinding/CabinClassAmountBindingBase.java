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
 * Base of LayoutCabinClassPickerBinding (layout layout_cabin_class_picker): the views it binds and the variables it takes.
 */
public abstract class CabinClassAmountBindingBase extends ViewDataBinding {
  @NonNull
  public final com.jallenex.mobile.uicomponent.CustomTextView ctvCabinClassOneAmountInfo;
  @NonNull
  public final com.jallenex.mobile.uicomponent.CustomTextView ctvCabinClassOneHeader;
  @NonNull
  public final com.jallenex.mobile.uicomponent.CustomTextView ctvCabinClassTwoAmountInfo;
  @NonNull
  public final com.jallenex.mobile.uicomponent.CustomTextView ctvCabinClassTwoHeader;

  @Bindable
  protected com.jallenex.mobile.olss.mmb.ancillary.viewModel.CabinClassViewModel mViewModel;

  protected CabinClassAmountBindingBase(Object _bindingComponent, View _root, int _localFieldCount, com.jallenex.mobile.uicomponent.CustomTextView ctvCabinClassOneAmountInfo, com.jallenex.mobile.uicomponent.CustomTextView ctvCabinClassOneHeader, com.jallenex.mobile.uicomponent.CustomTextView ctvCabinClassTwoAmountInfo, com.jallenex.mobile.uicomponent.CustomTextView ctvCabinClassTwoHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvCabinClassOneAmountInfo = ctvCabinClassOneAmountInfo;
    this.ctvCabinClassOneHeader = ctvCabinClassOneHeader;
    this.ctvCabinClassTwoAmountInfo = ctvCabinClassTwoAmountInfo;
    this.ctvCabinClassTwoHeader = ctvCabinClassTwoHeader;
  }

  public abstract void setViewModel(@Nullable com.jallenex.mobile.olss.mmb.ancillary.viewModel.CabinClassViewModel viewModel);

  @Nullable
  public com.jallenex.mobile.olss.mmb.ancillary.viewModel.CabinClassViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CabinClassAmountBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CabinClassAmountBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CabinClassAmountBindingBase>inflateInternal(inflater, R.layout.layout_cabin_class_picker, root, attachToRoot, component);
  }

  @NonNull
  public static CabinClassAmountBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CabinClassAmountBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CabinClassAmountBindingBase>inflateInternal(inflater, R.layout.layout_cabin_class_picker, null, false, component);
  }

  public static CabinClassAmountBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CabinClassAmountBindingBase bind(@NonNull View view, @Nullable Object component) {
    return (CabinClassAmountBindingBase) bind(component, view, R.layout.layout_cabin_class_picker);
  }
}
