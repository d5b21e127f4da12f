/*
 * Abstract binding with no child view fields; it holds a TextViewModel as its bindable variable
 * and passes its constructor arguments straight to ViewDataBinding.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.TextViewModel;

public abstract class BookingSummaryBinding5 extends ViewDataBinding {
  @Bindable
  protected TextViewModel mViewModel;

  public BookingSummaryBinding5(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
