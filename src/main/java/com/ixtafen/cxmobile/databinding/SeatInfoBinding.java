/*
 * Base binding for a seat-information row. It holds the row's constraint layout, the seat text, a
 * divider and a show-more arrow image. The bound ActionItemViewModel sits in a bindable protected
 * field. No setter or getter for it is declared here, so only subclasses can read or replace it.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.module.olci.viewModel.ActionItemViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class SeatInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final CustomTextView ctvSTSeatInfo;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivSTShowMoreRight;

  /**
   * Null until a subclass assigns it; being protected, it is not reachable from outside the class
   * hierarchy or package.
   */
  @Bindable
  protected ActionItemViewModel mPaxTabSolleBexFooterVM;

  /**
   * Views are stored in the order given, one final field each, and cannot be replaced afterwards.
   */
  public SeatInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout2, CustomTextView ctvSTSeatInfo, View divider,
      ImageView ivSTShowMoreRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout2 = constraintLayout2;
    this.ctvSTSeatInfo = ctvSTSeatInfo;
    this.divider = divider;
    this.ivSTShowMoreRight = ivSTShowMoreRight;
  }
}
