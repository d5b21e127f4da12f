/*
 * Abstract data-binding holder for a layout containing a ComposeView and a RelativeLayout. The
 * constructor passes the binding component, root and local field count to ViewDataBinding and
 * keeps both views as non-null final references.
 */
package com.jallenex.cxmobile.lrp_profile_aos.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final RelativeLayout rlLoadingHolder;

  public ComposeLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, RelativeLayout rlLoadingHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.rlLoadingHolder = rlLoadingHolder;
  }
}
