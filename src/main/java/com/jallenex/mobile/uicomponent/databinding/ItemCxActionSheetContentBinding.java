/*
 * Gives typed access to the item_cx_action_sheet_content layout (a text container, an arrow image
 * and the RelativeLayout holding them) plus the CxActionSheetDataItemViewModel bound to it. Each
 * inflate and bind factory passes this one layout id to ViewDataBinding. The concrete subclass's
 * setViewModel fills mViewModel and schedules the bindings to run.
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
import com.jallenex.mobile.uicomponent.cxActionSheet.CxActionSheetDataItemViewModel;

public abstract class ItemCxActionSheetContentBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvItemViewContainer;

  @NonNull
  public final ImageView imvItemArrow;

  @NonNull
  public final RelativeLayout rvItemContainer;

  /**
   * This is protected so the subclass setter can store it; getViewModel returns it as is and gives
   * null until one is set.
   */
  @Bindable
  protected CxActionSheetDataItemViewModel mViewModel;

  public ItemCxActionSheetContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvItemViewContainer, ImageView imvItemArrow, RelativeLayout rvItemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvItemViewContainer = ctvItemViewContainer;
    this.imvItemArrow = imvItemArrow;
    this.rvItemContainer = rvItemContainer;
  }

  public abstract void setViewModel(@Nullable CxActionSheetDataItemViewModel viewModel);

  @Nullable
  public CxActionSheetDataItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCxActionSheetContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads supply DataBindingUtil's default component and forward to the
    // deprecated ones that take it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCxActionSheetContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCxActionSheetContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false lets the inflater build the item's layout params from
    // that parent without adding the item to it.
    return ViewDataBinding.<ItemCxActionSheetContentBinding>inflateInternal(inflater, R.layout.item_cx_action_sheet_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCxActionSheetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCxActionSheetContentBinding>inflateInternal(inflater, R.layout.item_cx_action_sheet_content, null, false, component);
  }

  public static ItemCxActionSheetContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCxActionSheetContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic bind returns a ViewDataBinding, so the result is cast to this type for the
    // caller.
    return (ItemCxActionSheetContentBinding)bind(component, view, R.layout.item_cx_action_sheet_content);
  }
}
