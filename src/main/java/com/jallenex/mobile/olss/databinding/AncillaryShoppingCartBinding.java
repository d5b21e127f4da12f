/*
 * Holds the views of a shopping-cart icon layout, a plain ImageView and a Lottie animation view,
 * along with an AncillaryBaseViewModel slot. Subclasses must implement setViewModel and bind from
 * mViewModel.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillaryBaseViewModel;

public abstract class AncillaryShoppingCartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivShoppingCartIconNoAnim;

  @NonNull
  public final LottieAnimationView lavMmbCartIcon;

  /**
   * Null until setViewModel stores a model; getViewModel returns this value unchanged.
   */
  @Bindable
  protected AncillaryBaseViewModel mViewModel;

  public AncillaryShoppingCartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivShoppingCartIconNoAnim, LottieAnimationView lavMmbCartIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShoppingCartIconNoAnim = ivShoppingCartIconNoAnim;
    this.lavMmbCartIcon = lavMmbCartIcon;
  }

  public abstract void setViewModel(AncillaryBaseViewModel viewModel);

  @androidx.annotation.Nullable
  public AncillaryBaseViewModel getViewModel() {
      return mViewModel;
  }
}
