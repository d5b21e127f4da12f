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
 * Base of ActivityBoardingpassPassengerSelectionInfoPageBinding (layout activity_boardingpass_passenger_selection_info_page): the views it binds and the variables it takes.
 */
public abstract class ActivityBoardingPassInfoPageBinding extends ViewDataBinding {
  @NonNull
  public final com.jallenex.mobile.uicomponent.databinding.StatusBarBinding header;
  @NonNull
  public final android.widget.ScrollView scrollview;

  @Bindable
  protected model.CtaModel mCtaModel;

  protected ActivityBoardingPassInfoPageBinding(Object _bindingComponent, View _root, int _localFieldCount, com.jallenex.mobile.uicomponent.databinding.StatusBarBinding header, android.widget.ScrollView scrollview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.scrollview = scrollview;
  }

  public abstract void setCtaModel(@Nullable model.CtaModel ctaModel);

  @Nullable
  public model.CtaModel getCtaModel() {
    return mCtaModel;
  }

  @NonNull
  public static ActivityBoardingPassInfoPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBoardingPassInfoPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBoardingPassInfoPageBinding>inflateInternal(inflater, R.layout.activity_boardingpass_passenger_selection_info_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBoardingPassInfoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBoardingPassInfoPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBoardingPassInfoPageBinding>inflateInternal(inflater, R.layout.activity_boardingpass_passenger_selection_info_page, null, false, component);
  }

  public static ActivityBoardingPassInfoPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBoardingPassInfoPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBoardingPassInfoPageBinding) bind(component, view, R.layout.activity_boardingpass_passenger_selection_info_page);
  }
}
