/*
 * Carries one bindable boolean, mIsCompanionBooking, and no view references; the flag is written
 * through the abstract setter and read back through the getter.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CompanionBookingBinding extends ViewDataBinding {
  @Bindable
  protected boolean mIsCompanionBooking;

  public CompanionBookingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIsCompanionBooking(boolean isCompanionBooking);

  @androidx.annotation.Nullable
  public boolean getIsCompanionBooking() {
      return mIsCompanionBooking;
  }
}
