/*
 * Exposes the terms-and-conditions checkbox and a bindable PaymentTermsViewModel, and passes the
 * binding component, root and observable count to ViewDataBinding.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.payment.viewmodels.PaymentTermsViewModel;

public abstract class TermsAndConditionsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbTermsAndConditions;

  /**
   * This field is protected and no setter is declared here, so it is assigned from a subclass.
   */
  @Bindable
  protected PaymentTermsViewModel mViewModel;

  public TermsAndConditionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbTermsAndConditions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbTermsAndConditions = cbTermsAndConditions;
  }
}
