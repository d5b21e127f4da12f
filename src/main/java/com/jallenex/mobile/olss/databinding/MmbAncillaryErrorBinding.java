/*
 * Binds an ancillary error screen made of a title, a content text and a retry call-to-action
 * button, plus an AncillaryErrorViewModel. The views are fixed once the constructor runs. The
 * model goes in through the abstract setViewModel and comes back through getViewModel.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.ancillary.activity.AncillaryErrorViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class MmbAncillaryErrorBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView tvMmbAncillaryErrorContent;

  @NonNull
  public final CXCtaButton tvMmbAncillaryErrorRetry;

  @NonNull
  public final CustomTextView tvMmbAncillaryErrorTitle;

  @Bindable
  protected AncillaryErrorViewModel mViewModel;

  public MmbAncillaryErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView tvMmbAncillaryErrorContent, CXCtaButton tvMmbAncillaryErrorRetry,
      CustomTextView tvMmbAncillaryErrorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMmbAncillaryErrorContent = tvMmbAncillaryErrorContent;
    this.tvMmbAncillaryErrorRetry = tvMmbAncillaryErrorRetry;
    this.tvMmbAncillaryErrorTitle = tvMmbAncillaryErrorTitle;
  }

  public abstract void setViewModel(AncillaryErrorViewModel viewModel);

  /**
   * Returns the field as stored, which is null before any setViewModel call, so callers must check
   * it before use.
   */
  @androidx.annotation.Nullable
  public AncillaryErrorViewModel getViewModel() {
      return mViewModel;
  }
}
