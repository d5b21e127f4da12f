/*
 * Declares a layout's root LinearLayout as a typed field and a bindable ConfirmViewModel slot, and
 * leaves setViewModel and any use of the model to a concrete subclass.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.viewModel.ConfirmViewModel;

public abstract class ConfirmLayoutBinding extends ViewDataBinding {
  @Bindable
  protected ConfirmViewModel mViewModel;

  @NonNull
  public final LinearLayout llConfirmLayout;

  public ConfirmLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llConfirmLayout) {
    // Java requires the base constructor to run before the field assignment, so the root view is
    // registered with the binding runtime first.
    super(_bindingComponent, _root, _localFieldCount);
    this.llConfirmLayout = llConfirmLayout;
  }

  public abstract void setViewModel(ConfirmViewModel viewModel);
}
