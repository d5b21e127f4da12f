/*
 * Abstract binding with no child view fields that holds a BaggageNoticeViewModel as its bindable
 * variable and passes its constructor arguments straight to ViewDataBinding.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.ancillary.viewModel.BaggageNoticeViewModel;

public abstract class AncillaryItemBinding extends ViewDataBinding {
  @Bindable
  protected BaggageNoticeViewModel mViewModel;

  public AncillaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
