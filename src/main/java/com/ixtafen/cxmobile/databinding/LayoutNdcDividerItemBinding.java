/*
 * Abstract binding for a divider item that exposes its dotted-line view and a bindable
 * DividerViewModel.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.ndcitems.DividerViewModel;

public abstract class LayoutNdcDividerItemBinding extends ViewDataBinding {
  @NonNull
  public final View vDotLine;

  @Bindable
  protected DividerViewModel mViewModel;

  public LayoutNdcDividerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View vDotLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vDotLine = vDotLine;
  }

  /**
   * Implementations accept null and rebind the dotted line from the new model.
   */
  public abstract void setViewModel(@Nullable DividerViewModel viewModel);
}
