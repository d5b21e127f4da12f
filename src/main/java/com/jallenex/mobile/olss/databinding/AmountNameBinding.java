/*
 * Abstract binding for a row with an amount text view and a name text view, bound to a
 * SurchargeItem through the abstract setViewModel.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

import ancillary.ui.SurchargeItem;

public abstract class AmountNameBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView tvAmount;

  @NonNull
  public final CustomTextView tvName;

  @Bindable
  protected SurchargeItem mViewModel;

  public AmountNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView tvAmount, CustomTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvName = tvName;
  }

  public abstract void setViewModel(SurchargeItem viewModel);

  /**
   * Returns the mViewModel field as it stands, which is null until a subclass assigns it.
   */
  @androidx.annotation.Nullable
  public SurchargeItem getViewModel() {
      return mViewModel;
  }
}
