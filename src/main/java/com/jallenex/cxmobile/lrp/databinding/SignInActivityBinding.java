/*
 * Declares the binding for the sign-in activity layout, which holds a ComposeView, a container
 * FrameLayout and a loading-holder RelativeLayout. A subclass supplies these views and implements
 * setViewModel for a SignInViewModel.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.viewmodel.SignInViewModel;

public abstract class SignInActivityBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout rlLoadingHolder;

  @Bindable
  protected SignInViewModel mViewModel;

  public SignInActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, FrameLayout container, RelativeLayout rlLoadingHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.container = container;
    this.rlLoadingHolder = rlLoadingHolder;
  }

  public abstract void setViewModel(@Nullable SignInViewModel viewModel);
}
