/*
 * Declares the no-network screen's retry button, its included status-bar header and its two text
 * views, plus static factories for the activity_no_network_connection layout. The one- and
 * three-argument entry points only pass DataBindingUtil's default component down to the deprecated
 * overloads. Those overloads hand the layout id to ViewDataBinding.inflateInternal or to bind. The
 * subclass fills the fields and sets the retry label.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;

public abstract class ActivityNoNetworkConnectionBinding extends ViewDataBinding {
  @NonNull
  public final CXCtaButton ctaRetry;

  @NonNull
  public final StatusBarBinding noNetworkHeader;

  @NonNull
  public final CustomTextView tvNoNetworkHeader;

  @NonNull
  public final CustomTextView tvNoNetworkMessage;

  public ActivityNoNetworkConnectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CXCtaButton ctaRetry, StatusBarBinding noNetworkHeader,
      CustomTextView tvNoNetworkHeader, CustomTextView tvNoNetworkMessage) {
    // _localFieldCount is the number of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctaRetry = ctaRetry;
    this.noNetworkHeader = noNetworkHeader;
    this.tvNoNetworkHeader = tvNoNetworkHeader;
    this.tvNoNetworkMessage = tvNoNetworkMessage;
  }

  @NonNull
  public static ActivityNoNetworkConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNoNetworkConnectionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot only takes effect when root is non-null. With a null root the layout comes back
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNoNetworkConnectionBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityNoNetworkConnectionBinding>inflateInternal(inflater, R.layout.activity_no_network_connection, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNoNetworkConnectionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityNoNetworkConnectionBinding>inflateInternal(inflater, R.layout.activity_no_network_connection, root, attachToRoot, component);
  }

  public static ActivityNoNetworkConnectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoNetworkConnectionBinding bind(@NonNull View view, Object component) {
    // The cast assumes the view was inflated from activity_no_network_connection.
    return (ActivityNoNetworkConnectionBinding)bind(component, view, R.layout.activity_no_network_connection);
  }
}
