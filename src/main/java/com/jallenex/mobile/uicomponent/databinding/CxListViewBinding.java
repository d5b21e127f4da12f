/*
 * Declares the typed handle on the list-view layout: a LinearLayout container and a RecyclerView
 * set once in the constructor, plus a bindable view-model variable whose setter the subclass
 * provides. Instances come from the inflate overloads, which load R.layout.cx_list_view, or from
 * bind on a view that is already inflated. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones.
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

import com.jallenex.mobile.uicomponent.R;
import com.jallenex.mobile.uicomponent.cxListView.CxListViewItemViewModel;

public abstract class CxListViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rvItemContainer;

  @NonNull
  public final RecyclerView rvListViewContent;

  /**
   * The view model last given to setViewModel, null until then.
   */
  @Bindable
  protected CxListViewItemViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
   */
  public CxListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rvItemContainer, RecyclerView rvListViewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvItemContainer = rvItemContainer;
    this.rvListViewContent = rvListViewContent;
  }

  public abstract void setViewModel(@Nullable CxListViewItemViewModel viewModel);

  @Nullable
  public CxListViewItemViewModel getViewModel() {
    // Returns null if no view model has been set.
    return mViewModel;
  }

  @NonNull
  public static CxListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the null-root overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CxListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the new view is added to root. The binding wraps
    // the layout's own root either way.
    return ViewDataBinding.<CxListViewBinding>inflateInternal(inflater, R.layout.cx_list_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CxListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CxListViewBinding>inflateInternal(inflater, R.layout.cx_list_view, null, false, component);
  }

  public static CxListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CxListViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects the binding class, and the cast relies on that class being a
    // CxListViewBinding.
    return (CxListViewBinding)bind(component, view, R.layout.cx_list_view);
  }
}
