/*
 * Wraps an error-message layout whose single view is a ComposeView, so the message is rendered by
 * Compose content hosted inside it. Data binding supplies an ErrorViewModel to it through
 * setViewModel and getViewModel.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import errors.ErrorViewModel;

public abstract class ErrorMessageBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView cvErrorMessage;

  @Bindable
  protected ErrorViewModel mViewModel;

  public ErrorMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView cvErrorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvErrorMessage = cvErrorMessage;
  }

  public abstract void setViewModel(ErrorViewModel viewModel);

  @androidx.annotation.Nullable
  public ErrorViewModel getViewModel() {
      return mViewModel;
  }
}
