/*
 * Exposes the single NdcPaymentBreakdownLayer view of its layout as a public final field, set once
 * by the constructor. The class declares no view model and no variables, so callers work with the
 * layer directly.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.module.ndcBooking.widget.NdcPaymentBreakdownLayer;

public abstract class NdcPaymentBreakdownBinding extends ViewDataBinding {
  @NonNull
  public final NdcPaymentBreakdownLayer rvNdcPaymentBreakdownLayer;

  public NdcPaymentBreakdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NdcPaymentBreakdownLayer rvNdcPaymentBreakdownLayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNdcPaymentBreakdownLayer = rvNdcPaymentBreakdownLayer;
  }
}
