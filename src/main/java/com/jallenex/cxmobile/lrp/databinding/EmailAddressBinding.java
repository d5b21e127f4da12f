/*
 * Holds final references to a continue button, an email text field, title and subtitle text views
 * and a container layout, plus the bindable view model they display. A concrete subclass passes
 * the views to the constructor and implements setViewModel. The view fields cannot change once the
 * binding is built.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.viewmodel.EmailAddressViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;

public abstract class EmailAddressBinding extends ViewDataBinding {
  @NonNull
  public final CXCtaButton cxbtnContinue;

  @NonNull
  public final CXLrpTextField cxtfEmailAddress;

  @NonNull
  public final CustomTextView cxtvSubTitle;

  @NonNull
  public final CustomTextView cxtvTitle;

  @NonNull
  public final LinearLayout llContainer;

  @Bindable
  protected EmailAddressViewModel mViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding as is and sizes the slots for observed values.
   * The views are stored in argument order with no null checks.
   */
  public EmailAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CXCtaButton cxbtnContinue, CXLrpTextField cxtfEmailAddress, CustomTextView cxtvSubTitle,
      CustomTextView cxtvTitle, LinearLayout llContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cxbtnContinue = cxbtnContinue;
    this.cxtfEmailAddress = cxtfEmailAddress;
    this.cxtvSubTitle = cxtvSubTitle;
    this.cxtvTitle = cxtvTitle;
    this.llContainer = llContainer;
  }

  public abstract void setViewModel(@Nullable EmailAddressViewModel viewModel);
}
