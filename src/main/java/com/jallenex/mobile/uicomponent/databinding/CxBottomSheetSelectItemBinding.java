/*
 * Declares the data-binding type for the cx_bottom_sheet_select_item layout: three views and a
 * bindable SelectListItemViewModel slot. The class is abstract, so its inflate and bind methods go
 * through ViewDataBinding, which resolves this layout id to an implementation, and then cast the
 * result back to this type. Callers set the model through setViewModel, which each subclass
 * implements, and read it back with getViewModel.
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

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.SelectListItemViewModel;

public abstract class CxBottomSheetSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView itemText;

  @NonNull
  public final CustomTextView itemTitle;

  @NonNull
  public final View itemTitleDivider;

  /**
   * Read by getViewModel; it stays null until a subclass assigns it, so callers of the getter must
   * handle null.
   */
  @Bindable
  protected SelectListItemViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which sizes its observer tracking from
   * it. The three view references are stored as given.
   */
  public CxBottomSheetSelectItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView itemText, CustomTextView itemTitle,
      View itemTitleDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemText = itemText;
    this.itemTitle = itemTitle;
    this.itemTitleDivider = itemTitleDivider;
  }

  public abstract void setViewModel(@Nullable SelectListItemViewModel viewModel);

  @Nullable
  public SelectListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CxBottomSheetSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, so callers need not pass one. It ends in the
    // parentless inflate, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxBottomSheetSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CxBottomSheetSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, matching the other parentless inflate. The layout id tells
    // inflateInternal which binding to create.
    return ViewDataBinding.inflateInternal(inflater, R.layout.cx_bottom_sheet_select_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CxBottomSheetSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the inflater itself attaches the root to parent, unlike the
    // ViewBinding classes that add it after inflating.
    return ViewDataBinding.inflateInternal(inflater, R.layout.cx_bottom_sheet_select_item, parent, attachToParent, component);
  }

  public static CxBottomSheetSelectItemBinding bind(@NonNull View view) {
    // Delegates to the component-taking overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CxBottomSheetSelectItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the superclass can pick the matching implementation. The result
    // is then cast to this abstract type.
    return (CxBottomSheetSelectItemBinding)bind(component, view, R.layout.cx_bottom_sheet_select_item);
  }
}
