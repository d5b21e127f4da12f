/*
 * Holds the start icon ImageView and the message text view of a layout; it declares no bindable
 * variable.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.ui.CustomTextView;

public abstract class StartIconMessageBinding extends ViewDataBinding{
  @NonNull
  public final ImageView imageViewStartIcon;

  @NonNull
  public final CustomTextView tvMessage;

  /**
   * Both views are assigned once, after the base constructor runs.
   */
  public StartIconMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewStartIcon, CustomTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewStartIcon = imageViewStartIcon;
    this.tvMessage = tvMessage;
  }
}
