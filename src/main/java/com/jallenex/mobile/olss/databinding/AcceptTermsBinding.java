/*
 * Holds the views of an accept-terms block (a check box, two text views, a container and a bottom
 * spacer) plus a bindable OrderReviewViewModel slot. The views are fixed once in the constructor
 * and never reassigned.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.ancillary.viewModel.OrderReviewViewModel;
import com.jallenex.mobile.uicomponent.CXCheckBox;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class AcceptTermsBinding extends ViewDataBinding {
  @NonNull
  public final CXCheckBox cbAcceptTC;

  @NonNull
  public final CustomTextView ctvAcceptTCReminder;

  @NonNull
  public final CustomTextView ctvAcceptTCTitle;

  @NonNull
  public final LinearLayout llAcceptTC;

  @NonNull
  public final View vBottomGap;

  /**
   * Protected, so only this package and subclasses can read or write it; it stays null until
   * something assigns it.
   */
  @Bindable
  protected OrderReviewViewModel mViewModel;

  public AcceptTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CXCheckBox cbAcceptTC, CustomTextView ctvAcceptTCReminder, CustomTextView ctvAcceptTCTitle,
      LinearLayout llAcceptTC, View vBottomGap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAcceptTC = cbAcceptTC;
    this.ctvAcceptTCReminder = ctvAcceptTCReminder;
    this.ctvAcceptTCTitle = ctvAcceptTCTitle;
    this.llAcceptTC = llAcceptTC;
    this.vBottomGap = vBottomGap;
  }
}
