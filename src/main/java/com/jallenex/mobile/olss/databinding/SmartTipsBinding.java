/*
 * Holds a smart-tips bar (a RelativeLayout with an icon and a content text view) and a bindable
 * String tip. The constructor assigns the views once. setSmartTips, implemented by a subclass,
 * supplies the text, and getSmartTips returns the stored value, which is null until it is set.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class SmartTipsBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvContent;

  @NonNull
  public final ImageView icnSmartTips;

  @NonNull
  public final RelativeLayout rlSmartTipsBar;

  @Bindable
  protected String mSmartTips;

  public SmartTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvContent, ImageView icnSmartTips, RelativeLayout rlSmartTipsBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvContent = ctvContent;
    this.icnSmartTips = icnSmartTips;
    this.rlSmartTipsBar = rlSmartTipsBar;
  }

  public abstract void setSmartTips(String smartTips);

  @androidx.annotation.Nullable
  public String getSmartTips() {
      return mSmartTips;
  }
}
