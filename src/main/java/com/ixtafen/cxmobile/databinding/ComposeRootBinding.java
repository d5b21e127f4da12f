/*
 * Binding for a layout that hosts a single ComposeView, with a bindable HomeViewModel slot that
 * callers read back through getViewModel.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.module.home.viewModel.HomeViewModel;

public abstract class ComposeRootBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView rootComposeView;

  @Bindable
  protected HomeViewModel mViewModel;

  public ComposeRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView rootComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootComposeView = rootComposeView;
  }

    /**
     * Returns the stored model as is, or null until something assigns mViewModel; this class
     * declares no setter that writes it.
     */
    public HomeViewModel getViewModel() {
        return mViewModel;
    }
}
