/*
 * Gives a typed reference to a shopping-cart icon image and holds a local store cart view model in
 * a bindable field; the model reaches mViewModel through the abstract setter, and getViewModel
 * returns it, null until one is assigned.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.ancillary.viewModel.LocalStoreCartViewModel;

public abstract class ShoppingCartIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivShoppingCartIcon;

  @Bindable
  protected LocalStoreCartViewModel mViewModel;

  public ShoppingCartIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivShoppingCartIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShoppingCartIcon = ivShoppingCartIcon;
  }

  public abstract void setViewModel(LocalStoreCartViewModel viewModel);

  @androidx.annotation.Nullable
  public LocalStoreCartViewModel getViewModel() {
      return mViewModel;
  }
}
