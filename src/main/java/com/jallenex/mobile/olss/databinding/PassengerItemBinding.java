/*
 * Binds one passenger row, made of ID, name and infant-name texts, to a
 * CancelConfirmationViewModel, and offers static inflate methods that build the row from its
 * layout resource. The three-argument inflate fills in the default binding component and calls the
 * four-argument overload. That overload inflates the layout and casts the result to this type.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.uicomponent.CustomTextView;

import app.flighttime.CancelConfirmationViewModel;

public abstract class PassengerItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView tvInfantName;

  @NonNull
  public final CustomTextView tvPaxID;

  @NonNull
  public final CustomTextView tvPaxName;

  @Bindable
  protected CancelConfirmationViewModel mViewModel;

  public PassengerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView tvInfantName, CustomTextView tvPaxID, CustomTextView tvPaxName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInfantName = tvInfantName;
    this.tvPaxID = tvPaxID;
    this.tvPaxName = tvPaxName;
  }

  public abstract void setViewModel(CancelConfirmationViewModel viewModel);

  @androidx.annotation.Nullable
  public CancelConfirmationViewModel getViewModel() {
      return mViewModel;
  }

  @NonNull
  public static PassengerItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Takes whatever DataBindingUtil holds as the default component, so callers need not pass one;
    // this value may be null when no default has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PassengerItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // attachToRoot follows LayoutInflater, so when it is true the row is added to root. The cast
    // holds only because this layout resource is bound to a PassengerItemBinding type.
    return (PassengerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.olci_cancel_confirmation_item_passenger, root, attachToRoot, bindingComponent);
  }
}
