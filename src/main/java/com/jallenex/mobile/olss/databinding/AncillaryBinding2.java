/*
 * Holds a seat ancillary view model for a layout that exposes no child views; the abstract setter
 * supplies it, and getViewModel returns the stored value, which is null until one is assigned.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillarySeatViewModel;

public abstract class AncillaryBinding2 extends ViewDataBinding {
  @Bindable
  protected AncillarySeatViewModel mViewModel;

  public AncillaryBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(AncillarySeatViewModel viewModel);

  @androidx.annotation.Nullable
  public AncillarySeatViewModel getViewModel() {
      return mViewModel;
  }
}
