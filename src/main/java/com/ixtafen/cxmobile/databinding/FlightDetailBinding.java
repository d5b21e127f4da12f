/*
 * Declares a bindable FlightDetailItem model for a flight detail layout that exposes no view
 * fields, and leaves setModel to a concrete subclass that receives the model.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.module.olci.dataModel.FlightDetailItem;

public abstract class FlightDetailBinding extends ViewDataBinding {
  @Bindable
  protected FlightDetailItem mModel;

  public FlightDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(FlightDetailItem model);
}
