/*
 * Abstract base that holds the five views of the custom dialog layout and its CustomErrorDialog
 * handler. A subclass looks the views up and passes them to the constructor, and it implements
 * setHandler to store the handler and schedule a rebind.
 */
package com.jallenex.mobile.tl.uicomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.tl.uicomponent.handler.CustomErrorDialog;
import com.jallenex.mobile.tl.uicomponent.ui.CustomButton;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class CustomErrorDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton btNegative;

  @NonNull
  public final CustomButton btPositive;

  @NonNull
  public final CustomTextView tvCustomErrorDialogDesc;

  @NonNull
  public final CustomTextView tvCustomErrorDialogTitle;

  @NonNull
  public final View vDivision;

  /**
   * Written by the subclass's setHandler and read only when bindings run; it may be null.
   */
  @Bindable
  protected CustomErrorDialog mHandler;

  public CustomErrorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton btNegative, CustomButton btPositive, CustomTextView tvCustomErrorDialogDesc,
      CustomTextView tvCustomErrorDialogTitle, View vDivision) {
    // _localFieldCount sizes the observable slots that the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.btNegative = btNegative;
    this.btPositive = btPositive;
    this.tvCustomErrorDialogDesc = tvCustomErrorDialogDesc;
    this.tvCustomErrorDialogTitle = tvCustomErrorDialogTitle;
    this.vDivision = vDivision;
  }

  public abstract void setHandler(@Nullable CustomErrorDialog handler);
}
