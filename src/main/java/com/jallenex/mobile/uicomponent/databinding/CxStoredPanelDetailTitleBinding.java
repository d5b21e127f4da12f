/*
 * Declares the typed binding for the cx_stored_panel_detail_title layout. It exposes seven views,
 * including the title, the edit text, the locale text and icons, and holds a bindable
 * StoredTDDetailViewModel under the name detailtitlevm. setDetailtitlevm is abstract;
 * CxStoredPanelDetailTitleBindingImpl in this package implements it and does the view updates. The
 * static inflate and bind helpers are the entry points. Those without a component use
 * DataBindingUtil.getDefaultComponent(), and all of them pass this layout to ViewDataBinding.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;
import com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDDetailViewModel;

public abstract class CxStoredPanelDetailTitleBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView cetCxTextInputFieldEditText;

  @NonNull
  public final CustomTextView ctvCxTextInputFieldTitle;

  @NonNull
  public final ImageView ivImageSolleBexInBookingIcon;

  @NonNull
  public final ImageView ivShowLess;

  @NonNull
  public final RelativeLayout llCxTextInputFieldInputArea;

  @NonNull
  public final RelativeLayout rlDetailLocaleIcon;

  @NonNull
  public final CustomTextView tvLocale;

  /**
   * Read back by getDetailtitlevm; null until a concrete setDetailtitlevm stores a model here.
   */
  @Bindable
  protected StoredTDDetailViewModel mDetailtitlevm;

  /**
   * Takes the views in the order the impl casts them out of its bindings array, then forwards the
   * local observable field count (6 in the impl) to ViewDataBinding.
   */
  public CxStoredPanelDetailTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView cetCxTextInputFieldEditText,
      CustomTextView ctvCxTextInputFieldTitle, ImageView ivImageSolleBexInBookingIcon,
      ImageView ivShowLess, RelativeLayout llCxTextInputFieldInputArea,
      RelativeLayout rlDetailLocaleIcon, CustomTextView tvLocale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cetCxTextInputFieldEditText = cetCxTextInputFieldEditText;
    this.ctvCxTextInputFieldTitle = ctvCxTextInputFieldTitle;
    this.ivImageSolleBexInBookingIcon = ivImageSolleBexInBookingIcon;
    this.ivShowLess = ivShowLess;
    this.llCxTextInputFieldInputArea = llCxTextInputFieldInputArea;
    this.rlDetailLocaleIcon = rlDetailLocaleIcon;
    this.tvLocale = tvLocale;
  }

  /**
   * The impl assigns mDetailtitlevm, registers the model as local field 3, marks it dirty and
   * schedules a rebind, so the views change on the next pass, not during this call.
   */
  public abstract void setDetailtitlevm(@Nullable StoredTDDetailViewModel detailtitlevm);

  @Nullable
  public StoredTDDetailViewModel getDetailtitlevm() {
    return mDetailtitlevm;
  }

  @NonNull
  public static CxStoredPanelDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxStoredPanelDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CxStoredPanelDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates cx_stored_panel_detail_title through inflateInternal; when attachToRoot is true the
    // new views are added to root.
    return ViewDataBinding.<CxStoredPanelDetailTitleBinding>inflateInternal(inflater, R.layout.cx_stored_panel_detail_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CxStoredPanelDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CxStoredPanelDetailTitleBinding>inflateInternal(inflater, R.layout.cx_stored_panel_detail_title, null, false, component);
  }

  /**
   * Binds an existing view inflated from cx_stored_panel_detail_title; the cast below assumes the
   * view's binding is this type.
   */
  public static CxStoredPanelDetailTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CxStoredPanelDetailTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CxStoredPanelDetailTitleBinding)bind(component, view, R.layout.cx_stored_panel_detail_title);
  }
}
