/*
 * Wraps a payment-breakdown layout whose only exposed view is an AncillaryPaymentBreakdownLayer,
 * assigned once in the constructor after ViewDataBinding setup. There is no bindable variable, so
 * the class carries only that single view reference.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.ancillary.widget.AncillaryPaymentBreakdownLayer;

public abstract class PaymentBreakdownBinding extends ViewDataBinding {
  @NonNull
  public final AncillaryPaymentBreakdownLayer rvAncillaryPaymentBreakdownLayer;

  public PaymentBreakdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AncillaryPaymentBreakdownLayer rvAncillaryPaymentBreakdownLayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAncillaryPaymentBreakdownLayer = rvAncillaryPaymentBreakdownLayer;
  }
}
