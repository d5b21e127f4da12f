/*
 * Abstract binding that holds the disclaimer container and its title and content text views, so
 * callers can fill or hide the disclaimer directly.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class DisclaimerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvDisclaimerContent;

  @NonNull
  public final CustomTextView ctvDisclaimerTitle;

  @NonNull
  public final LinearLayout llDisclaimerContainer;

  public DisclaimerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvDisclaimerContent, CustomTextView ctvDisclaimerTitle,
      LinearLayout llDisclaimerContainer) {
    // Passes the component, root and count of observable slots to ViewDataBinding before storing
    // the three views found in the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvDisclaimerContent = ctvDisclaimerContent;
    this.ctvDisclaimerTitle = ctvDisclaimerTitle;
    this.llDisclaimerContainer = llDisclaimerContainer;
  }
}
