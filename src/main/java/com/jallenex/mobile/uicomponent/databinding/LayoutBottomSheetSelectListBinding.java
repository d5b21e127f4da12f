/*
 * Declares the data-binding contract for the layout_bottom_sheet_select_list layout: a
 * LinearLayout root, a RecyclerView list and a CXTextField search field, plus one bindable
 * SelectListBottomSheetViewModel. Each inflate and bind factory passes that layout id to
 * ViewDataBinding and fills in the default binding component when the caller omits it. Because the
 * class is abstract, the object returned is a concrete subclass that implements setViewModel.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.uicomponent.CXTextField;
import com.jallenex.mobile.uicomponent.R;
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.SelectListBottomSheetViewModel;

public abstract class LayoutBottomSheetSelectListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commonList;

  @NonNull
  public final LinearLayout rlPopupRoot;

  @NonNull
  public final CXTextField searchTextView;

  /**
   * Set only through setViewModel in a subclass; getViewModel returns null until that happens.
   */
  @Bindable
  protected SelectListBottomSheetViewModel mViewModel;

  /**
   * The view fields are final and set once, from views the subclass has already found in the
   * inflated tree.
   */
  public LayoutBottomSheetSelectListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView commonList, LinearLayout rlPopupRoot,
      CXTextField searchTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonList = commonList;
    this.rlPopupRoot = rlPopupRoot;
    this.searchTextView = searchTextView;
  }

  public abstract void setViewModel(@Nullable SelectListBottomSheetViewModel viewModel);

  @Nullable
  public SelectListBottomSheetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutBottomSheetSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, which is null unless one has been
    // set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBottomSheetSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomSheetSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomSheetSelectListBinding>inflateInternal(inflater, R.layout.layout_bottom_sheet_select_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutBottomSheetSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from one.
    return ViewDataBinding.<LayoutBottomSheetSelectListBinding>inflateInternal(inflater, R.layout.layout_bottom_sheet_select_list, null, false, component);
  }

  public static LayoutBottomSheetSelectListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBottomSheetSelectListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from layout_bottom_sheet_select_list; the cast assumes the binding
    // found for it is this type.
    return (LayoutBottomSheetSelectListBinding)bind(component, view, R.layout.layout_bottom_sheet_select_list);
  }
}
