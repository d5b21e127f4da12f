/*
 * Exposes the single RecyclerView of a baggage error section and a bindable
 * BaggageAllowanceViewModel2. The model goes in through the abstract setViewModel and comes back
 * out through getViewModel, which reads the protected field directly.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.olss.mmb.ancillary.viewModel.BaggageAllowanceViewModel2;

public abstract class AncillaryErrorBaggageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAncillaryErrorPassengerBaggage;

  @Bindable
  protected BaggageAllowanceViewModel2 mViewModel;

  public AncillaryErrorBaggageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAncillaryErrorPassengerBaggage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAncillaryErrorPassengerBaggage = rvAncillaryErrorPassengerBaggage;
  }

  public abstract void setViewModel(@Nullable BaggageAllowanceViewModel2 viewModel);

  /**
   * Returns the field as stored, so it is null until a model is assigned and afterwards gives the
   * latest assignment.
   */
  @androidx.annotation.Nullable
  public BaggageAllowanceViewModel2 getViewModel() {
      return mViewModel;
  }
}
