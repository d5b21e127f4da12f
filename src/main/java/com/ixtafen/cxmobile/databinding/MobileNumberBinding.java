/*
 * Base binding for the mobile-number entry item of the layout_get_mbp_via_sms_item layout. It
 * holds the number field, an icon, the country-code container and the alert text, plus a bindable
 * PhoneNumberViewModel. The static inflate methods create an instance from that layout. The
 * two-argument-plus-flag form uses the default binding component and forwards to the deprecated
 * form, which passes the component to ViewDataBinding.inflateInternal.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.ui.CustomEditText;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.PhoneNumberViewModel;

public abstract class MobileNumberBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText etMobileNumber;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llPassengerDetailCountryCode;

  @NonNull
  public final CustomTextView tvAlertContent;

  /**
   * Set only through the abstract setViewModel; getViewModel returns null before that.
   */
  @Bindable
  protected PhoneNumberViewModel mViewModel;

  public MobileNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditText etMobileNumber, ImageView ivIcon, LinearLayout llPassengerDetailCountryCode,
      CustomTextView tvAlertContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMobileNumber = etMobileNumber;
    this.ivIcon = ivIcon;
    this.llPassengerDetailCountryCode = llPassengerDetailCountryCode;
    this.tvAlertContent = tvAlertContent;
  }

  public abstract void setViewModel(PhoneNumberViewModel viewModel);

  public PhoneNumberViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MobileNumberBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobileNumberBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The binding type returned depends on what the framework maps to layout_get_mbp_via_sms_item;
    // the cast is unchecked here.
    return ViewDataBinding.<MobileNumberBinding>inflateInternal(inflater, R.layout.layout_get_mbp_via_sms_item, root, attachToRoot, component);
  }
}
