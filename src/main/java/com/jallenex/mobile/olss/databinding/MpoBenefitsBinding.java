/*
 * Wraps a single text view for benefits content with no bindable variables; code fills it directly
 * through tvMpoBenefitsContent, which is fixed at construction.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class MpoBenefitsBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView tvMpoBenefitsContent;

  public MpoBenefitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView tvMpoBenefitsContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMpoBenefitsContent = tvMpoBenefitsContent;
  }
}
