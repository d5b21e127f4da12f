/*
 * Abstract binding with no child view fields that holds a PromotionBannerViewModel as its bindable
 * variable and forwards its constructor arguments unchanged to ViewDataBinding.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.promotionBanner.viewModels.PromotionBannerViewModel;

public abstract class PromotionBannerBinding2 extends ViewDataBinding {
  @Bindable
  protected PromotionBannerViewModel mViewModel;

  public PromotionBannerBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
