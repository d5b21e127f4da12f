/*
 * Holds a message text view and an icon image view with no bindable variables, so both are filled
 * by code through these final fields, which are set once at construction.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class MessageIconBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvMessage;

  @NonNull
  public final ImageView ivIcon;

  public MessageIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvMessage, ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvMessage = ctvMessage;
    this.ivIcon = ivIcon;
  }
}
