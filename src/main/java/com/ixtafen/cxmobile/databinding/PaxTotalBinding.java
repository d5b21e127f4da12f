/*
 * Base binding for the per-passenger total row of a payment breakdown. It keeps the outer layout,
 * the amount container and the title, total and per-passenger text views handed in by a subclass
 * constructor. The PaymentBreakdownItem is bound through the abstract setViewModel, which leaves
 * the mapping of item values to those text views to the concrete class.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;
import app.payment.breakdown.PaymentBreakdownItem;

public abstract class PaxTotalBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPaxTotalAmount;

  @NonNull
  public final RelativeLayout rlNdcPaymentBreakdownPaxTotal;

  @NonNull
  public final CustomTextView tvPaxTotalAmount;

  @NonNull
  public final CustomTextView tvPaxTotalTitle;

  @NonNull
  public final CustomTextView tvPerPaxAmount;

  /**
   * Holds the item last given to setViewModel; null before the first call.
   */
  @Bindable
  protected PaymentBreakdownItem mViewModel;

  /**
   * The views are stored exactly as passed, so a subclass must hand them in the declared parameter
   * order to keep each field on the right view.
   */
  public PaxTotalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPaxTotalAmount, RelativeLayout rlNdcPaymentBreakdownPaxTotal,
      CustomTextView tvPaxTotalAmount, CustomTextView tvPaxTotalTitle,
      CustomTextView tvPerPaxAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPaxTotalAmount = llPaxTotalAmount;
    this.rlNdcPaymentBreakdownPaxTotal = rlNdcPaymentBreakdownPaxTotal;
    this.tvPaxTotalAmount = tvPaxTotalAmount;
    this.tvPaxTotalTitle = tvPaxTotalTitle;
    this.tvPerPaxAmount = tvPerPaxAmount;
  }

  public abstract void setViewModel(PaymentBreakdownItem viewModel);
}
