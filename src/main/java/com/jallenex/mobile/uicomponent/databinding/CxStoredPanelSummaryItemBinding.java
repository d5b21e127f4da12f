/*
 * Abstract binding for the cx_stored_panel_summary_item resource that holds seven views as final
 * fields plus a bindable StoredTDSummaryViewModel in mSummaryvm, and offers static factories.
 * Inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.cx_stored_panel_summary_item, using the default component when none is passed. bind
 * attaches to an existing view of that layout. Storing the model is left to the abstract
 * setSummaryvm, which CxStoredPanelSummaryItemBindingImpl implements by registering an observer
 * and scheduling a rebind.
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

public abstract class CxStoredPanelSummaryItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView cetCxTextInputFieldEditText;

  @NonNull
  public final CustomTextView ctvCxTextInputFieldRemark;

  @NonNull
  public final CustomTextView ctvCxTextInputFieldTitle;

  @NonNull
  public final ImageView ivImageSolleBexInBookingIcon;

  @NonNull
  public final RelativeLayout llCxTextInputFieldInputArea;

  @NonNull
  public final RelativeLayout rlSummaryLocaleIcon;

  @NonNull
  public final CustomTextView tvLocale;

  /**
   * Written only by the subclass's setSummaryvm; assigning it directly would skip observer
   * registration and the rebind, leaving the views stale.
   */
  @Bindable
  protected StoredTDSummaryViewModel mSummaryvm;

  /**
   * The views arrive already located; _localFieldCount is four in the implementation, one
   * observable slot each for the model, its StoredTDCommonInfo and that object's two
   * ObservableFields.
   */
  public CxStoredPanelSummaryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView cetCxTextInputFieldEditText,
      CustomTextView ctvCxTextInputFieldRemark, CustomTextView ctvCxTextInputFieldTitle,
      ImageView ivImageSolleBexInBookingIcon, RelativeLayout llCxTextInputFieldInputArea,
      RelativeLayout rlSummaryLocaleIcon, CustomTextView tvLocale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cetCxTextInputFieldEditText = cetCxTextInputFieldEditText;
    this.ctvCxTextInputFieldRemark = ctvCxTextInputFieldRemark;
    this.ctvCxTextInputFieldTitle = ctvCxTextInputFieldTitle;
    this.ivImageSolleBexInBookingIcon = ivImageSolleBexInBookingIcon;
    this.llCxTextInputFieldInputArea = llCxTextInputFieldInputArea;
    this.rlSummaryLocaleIcon = rlSummaryLocaleIcon;
    this.tvLocale = tvLocale;
  }

  /**
   * A null model is allowed: the implementation then shows null texts, hides title and remark, and
   * treats the category as 0.
   */
  public abstract void setSummaryvm(@Nullable StoredTDSummaryViewModel summaryvm);

  @Nullable
  public StoredTDSummaryViewModel getSummaryvm() {
    return mSummaryvm;
  }

  @NonNull
  public static CxStoredPanelSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxStoredPanelSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CxStoredPanelSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate variant reaches this call; attachToRoot only takes effect when root is
    // non-null.
    return ViewDataBinding.<CxStoredPanelSummaryItemBinding>inflateInternal(inflater, R.layout.cx_stored_panel_summary_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CxStoredPanelSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CxStoredPanelSummaryItemBinding>inflateInternal(inflater, R.layout.cx_stored_panel_summary_item, null, false, component);
  }

  public static CxStoredPanelSummaryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CxStoredPanelSummaryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated cx_stored_panel_summary_item, since the result is
    // cast to this type.
    return (CxStoredPanelSummaryItemBinding)bind(component, view, R.layout.cx_stored_panel_summary_item);
  }
}
