/*
 * Binds one passenger row of a boarding pass list, keeping the checkbox image, the name, infant
 * name, ID and reason texts, and a bindable BoardingPassPassenger. Callers create it through
 * inflate, which inflates the boardingpass_passenger_item layout and casts the result to this
 * type. A subclass implements setItemViewModel to take the passenger for the row.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.BoardingPassPassenger;

public abstract class AbstractPassengerItemBinding extends ViewDataBinding {
   @NonNull
   public final ImageView ivCheckBox;
   /**
    * Passenger shown by this row, supplied through setItemViewModel; protected so the implementing
    * subclass can store and read it.
    */
   @Bindable
   protected BoardingPassPassenger mItemViewModel;
   @NonNull
   public final CustomTextView tvInfantName;
   @NonNull
   public final CustomTextView tvNotAllowMBPReason;
   @NonNull
   public final CustomTextView tvPaxID;
   @NonNull
   public final CustomTextView tvPaxName;

   public AbstractPassengerItemBinding(Object component, View root, int localFieldCount, ImageView ivCheckBox, CustomTextView tvInfantName, CustomTextView tvNotAllowMBPReason, CustomTextView tvPaxID, CustomTextView tvPaxName) {
      super(component, root, localFieldCount);
      this.ivCheckBox = ivCheckBox;
      this.tvInfantName = tvInfantName;
      this.tvNotAllowMBPReason = tvNotAllowMBPReason;
      this.tvPaxID = tvPaxID;
      this.tvPaxName = tvPaxName;
   }

   @NonNull
   public static AbstractPassengerItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static AbstractPassengerItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
      return (AbstractPassengerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.boardingpass_passenger_item, parent, attachToParent, component);
   }

   public abstract void setItemViewModel(BoardingPassPassenger itemViewModel);
}
