/*
 * Binds a passenger selection item layout to a passenger item model and offers static inflate
 * methods. The three-argument inflate supplies the default binding component and hands off to the
 * four-argument form, which inflates the layout resource and returns its binding.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.checkin.PassengerItemModel;
import com.jallenex.mobile.olss.R;

public abstract class PassengerSelectionItemBinding extends ViewDataBinding {
  @Bindable
  protected PassengerItemModel mViewModel;

  public PassengerSelectionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot follows LayoutInflater rules: when true the inflated view is added to root, and
   * when false root only supplies layout parameters.
   */
  @NonNull
  public static PassengerSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PassengerSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PassengerSelectionItemBinding>inflateInternal(inflater, R.layout.olci_passenger_selection_item_rloc, root, attachToRoot, component);
  }

  public abstract void setViewModel(PassengerItemModel viewModel);

  @androidx.annotation.Nullable
  public PassengerItemModel getViewModel() {
      return mViewModel;
  }
}
