/*
 * Holds no view fields, only a bindable UpdateCardRemarkViewModel field, and passes the root view
 * and local field count up to ViewDataBinding.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.payment.viewmodels.UpdateCardRemarkViewModel;

public abstract class SimpleViewModelBinding2 extends ViewDataBinding {
  @Bindable
  protected UpdateCardRemarkViewModel mViewModel;

  public SimpleViewModelBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
