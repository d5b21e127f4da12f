/*
 * Declares a data binding whose only state is a bindable OrderReviewViewModel reference; it
 * exposes no view fields and adds no setter or getter of its own.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.ancillary.viewModel.OrderReviewViewModel;

public abstract class AncillaryBinding5 extends ViewDataBinding {
  @Bindable
  protected OrderReviewViewModel mViewModel;

  public AncillaryBinding5(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
