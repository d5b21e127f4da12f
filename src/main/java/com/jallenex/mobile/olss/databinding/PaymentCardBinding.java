/*
 * Binds a payment-card section made of five text views: a payment title, plus a title and a value
 * for both the card holder and the card number. A PaymentDetailsViewModel slot sits beside them
 * for the layout's bindings.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.ancillary.viewModel.PaymentDetailsViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class PaymentCardBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvCardHolder;

  @NonNull
  public final CustomTextView ctvCardHolderTitle;

  @NonNull
  public final CustomTextView ctvCardNumber;

  @NonNull
  public final CustomTextView ctvCardNumberTitle;

  @NonNull
  public final CustomTextView ctvPaymentTitle;

  @Bindable
  protected PaymentDetailsViewModel mViewModel;

  /**
   * All five arguments share the CustomTextView type, so a swapped pair still compiles; they are
   * ordered alphabetically by field name.
   */
  public PaymentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvCardHolder, CustomTextView ctvCardHolderTitle,
      CustomTextView ctvCardNumber, CustomTextView ctvCardNumberTitle,
      CustomTextView ctvPaymentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvCardHolder = ctvCardHolder;
    this.ctvCardHolderTitle = ctvCardHolderTitle;
    this.ctvCardNumber = ctvCardNumber;
    this.ctvCardNumberTitle = ctvCardNumberTitle;
    this.ctvPaymentTitle = ctvPaymentTitle;
  }

}
