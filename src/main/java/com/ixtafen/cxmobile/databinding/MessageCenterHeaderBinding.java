/*
 * Declares the views of a message center header (back icon, title and divider) and a bindable
 * NotificationsHubViewModel field, which subclasses assign through setMessageCenterModel.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.module.messagecenter.viewmodel.NotificationsHubViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class MessageCenterHeaderBinding extends ViewDataBinding{
  @NonNull
  public final ImageView ivMessageCenterHeaderBackIcon;

  @NonNull
  public final CustomTextView tvMessageCenterHeaderTitle;

  @NonNull
  public final View vMessageCenterHeaderDivider;

  /**
   * Bindable field for the header's subclass binding logic; it may hold null because the setter
   * accepts null.
   */
  @Bindable
  protected NotificationsHubViewModel mMessageCenterModel;

  /**
   * The three views are final and set once here, after the base class has stored the component,
   * root and local field count.
   */
  public MessageCenterHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMessageCenterHeaderBackIcon, CustomTextView tvMessageCenterHeaderTitle,
      View vMessageCenterHeaderDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMessageCenterHeaderBackIcon = ivMessageCenterHeaderBackIcon;
    this.tvMessageCenterHeaderTitle = tvMessageCenterHeaderTitle;
    this.vMessageCenterHeaderDivider = vMessageCenterHeaderDivider;
  }

  public abstract void setMessageCenterModel(@Nullable NotificationsHubViewModel messageCenterModel);
}
