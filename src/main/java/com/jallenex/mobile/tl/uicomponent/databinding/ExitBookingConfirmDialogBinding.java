/*
 * Abstract base holding the seven views of the exit-booking confirmation layout and its
 * ExitBookingConfirmHandler. The concrete binding finds the views, passes them to this constructor
 * in a fixed parameter order, and implements setHandler to store the handler and trigger a rebind.
 */
package com.jallenex.mobile.tl.uicomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import tl.ExitBookingConfirmHandler;
import com.jallenex.mobile.tl.uicomponent.ui.CustomButton;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class ExitBookingConfirmDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton btnExitBookingConfirmDialogLeft;

  @NonNull
  public final CustomButton btnExitBookingConfirmDialogRight;

  @NonNull
  public final ConstraintLayout clExitBookingConfirmDialog;

  @NonNull
  public final ConstraintLayout clExitBookingConfirmDialogRoot;

  @NonNull
  public final CustomTextView tvExitBookingConfirmDialogContent;

  @NonNull
  public final CustomTextView tvExitBookingConfirmDialogTitle;

  @NonNull
  public final View vExitBookingConfirmDialogDivider;

  /**
   * Set through the subclass's setHandler and read in its executeBindings. Null is allowed and
   * leads to null text in every bound view.
   */
  @Bindable
  protected ExitBookingConfirmHandler mHandler;

  /**
   * Arguments are assigned by position. Swapping two views of the same type, such as the two
   * buttons or the two layouts, still compiles but sends text to the wrong view.
   */
  public ExitBookingConfirmDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomButton btnExitBookingConfirmDialogLeft,
      CustomButton btnExitBookingConfirmDialogRight,
      ConstraintLayout clExitBookingConfirmDialog, ConstraintLayout clExitBookingConfirmDialogRoot,
      CustomTextView tvExitBookingConfirmDialogContent,
      CustomTextView tvExitBookingConfirmDialogTitle, View vExitBookingConfirmDialogDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExitBookingConfirmDialogLeft = btnExitBookingConfirmDialogLeft;
    this.btnExitBookingConfirmDialogRight = btnExitBookingConfirmDialogRight;
    this.clExitBookingConfirmDialog = clExitBookingConfirmDialog;
    this.clExitBookingConfirmDialogRoot = clExitBookingConfirmDialogRoot;
    this.tvExitBookingConfirmDialogContent = tvExitBookingConfirmDialogContent;
    this.tvExitBookingConfirmDialogTitle = tvExitBookingConfirmDialogTitle;
    this.vExitBookingConfirmDialogDivider = vExitBookingConfirmDialogDivider;
  }

  public abstract void setHandler(@Nullable ExitBookingConfirmHandler handler);
}
