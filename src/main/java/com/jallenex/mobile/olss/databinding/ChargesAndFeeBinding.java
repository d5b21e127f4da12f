/*
 * Binds a charges-and-fee row, made of a LinearLayout container and an amount text view that the
 * constructor stores once. A PaymentBreakdownItem serves as its bindable view model.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ancillary.ui.PaymentBreakdownItem;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class ChargesAndFeeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llChargesAndFee;

  @NonNull
  public final CustomTextView tvAirTransportationChargesAmount;

  @Bindable
  protected PaymentBreakdownItem mViewModel;

  public ChargesAndFeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llChargesAndFee, CustomTextView tvAirTransportationChargesAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llChargesAndFee = llChargesAndFee;
    this.tvAirTransportationChargesAmount = tvAirTransportationChargesAmount;
  }

  /**
   * The concrete binding implements this. getViewModel only reads mViewModel, so it returns null
   * before any item has been stored there.
   */
  public abstract void setViewModel(PaymentBreakdownItem viewModel);

  @androidx.annotation.Nullable
  public PaymentBreakdownItem getViewModel() {
      return mViewModel;
  }
}
