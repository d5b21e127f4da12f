/*
 * Declares the views of a payment option row (a content text view, a radio button and the row
 * layout) plus a bindable PaymentOptionsGroupViewModel. Concrete subclasses apply the model
 * through setViewModel.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.PaymentOptionsGroupViewModel;

public abstract class PaymentHubChoosePayBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvItemPaymentHubChoosePayContent;

  @NonNull
  public final RadioButton rbPaymentHubChoosePay;

  @NonNull
  public final RelativeLayout rlItemPaymentHubChoosePay;

  @Bindable
  protected PaymentOptionsGroupViewModel mViewModel;

  public PaymentHubChoosePayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvItemPaymentHubChoosePayContent, RadioButton rbPaymentHubChoosePay,
      RelativeLayout rlItemPaymentHubChoosePay) {
    // The views are stored exactly as passed. The constructor does not look them up in the layout
    // itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvItemPaymentHubChoosePayContent = ctvItemPaymentHubChoosePayContent;
    this.rbPaymentHubChoosePay = rbPaymentHubChoosePay;
    this.rlItemPaymentHubChoosePay = rlItemPaymentHubChoosePay;
  }

  /**
   * Has no body here. How the model reaches the radio button and the text view is up to each
   * implementation.
   */
  public abstract void setViewModel(@Nullable PaymentOptionsGroupViewModel viewModel);
}
