/*
 * Holds the views of a booking summary entry (two CXRemarkPanel message panels and a year-divider
 * text view), each set once by the constructor. It also holds a bindable BookingSummaryViewModel
 * slot.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.BookingSummaryViewModel;
import com.jallenex.mobile.uicomponent.CXRemarkPanel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class BookingSummaryBinding4 extends ViewDataBinding {
  @NonNull
  public final CXRemarkPanel alertMessagePanel;

  @NonNull
  public final CXRemarkPanel unCancelledMessagePanel;

  @NonNull
  public final CustomTextView yearDivider;

  @Bindable
  protected BookingSummaryViewModel mViewModel;

  public BookingSummaryBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      CXRemarkPanel alertMessagePanel, CXRemarkPanel unCancelledMessagePanel,
      CustomTextView yearDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertMessagePanel = alertMessagePanel;
    this.unCancelledMessagePanel = unCancelledMessagePanel;
    this.yearDivider = yearDivider;
  }

  /**
   * Returns whatever is stored in mViewModel. This class declares no setter, so the value stays
   * null unless subclass or same-package code assigns the field.
   */
  public BookingSummaryViewModel getViewModel() {
    return mViewModel;
  }
}
