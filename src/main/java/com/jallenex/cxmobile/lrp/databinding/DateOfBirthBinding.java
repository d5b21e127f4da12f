/*
 * Holds final references to a continue button, a title and a subtitle text view, a birthday
 * drop-down and a container layout, plus the bindable view model they display. A concrete subclass
 * passes the views to the constructor and implements setViewModel. The view fields cannot be
 * reassigned after construction.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.viewmodel.DateOfBirthViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown;

public abstract class DateOfBirthBinding extends ViewDataBinding {
  @NonNull
  public final CXCtaButton cxbtnContinue;

  @NonNull
  public final CustomTextView cxtvDobSubTitle;

  @NonNull
  public final CustomTextView cxtvDobTitle;

  @NonNull
  public final CxLrpDropDown dropdownBirthday;

  @NonNull
  public final LinearLayout llContainer;

  @Bindable
  protected DateOfBirthViewModel mViewModel;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, where it sets how many observed values the
   * subclass can track. The five views are stored in argument order with no null checks.
   */
  public DateOfBirthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CXCtaButton cxbtnContinue, CustomTextView cxtvDobSubTitle, CustomTextView cxtvDobTitle,
      CxLrpDropDown dropdownBirthday, LinearLayout llContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cxbtnContinue = cxbtnContinue;
    this.cxtvDobSubTitle = cxtvDobSubTitle;
    this.cxtvDobTitle = cxtvDobTitle;
    this.dropdownBirthday = dropdownBirthday;
    this.llContainer = llContainer;
  }

  public abstract void setViewModel(@Nullable DateOfBirthViewModel viewModel);
}
