/*
 * Exposes the container, close button and root of the full-screen popup layout, and inflates that
 * layout into a typed binding. Both inflate overloads end in inflateInternal with
 * layout_full_screen_popup. The result is cast to this type, so the three fields are filled by
 * whichever concrete subclass the library creates for that layout.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

public abstract class FullScreenPopupBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlPopupRoot;

  public FullScreenPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, ImageView ivClose, RelativeLayout rlPopupRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.ivClose = ivClose;
    this.rlPopupRoot = rlPopupRoot;
  }

  @NonNull
  public static FullScreenPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root, as
    // LayoutInflater.inflate does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component; the three-argument
   * overload passes DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static FullScreenPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast succeeds only when the binding made for layout_full_screen_popup is a
    // FullScreenPopupBinding; otherwise it throws ClassCastException.
    return (FullScreenPopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_full_screen_popup, root, attachToRoot, bindingComponent);
  }
}
