/*
 * Abstract binding that holds the five views of the cx_stored_panel_layout resource as final
 * fields and offers static factories for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.cx_stored_panel_layout, using
 * DataBindingUtil.getDefaultComponent() when no component is given. bind attaches to a view
 * already inflated from that layout. The constructor only stores the views it is handed, so a
 * subclass must locate them first, as CxStoredPanelLayoutBindingImpl does through mapBindings.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;

public abstract class CxStoredPanelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvReminderMessage;

  @NonNull
  public final ImageView ivReminderIcon;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RelativeLayout rlReminderContainer;

  @NonNull
  public final RecyclerView rvPanelList;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the implementation
   * in this package passes zero because the layout declares no variables.
   */
  public CxStoredPanelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvReminderMessage, ImageView ivReminderIcon, LinearLayout llContainer,
      RelativeLayout rlReminderContainer, RecyclerView rvPanelList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvReminderMessage = ctvReminderMessage;
    this.ivReminderIcon = ivReminderIcon;
    this.llContainer = llContainer;
    this.rlReminderContainer = rlReminderContainer;
    this.rvPanelList = rvPanelList;
  }

  @NonNull
  public static CxStoredPanelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxStoredPanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CxStoredPanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate variant reaches this call; attachToRoot only takes effect when root is
    // non-null.
    return ViewDataBinding.<CxStoredPanelLayoutBinding>inflateInternal(inflater, R.layout.cx_stored_panel_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CxStoredPanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CxStoredPanelLayoutBinding>inflateInternal(inflater, R.layout.cx_stored_panel_layout, null, false, component);
  }

  public static CxStoredPanelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CxStoredPanelLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated cx_stored_panel_layout, because the cast assumes
    // the binding returned for it is this type.
    return (CxStoredPanelLayoutBinding)bind(component, view, R.layout.cx_stored_panel_layout);
  }
}
