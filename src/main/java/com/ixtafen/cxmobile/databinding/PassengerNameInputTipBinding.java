/*
 * Exposes the sample-name text and the image of a passenger-name input tip, and declares a
 * bindable PassengerNameInputTipModel whose setter is left to a concrete subclass.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.dataModel.passengerDetail.PassengerNameInputTipModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class PassengerNameInputTipBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvPassengerNameInputTipSampleName;

  @NonNull
  public final ImageView imageView2;

  @Bindable
  protected PassengerNameInputTipModel mData;

  public PassengerNameInputTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvPassengerNameInputTipSampleName, ImageView imageView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvPassengerNameInputTipSampleName = ctvPassengerNameInputTipSampleName;
    this.imageView2 = imageView2;
  }

  public abstract void setData(PassengerNameInputTipModel data);
}
