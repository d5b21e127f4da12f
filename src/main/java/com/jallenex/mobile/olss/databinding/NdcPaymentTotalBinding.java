/*
 * Holds the booking-total row of a payment breakdown (a container plus title and amount text
 * views) and ties it to a FareSummaryItem. The item goes in through the abstract setViewModel and
 * is read back by getViewModel from the protected field.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

import ancillary.ui.FareSummaryItem;

public abstract class NdcPaymentTotalBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNdcPaymentBreakdownBookingTotal;

  @NonNull
  public final CustomTextView tvBookingTotalAmount;

  @NonNull
  public final CustomTextView tvBookingTotalTitle;

  @Bindable
  protected FareSummaryItem mViewModel;

  /**
   * Precondition: the three views are non-null. They are assigned without checks and cannot be
   * replaced later because the fields are final.
   */
  public NdcPaymentTotalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNdcPaymentBreakdownBookingTotal, CustomTextView tvBookingTotalAmount,
      CustomTextView tvBookingTotalTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNdcPaymentBreakdownBookingTotal = llNdcPaymentBreakdownBookingTotal;
    this.tvBookingTotalAmount = tvBookingTotalAmount;
    this.tvBookingTotalTitle = tvBookingTotalTitle;
  }

  public abstract void setViewModel(@Nullable FareSummaryItem viewModel);

  @androidx.annotation.Nullable
  public FareSummaryItem getViewModel() {
      return mViewModel;
  }
}
