/*
 * Exposes no view fields, only a bindable CancelledHeaderViewModel that goes in through the
 * abstract setter and comes back through the getter. Other code reaches the layout's views only
 * through the inherited root.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel.CancelledHeaderViewModel;

public abstract class FlightRearrangementBinding extends ViewDataBinding {
  @Bindable
  protected CancelledHeaderViewModel mViewModel;

  public FlightRearrangementBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable CancelledHeaderViewModel viewModel);

  @androidx.annotation.Nullable
  public CancelledHeaderViewModel getViewModel() {
      return mViewModel;
  }
}
