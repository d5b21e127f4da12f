/*
 * Declares the single dotted-line view of a divider layout and its bindable DividerViewModel, and
 * leaves the setter to subclasses.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.ndcitems.DividerViewModel;

public abstract class DotLineBinding extends ViewDataBinding{
  @NonNull
  public final View vDotLine;

  @Bindable
  protected DividerViewModel mViewModel;

  public DotLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View vDotLine) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view is fixed at construction; only the view model can change afterwards.
    this.vDotLine = vDotLine;
  }

  public abstract void setViewModel(@Nullable DividerViewModel viewModel);
}
