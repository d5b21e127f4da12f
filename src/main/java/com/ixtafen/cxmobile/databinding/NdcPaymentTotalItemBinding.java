/*
 * Abstract binding for the booking-total row of a payment breakdown. It gives direct access to the
 * holding-fee tip and icon, the two layout containers and the title, amount and miles texts. A
 * PaymentBreakdownItem is bound through setViewModel in a subclass.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.payment.breakdown.PaymentBreakdownItem;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class NdcPaymentTotalItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvHoldingFeeTips;

  @NonNull
  public final ImageView ivHoldingFee;

  @NonNull
  public final LinearLayout llNdcPaymentBreakdownBookingTotal;

  @NonNull
  public final LinearLayout rlNdcPaymentBreakdownBookingTotal;

  @NonNull
  public final CustomTextView tvBookingTotalAmount;

  @NonNull
  public final CustomTextView tvBookingTotalMiles;

  @NonNull
  public final CustomTextView tvBookingTotalTitle;

  /**
   * The breakdown item whose values fill the total row; it is null until setViewModel is called.
   */
  @Bindable
  protected PaymentBreakdownItem mViewModel;

  /**
   * Each view comes from the mapped layout, in the parameter order shown; the three leading
   * arguments go to ViewDataBinding.
   */
  public NdcPaymentTotalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvHoldingFeeTips, ImageView ivHoldingFee,
      LinearLayout llNdcPaymentBreakdownBookingTotal, LinearLayout rlNdcPaymentBreakdownBookingTotal,
      CustomTextView tvBookingTotalAmount, CustomTextView tvBookingTotalMiles,
      CustomTextView tvBookingTotalTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvHoldingFeeTips = ctvHoldingFeeTips;
    this.ivHoldingFee = ivHoldingFee;
    this.llNdcPaymentBreakdownBookingTotal = llNdcPaymentBreakdownBookingTotal;
    this.rlNdcPaymentBreakdownBookingTotal = rlNdcPaymentBreakdownBookingTotal;
    this.tvBookingTotalAmount = tvBookingTotalAmount;
    this.tvBookingTotalMiles = tvBookingTotalMiles;
    this.tvBookingTotalTitle = tvBookingTotalTitle;
  }

  /**
   * Implementations keep the item, which may be null, and request a rebind so the total texts
   * refresh.
   */
  public abstract void setViewModel(@Nullable PaymentBreakdownItem viewModel);
}
