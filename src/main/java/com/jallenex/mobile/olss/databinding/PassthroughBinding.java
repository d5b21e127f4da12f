/*
 * A ViewDataBinding with no view fields or variables; its constructor only forwards its three
 * arguments to the superclass.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PassthroughBinding extends ViewDataBinding {
  public PassthroughBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
