/*
 * Abstract binding for a notice row made of a text view and an image view, bound to a
 * ConfirmationNoticeViewModel; subclasses implement setViewModel, and getViewModel reads back the
 * stored field.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.olci.viewModels.ConfirmationNoticeViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class DepartureTimeItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView departureTimeNoticeTextView;

  @NonNull
  public final ImageView redDotImageView;

  @Bindable
  protected ConfirmationNoticeViewModel mViewModel;

  /**
   * Stores the two already-found views after the base constructor runs; nothing is inflated or
   * searched here.
   */
  public DepartureTimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView departureTimeNoticeTextView, ImageView redDotImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.departureTimeNoticeTextView = departureTimeNoticeTextView;
    this.redDotImageView = redDotImageView;
  }

  public abstract void setViewModel(ConfirmationNoticeViewModel viewModel);

  /**
   * Returns mViewModel directly, which is null until a subclass sets it.
   */
  @androidx.annotation.Nullable
  public ConfirmationNoticeViewModel getViewModel() {
      return mViewModel;
  }
}
