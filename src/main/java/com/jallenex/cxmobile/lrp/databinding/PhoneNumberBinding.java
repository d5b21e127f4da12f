/*
 * Holds final references to a sign-in button, a country-code drop-down, a phone-number text field
 * and a tips message view, plus the bindable view model behind them. A concrete subclass passes
 * the views in and implements setViewModel, which accepts null. The view fields cannot be
 * reassigned.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.view.TipsMessage;
import com.jallenex.cxmobile.lrp.viewmodel.PhoneNumberSigninViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown;

public abstract class PhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final CXCtaButton cxbtnSignIn;

  @NonNull
  public final CxLrpDropDown cxddCountryCode;

  @NonNull
  public final CXLrpTextField cxtfPhoneNumber;

  @NonNull
  public final TipsMessage tmMessage;

  @Bindable
  protected PhoneNumberSigninViewModel mViewModel;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged, and the four views are stored in
   * argument order without null checks.
   */
  public PhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CXCtaButton cxbtnSignIn, CxLrpDropDown cxddCountryCode, CXLrpTextField cxtfPhoneNumber,
      TipsMessage tmMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cxbtnSignIn = cxbtnSignIn;
    this.cxddCountryCode = cxddCountryCode;
    this.cxtfPhoneNumber = cxtfPhoneNumber;
    this.tmMessage = tmMessage;
  }

  public abstract void setViewModel(@Nullable PhoneNumberSigninViewModel viewModel);
}
