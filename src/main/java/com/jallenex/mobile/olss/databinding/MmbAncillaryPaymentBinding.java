/*
 * Abstract binding for a payment screen that keeps final references to a payment call-to-action, a
 * drawer layout, a navigation bar, a nested scroll view, a nested PaymentBreakdownBinding, a
 * payment method layer and two divider views. Its bindable variable is an
 * AncillaryPaymentViewModel, set through the abstract setViewModel and read back through
 * getViewModel. The breakdown section's own views are reached through paymentBreakdownLayout, not
 * through this binding.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillaryPaymentViewModel;
import com.jallenex.mobile.payment.widget.CXPaymentCTA;
import com.jallenex.mobile.payment.widget.CXPaymentMethodLayer;
import com.jallenex.mobile.uicomponent.CXNavigationBar;

public abstract class MmbAncillaryPaymentBinding extends ViewDataBinding {
  @NonNull
  public final CXPaymentCTA cxPaymentCTA;

  @NonNull
  public final DrawerLayout dlMmbAncillaryPayment;

  @NonNull
  public final CXNavigationBar headerMmbAncillaryPayment;

  @NonNull
  public final NestedScrollView nsvMmbAncillaryPayment;

  @NonNull
  public final PaymentBreakdownBinding paymentBreakdownLayout;

  @NonNull
  public final CXPaymentMethodLayer pmlPaymentMethodLayout;

  @NonNull
  public final View vCtaDivider;

  @NonNull
  public final View vHeaderDivider;

  @Bindable
  protected AncillaryPaymentViewModel mViewModel;

  /**
   * Each view arrives already resolved and is stored as is; the base constructor receives only the
   * component, the root and the observable-slot count.
   */
  public MmbAncillaryPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CXPaymentCTA cxPaymentCTA, DrawerLayout dlMmbAncillaryPayment,
      CXNavigationBar headerMmbAncillaryPayment, NestedScrollView nsvMmbAncillaryPayment,
      PaymentBreakdownBinding paymentBreakdownLayout, CXPaymentMethodLayer pmlPaymentMethodLayout,
      View vCtaDivider, View vHeaderDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cxPaymentCTA = cxPaymentCTA;
    this.dlMmbAncillaryPayment = dlMmbAncillaryPayment;
    this.headerMmbAncillaryPayment = headerMmbAncillaryPayment;
    this.nsvMmbAncillaryPayment = nsvMmbAncillaryPayment;
    this.paymentBreakdownLayout = paymentBreakdownLayout;
    this.pmlPaymentMethodLayout = pmlPaymentMethodLayout;
    this.vCtaDivider = vCtaDivider;
    this.vHeaderDivider = vHeaderDivider;
  }

  public abstract void setViewModel(AncillaryPaymentViewModel viewModel);

  /**
   * Returns mViewModel as stored, null before a subclass assigns it.
   */
  @androidx.annotation.Nullable
  public AncillaryPaymentViewModel getViewModel() {
      return mViewModel;
  }
}
