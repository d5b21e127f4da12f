/*
 * Holds only a bindable PassengerDetailGuidelineItemModel field and forwards the root view and
 * local field count to ViewDataBinding. It declares no view fields and no setter.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.dataModel.passengerDetail.PassengerDetailGuidelineItemModel;

public abstract class PassengerDetailGuidelineBinding extends ViewDataBinding {
  @Bindable
  protected PassengerDetailGuidelineItemModel mGuideline;

  public PassengerDetailGuidelineBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
