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
 * Base of ActivityMobileBoardingPassesBinding2 (layout activity_mobile_boarding_passes): the views it binds and the variables it takes.
 */
public abstract class ActivityMobileBoardingPassesBinding extends ViewDataBinding {
  @NonNull
  public final com.jallenex.mobile.uicomponent.databinding.StatusBarBinding header;
  @NonNull
  public final android.widget.ImageView ivIcon;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvContentList;
  @NonNull
  public final com.jallenex.mobile.uicomponent.CustomTextView tvAlertContent;
  @NonNull
  public final com.jallenex.mobile.uicomponent.CustomTextView tvEmpty;

  @Bindable
  protected model.CtaModel mCtaModel;

  @Bindable
  protected com.jallenex.mobile.viewModel.BoardingPassViewModel mViewModel;

  protected ActivityMobileBoardingPassesBinding(Object _bindingComponent, View _root, int _localFieldCount, com.jallenex.mobile.uicomponent.databinding.StatusBarBinding header, android.widget.ImageView ivIcon, androidx.recyclerview.widget.RecyclerView rvContentList, com.jallenex.mobile.uicomponent.CustomTextView tvAlertContent, com.jallenex.mobile.uicomponent.CustomTextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.ivIcon = ivIcon;
    this.rvContentList = rvContentList;
    this.tvAlertContent = tvAlertContent;
    this.tvEmpty = tvEmpty;
  }

  public abstract void setCtaModel(@Nullable model.CtaModel ctaModel);

  @Nullable
  public model.CtaModel getCtaModel() {
    return mCtaModel;
  }

  public abstract void setViewModel(@Nullable com.jallenex.mobile.viewModel.BoardingPassViewModel viewModel);

  @Nullable
  public com.jallenex.mobile.viewModel.BoardingPassViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMobileBoardingPassesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMobileBoardingPassesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMobileBoardingPassesBinding>inflateInternal(inflater, R.layout.activity_mobile_boarding_passes, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMobileBoardingPassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMobileBoardingPassesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMobileBoardingPassesBinding>inflateInternal(inflater, R.layout.activity_mobile_boarding_passes, null, false, component);
  }

  public static ActivityMobileBoardingPassesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMobileBoardingPassesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMobileBoardingPassesBinding) bind(component, view, R.layout.activity_mobile_boarding_passes);
  }
}
