/*
 * Abstract binding for a fare-rules origin-destination item, holding a FlightRouteViewModel that
 * subclasses bind in setViewModel.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.payment.viewmodels.FlightRouteViewModel;

public abstract class FareRulesOdItemBinding extends ViewDataBinding {
  @Bindable
  protected FlightRouteViewModel mViewModel;

  public FareRulesOdItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model, which may be null, and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable FlightRouteViewModel viewModel);
}
