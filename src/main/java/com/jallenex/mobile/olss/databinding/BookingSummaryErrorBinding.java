/*
 * Holds the view reference and a bindable view-model slot for a booking-summary error layout,
 * built on ViewDataBinding. The constructor stores the retry button once, and the
 * ActionPanelViewModel field stays null until something assigns it.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.ActionPanelViewModel;
import com.jallenex.mobile.tl.uicomponent.ui.CustomButton;

public abstract class BookingSummaryErrorBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton cbRetry;

  @Bindable
  protected ActionPanelViewModel mViewModel;

  public BookingSummaryErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton cbRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbRetry = cbRetry;
  }
}
