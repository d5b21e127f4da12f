/*
 * Declares the action-sheet content binding: a RecyclerView for the sheet's entries plus a
 * bindable view model of type CxActionSheetDataItemViewModel. The subclass decides what
 * setViewModel does, and getViewModel returns whatever is stored in mViewModel. The inflate and
 * bind entry points all go through the cx_action_sheet_content layout. When no component is given,
 * they use DataBindingUtil's default one.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.uicomponent.R;
import com.jallenex.mobile.uicomponent.cxActionSheet.CxActionSheetDataItemViewModel;

public abstract class CxActionSheetContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvActionSheetContent;

  @Bindable
  protected CxActionSheetDataItemViewModel mViewModel;

  public CxActionSheetContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvActionSheetContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvActionSheetContent = rvActionSheetContent;
  }

  /**
   * Also reached through setVariable with the viewModel id, so both paths write the same field.
   */
  public abstract void setViewModel(
      @Nullable CxActionSheetDataItemViewModel viewModel);

  @Nullable
  public CxActionSheetDataItemViewModel getViewModel() {
    // Returns the stored reference as it is; null until setViewModel is called.
    return mViewModel;
  }

  @NonNull
  public static CxActionSheetContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxActionSheetContentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CxActionSheetContentBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null root with false returns the inflated layout root, not attached to any parent.
    return ViewDataBinding.<CxActionSheetContentBinding>inflateInternal(inflater, R.layout.cx_action_sheet_content, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CxActionSheetContentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CxActionSheetContentBinding>inflateInternal(inflater, R.layout.cx_action_sheet_content, root, attachToRoot, component);
  }

  public static CxActionSheetContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CxActionSheetContentBinding bind(@NonNull View view, Object component) {
    // The cast only holds for a view inflated from cx_action_sheet_content.
    return (CxActionSheetContentBinding)bind(component, view, R.layout.cx_action_sheet_content);
  }
}
