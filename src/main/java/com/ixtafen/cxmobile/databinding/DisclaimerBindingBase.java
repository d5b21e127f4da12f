package com.ixtafen.cxmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of SeatSummaryItemBinding: the views it binds and the variables it takes.
 */
public abstract class DisclaimerBindingBase extends ViewDataBinding {

  @Bindable
  protected java.lang.String mDisclaimer;

  protected DisclaimerBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDisclaimer(@Nullable java.lang.String disclaimer);

  @Nullable
  public java.lang.String getDisclaimer() {
    return mDisclaimer;
  }
}
