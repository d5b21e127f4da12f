/*
 * Exposes the terms and conditions checkbox as a public final field and keeps a protected
 * @Bindable CheckboxViewModel. No setter is declared here, so assigning the model is left to
 * subclasses.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.payment.viewmodels.CheckboxViewModel;

public abstract class TermsAndConditionsBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbTermsAndConditions;

  @Bindable
  protected CheckboxViewModel mViewModel;

  public TermsAndConditionsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbTermsAndConditions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbTermsAndConditions = cbTermsAndConditions;
  }
}
