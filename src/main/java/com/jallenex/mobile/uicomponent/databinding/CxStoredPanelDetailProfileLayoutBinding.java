/*
 * Declares the typed binding for the cx_stored_panel_detail_profile_layout layout. It keeps final
 * references to seven of that layout's views and a bindable StoredTDDetailViewModel slot, and it
 * leaves setDetailvm abstract for a subclass to supply. Callers get an instance through the static
 * inflate or bind helpers. Every helper ends in ViewDataBinding's inflateInternal or bind with
 * this layout, and the overloads that take no component fill it in from
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;
import com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDDetailViewModel;

public abstract class CxStoredPanelDetailProfileLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerTextContainer;

  @NonNull
  public final ImageView ivDocuments;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlFooterContainer;

  @NonNull
  public final CustomTextView tvHeaderInfo;

  @NonNull
  public final CustomTextView tvHeaderName;

  @NonNull
  public final CustomTextView tvUseNew;

  /**
   * Backing field read by getDetailvm; it stays null unless the concrete setDetailvm assigns it.
   */
  @Bindable
  protected StoredTDDetailViewModel mDetailvm;

  /**
   * Receives the views the subclass has already looked up, in parameter order. The local
   * observable field count goes unchanged to ViewDataBinding, which sizes its table of change
   * listeners from it.
   */
  public CxStoredPanelDetailProfileLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout headerTextContainer, ImageView ivDocuments,
      ImageView ivIcon, RelativeLayout rlFooterContainer, CustomTextView tvHeaderInfo,
      CustomTextView tvHeaderName, CustomTextView tvUseNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTextContainer = headerTextContainer;
    this.ivDocuments = ivDocuments;
    this.ivIcon = ivIcon;
    this.rlFooterContainer = rlFooterContainer;
    this.tvHeaderInfo = tvHeaderInfo;
    this.tvHeaderName = tvHeaderName;
    this.tvUseNew = tvUseNew;
  }

  public abstract void setDetailvm(@Nullable StoredTDDetailViewModel detailvm);

  @Nullable
  public StoredTDDetailViewModel getDetailvm() {
    return mDetailvm;
  }

  @NonNull
  public static CxStoredPanelDetailProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxStoredPanelDetailProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CxStoredPanelDetailProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the next one; inflateInternal inflates this layout
    // and returns the binding typed as this class.
    return ViewDataBinding.<CxStoredPanelDetailProfileLayoutBinding>inflateInternal(inflater, R.layout.cx_stored_panel_detail_profile_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CxStoredPanelDetailProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CxStoredPanelDetailProfileLayoutBinding>inflateInternal(inflater, R.layout.cx_stored_panel_detail_profile_layout, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from cx_stored_panel_detail_profile_layout; the cast in the
   * next overload assumes the binding created for that view is of this type.
   */
  public static CxStoredPanelDetailProfileLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CxStoredPanelDetailProfileLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CxStoredPanelDetailProfileLayoutBinding)bind(component, view, R.layout.cx_stored_panel_detail_profile_layout);
  }
}
