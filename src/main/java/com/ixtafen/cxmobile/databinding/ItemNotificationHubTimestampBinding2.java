/*
 * Base binding for a notification hub timestamp item. It holds a TimestampLabel view model and
 * references no views; subclasses implement setViewModel and decide how the label reaches the
 * layout.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.module.messagecenter.viewmodel.TimestampLabel;

public abstract class ItemNotificationHubTimestampBinding2 extends ViewDataBinding {
  @Bindable
  protected TimestampLabel mViewModel;

  public ItemNotificationHubTimestampBinding2(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable TimestampLabel viewModel);
}
