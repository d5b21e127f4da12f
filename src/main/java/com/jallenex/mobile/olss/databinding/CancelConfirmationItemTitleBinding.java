/*
 * Inflates the cancel confirmation title item layout into a binding that carries no view
 * references, only a bindable view model. Callers use the three-argument inflate, which forwards
 * to the four-argument one with the default binding component.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.flighttime.CancelConfirmationViewModel;
import com.jallenex.mobile.olss.R;

public abstract class CancelConfirmationItemTitleBinding extends ViewDataBinding {
  @Bindable
  protected CancelConfirmationViewModel mViewModel;

  public CancelConfirmationItemTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(CancelConfirmationViewModel viewModel);

  @androidx.annotation.Nullable
  public CancelConfirmationViewModel getViewModel() {
      return mViewModel;
  }

  @NonNull
  public static CancelConfirmationItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() yields whatever component was registered with
    // setDefaultComponent, or null if none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CancelConfirmationItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<CancelConfirmationItemTitleBinding>inflateInternal(inflater, R.layout.olci_cancel_confirmation_item_title, root, attachToRoot, component);
  }
}
