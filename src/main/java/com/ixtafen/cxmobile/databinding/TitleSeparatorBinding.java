/*
 * Base binding for a title with a separator line beneath it. It stores the title text view and the
 * separator view handed in by a subclass constructor and declares no bindable variables.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class TitleSeparatorBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctTitle;

  /**
   * A plain View, so only generic View calls such as visibility changes apply to the separator.
   */
  @NonNull
  public final View viewSeparator;

  public TitleSeparatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctTitle, View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctTitle = ctTitle;
    this.viewSeparator = viewSeparator;
  }
}
