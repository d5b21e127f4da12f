/*
 * Declares the typed binding for cx_stored_panel_empty_layout, which exposes one FrameLayout,
 * emptySummaryLayout, and has no bindable variable. Instances come from the static inflate and
 * bind helpers. Overloads without a component use DataBindingUtil.getDefaultComponent(), and every
 * path ends in ViewDataBinding's inflateInternal or bind with this layout.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.R;

public abstract class CxStoredPanelEmptyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout emptySummaryLayout;

  /**
   * Stores the FrameLayout the subclass found; _localFieldCount goes unchanged to ViewDataBinding.
   */
  public CxStoredPanelEmptyLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout emptySummaryLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptySummaryLayout = emptySummaryLayout;
  }

  @NonNull
  public static CxStoredPanelEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxStoredPanelEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CxStoredPanelEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CxStoredPanelEmptyLayoutBinding>inflateInternal(inflater, R.layout.cx_stored_panel_empty_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CxStoredPanelEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CxStoredPanelEmptyLayoutBinding>inflateInternal(inflater, R.layout.cx_stored_panel_empty_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from cx_stored_panel_empty_layout; the cast assumes the binding
   * created for it is this type.
   */
  public static CxStoredPanelEmptyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CxStoredPanelEmptyLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CxStoredPanelEmptyLayoutBinding)bind(component, view, R.layout.cx_stored_panel_empty_layout);
  }
}
