/*
 * Exposes the one Compose host view of the activity_cx_native_content_page layout and the static
 * ways to create it. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id. The shorter overloads only fill in DataBindingUtil's default component. bind wraps a
 * view that is already inflated. The subclass keeps the dirty-flag bookkeeping and supplies the
 * view that fills the field.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.R;

public abstract class ActivityCxNativeContentPageBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView rootComposeView;

  public ActivityCxNativeContentPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView rootComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootComposeView = rootComposeView;
  }

  @NonNull
  public static ActivityCxNativeContentPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout comes back detached, and its root layout params are not
    // generated from any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCxNativeContentPageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCxNativeContentPageBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Passing null with false returns the inflated root itself rather than a parent.
    return ViewDataBinding.<ActivityCxNativeContentPageBinding>inflateInternal(inflater, R.layout.activity_cx_native_content_page, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCxNativeContentPageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityCxNativeContentPageBinding>inflateInternal(inflater, R.layout.activity_cx_native_content_page, root, attachToRoot, component);
  }

  public static ActivityCxNativeContentPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCxNativeContentPageBinding bind(@NonNull View view, Object component) {
    // The cast only holds for a view inflated from activity_cx_native_content_page, since the
    // lookup is keyed by that layout id.
    return (ActivityCxNativeContentPageBinding)bind(component, view, R.layout.activity_cx_native_content_page);
  }
}
