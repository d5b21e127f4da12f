/*
 * Holds the text and image views of a seat tab, both set once by the constructor, plus a bindable
 * SeatTabItemViewModel field.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatTabItemViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class SeatTabBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvSeatText;

  @NonNull
  public final ImageView ivSeatTab;

  /**
   * Starts as null. It is protected and this class has no accessor for it, so only subclasses or
   * same-package code can reach it.
   */
  @Bindable
  protected SeatTabItemViewModel mSeattabtitlevm;

  public SeatTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvSeatText, ImageView ivSeatTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvSeatText = ctvSeatText;
    this.ivSeatTab = ivSeatTab;
  }
}
