/*
 * Holds the passenger tab layout's message text, two containers and tab RecyclerView, plus a
 * PassengerTabViewModel field. A subclass passes the four views through the constructor, which
 * stores each in a public final field. That subclass also implements setViewModel, the only setter
 * declared here for the protected model field.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.module.olci.viewModel.PassengerTabViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class PassengerTabBinding2 extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvCxPaxTabNotifyMessage;

  @NonNull
  public final LinearLayout llCxPaxTabContainer;

  @NonNull
  public final LinearLayout llCxPaxTabListLayout;

  @NonNull
  public final RecyclerView rvCxPaxTabs;

  @Bindable
  protected PassengerTabViewModel mViewModel;

  public PassengerTabBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvCxPaxTabNotifyMessage, LinearLayout llCxPaxTabContainer,
      LinearLayout llCxPaxTabListLayout, RecyclerView rvCxPaxTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvCxPaxTabNotifyMessage = ctvCxPaxTabNotifyMessage;
    this.llCxPaxTabContainer = llCxPaxTabContainer;
    this.llCxPaxTabListLayout = llCxPaxTabListLayout;
    this.rvCxPaxTabs = rvCxPaxTabs;
  }

  /**
   * Whether a null model clears the message or the tab list depends on the subclass.
   */
  public abstract void setViewModel(@Nullable PassengerTabViewModel viewModel);
}
