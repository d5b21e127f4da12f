/*
 * Holds one text view reference for a passenger TSA layout, together with a bindable item model
 * field that a subclass sets and reads; it has no binding logic of its own.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.dataModel.passengerDetail.PassengerDetailTsaItemModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class PassengerTsaBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView tvTsaBt;

  @Bindable
  protected PassengerDetailTsaItemModel mTsaModel;

  public PassengerTsaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView tvTsaBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTsaBt = tvTsaBt;
  }
}
