/*
 * Holds the views of a passenger selection row: a check box image, the passenger name and ID, an
 * infant name and a notice for passengers who may not check in. It is tied to a
 * PassengerItemModel. Unlike the other bases here, it can inflate its own layout through the
 * static inflate methods, which return the binding with its views already resolved.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.checkin.PassengerItemModel;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class ItemPassengerSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final RelativeLayout rlOlciPaxSelectionInfo;

  @NonNull
  public final CustomTextView tvInfantName;

  @NonNull
  public final CustomTextView tvNotAllowCheckInNotice;

  @NonNull
  public final CustomTextView tvPaxID;

  @NonNull
  public final CustomTextView tvPaxName;

  /**
   * Null until setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected PassengerItemModel mViewModel;

  public ItemPassengerSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCheckBox, RelativeLayout rlOlciPaxSelectionInfo,
      CustomTextView tvInfantName, CustomTextView tvNotAllowCheckInNotice, CustomTextView tvPaxID,
      CustomTextView tvPaxName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheckBox = ivCheckBox;
    this.rlOlciPaxSelectionInfo = rlOlciPaxSelectionInfo;
    this.tvInfantName = tvInfantName;
    this.tvNotAllowCheckInNotice = tvNotAllowCheckInNotice;
    this.tvPaxID = tvPaxID;
    this.tvPaxName = tvPaxName;
  }

  /**
   * Uses the process-wide default DataBindingComponent; attachToRoot has the same meaning as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static ItemPassengerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the olci_passenger_selection_item_passenger layout with the given component and
   * returns the binding for its root.
   */
  @Deprecated
  @NonNull
  public static ItemPassengerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemPassengerSelectionBinding>inflateInternal(inflater, R.layout.olci_passenger_selection_item_passenger, root, attachToRoot, component);
  }

  public abstract void setViewModel(PassengerItemModel viewModel);

  @androidx.annotation.Nullable
  public PassengerItemModel getViewModel() {
      return mViewModel;
  }
}
