/*
 * Holds references to two remark text views and a shadow line view of a refund layout, and passes
 * the root view and local field count up to ViewDataBinding.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class FranceRefundBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView tvFranceRefundRemark1;

  @NonNull
  public final CustomTextView tvFranceRefundRemark2;

  @NonNull
  public final View vLineShadow;

  /**
   * Takes views already resolved by the caller and stores them. No variable or binding logic is
   * defined here.
   */
  public FranceRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView tvFranceRefundRemark1, CustomTextView tvFranceRefundRemark2, View vLineShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFranceRefundRemark1 = tvFranceRefundRemark1;
    this.tvFranceRefundRemark2 = tvFranceRefundRemark2;
    this.vLineShadow = vLineShadow;
  }
}
