/*
 * Abstract binding for the cx_stored_panel_summary_title resource that keeps five views as final
 * fields and a bindable StoredTDSummaryViewModel, the same model type the summary item binding
 * uses. Inflate overloads resolve to ViewDataBinding.inflateInternal with
 * R.layout.cx_stored_panel_summary_title, defaulting the component through
 * DataBindingUtil.getDefaultComponent(). bind wraps a view inflated from that layout. Setting the
 * model goes through the abstract setSummaryvm, whose subclass implementation handles any
 * observation and rebind.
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
import com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDSummaryViewModel;

public abstract class CxStoredPanelSummaryTitleBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvCxTextInputFieldNotifyMessage;

  @NonNull
  public final ImageView ivErrorIcon;

  @NonNull
  public final ImageView ivShowMore;

  @NonNull
  public final RelativeLayout rlSummaryTitleContainer;

  @NonNull
  public final CustomTextView tvSelectSolleBex;

  /**
   * Read by getSummaryvm and written by the subclass's setSummaryvm, so the getter returns null
   * until a model has been set.
   */
  @Bindable
  protected StoredTDSummaryViewModel mSummaryvm;

  /**
   * Fields are assigned only from the views passed in; the subclass must find them in the inflated
   * root before this call.
   */
  public CxStoredPanelSummaryTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView ctvCxTextInputFieldNotifyMessage, ImageView ivErrorIcon,
      ImageView ivShowMore, RelativeLayout rlSummaryTitleContainer,
      CustomTextView tvSelectSolleBex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvCxTextInputFieldNotifyMessage = ctvCxTextInputFieldNotifyMessage;
    this.ivErrorIcon = ivErrorIcon;
    this.ivShowMore = ivShowMore;
    this.rlSummaryTitleContainer = rlSummaryTitleContainer;
    this.tvSelectSolleBex = tvSelectSolleBex;
  }

  /**
   * Subclasses implement this; the base class never assigns mSummaryvm itself.
   */
  public abstract void setSummaryvm(@Nullable StoredTDSummaryViewModel summaryvm);

  @Nullable
  public StoredTDSummaryViewModel getSummaryvm() {
    return mSummaryvm;
  }

  @NonNull
  public static CxStoredPanelSummaryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxStoredPanelSummaryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CxStoredPanelSummaryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate variant ends here; with a null root the inflated view is returned unattached.
    return ViewDataBinding.<CxStoredPanelSummaryTitleBinding>inflateInternal(inflater, R.layout.cx_stored_panel_summary_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CxStoredPanelSummaryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CxStoredPanelSummaryTitleBinding>inflateInternal(inflater, R.layout.cx_stored_panel_summary_title, null, false, component);
  }

  public static CxStoredPanelSummaryTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CxStoredPanelSummaryTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated cx_stored_panel_summary_title, since the result is
    // cast to this type.
    return (CxStoredPanelSummaryTitleBinding)bind(component, view, R.layout.cx_stored_panel_summary_title);
  }
}
