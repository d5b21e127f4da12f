/*
 * Abstract data-binding base that holds one bindable AnalyticsViewModel; a concrete subclass
 * implements setViewModel to store the model for its layout.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.analytics3.AnalyticsViewModel;

public abstract class BaseViewModelBinding extends ViewDataBinding {
  /**
   * Starts null and stays null until setViewModel assigns it.
   */
  @Bindable
  protected AnalyticsViewModel mViewModel;

  public BaseViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AnalyticsViewModel viewModel);
}
