/*
 * Holds non-null references to a labelled text-entry row and the TextInputViewModel bound to it.
 * The row is an edit field, its title label and an error-message container. The constructor passes
 * the binding plumbing to ViewDataBinding and stores the three views. A subclass supplies
 * setViewModel, and getViewModel returns whatever model is stored, which may be null.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.retrieveBooking.viewModels.TextInputViewModel;
import com.jallenex.mobile.uicomponent.CustomEditText;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class RetrieveBookingFieldBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText cetContent;

  @NonNull
  public final CustomTextView ctvTitleLabel;

  @NonNull
  public final LinearLayout llErrorMessage;

  @Bindable
  protected TextInputViewModel mViewModel;

  /**
   * The two CustomTextView and CustomEditText arguments differ in type, so a mistaken order here
   * fails to compile.
   */
  public RetrieveBookingFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditText cetContent, CustomTextView ctvTitleLabel, LinearLayout llErrorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cetContent = cetContent;
    this.ctvTitleLabel = ctvTitleLabel;
    this.llErrorMessage = llErrorMessage;
  }

  public abstract void setViewModel(TextInputViewModel viewModel);

  @androidx.annotation.Nullable
  public TextInputViewModel getViewModel() {
      return mViewModel;
  }
}
