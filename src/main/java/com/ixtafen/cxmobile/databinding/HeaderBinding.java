/*
 * Exposes the header's CustomTextView and a bindable title string, and leaves setTitle to a
 * concrete subclass, which is expected to receive the title shown in ctvHeader.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class HeaderBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvHeader;

  @Bindable
  protected String mTitle;

  public HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvHeader = ctvHeader;
  }

  public abstract void setTitle(String title);
}
