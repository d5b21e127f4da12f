/*
 * Abstract binding for a layout with a radio group of Alipay payment choices, exposing a bindable
 * member flag and title for subclasses to bind.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AlipayPaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup rgAlipayPaymentMethod;

  @Bindable
  protected Boolean mIsMember;

  @Bindable
  protected String mTitle;

  public AlipayPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup rgAlipayPaymentMethod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rgAlipayPaymentMethod = rgAlipayPaymentMethod;
  }

    /**
     * Returns the title last stored in mTitle, which stays null until a subclass sets it.
     */
    public String getTitle() {
        return mTitle;
    }
}
