/*
 * Gives a typed reference to the price arrow image of a layout and declares a bindable price view
 * model field; the constructor passes the shared binding arguments to ViewDataBinding and keeps
 * the image view.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.ancillary.viewModel.PriceViewModel;

public abstract class PriceArrowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPriceArrow;

  @Bindable
  protected PriceViewModel mViewModel;

  public PriceArrowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPriceArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPriceArrow = ivPriceArrow;
  }
}
