/*
 * Declares the data-binding contract for the item_list_view_content layout. It exposes the
 * container and arrow views and holds one bindable CxListViewItemViewModel. Each static inflate
 * and bind factory passes that layout id to ViewDataBinding and fills in the default binding
 * component when the caller gives none. Because the class is abstract, the object they return is a
 * concrete subclass that implements setViewModel.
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

import com.jallenex.mobile.uicomponent.R;
import com.jallenex.mobile.uicomponent.cxListView.CxListViewItemViewModel;

public abstract class ItemListViewContentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout ctvItemViewContainer;

  @NonNull
  public final ImageView imvItemArrow;

  /**
   * Holds the last view model passed to setViewModel; it is null until one is set, and
   * getViewModel returns it as stored.
   */
  @Bindable
  protected CxListViewItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the two views are
   * already found in the inflated tree and are stored as given.
   */
  public ItemListViewContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout ctvItemViewContainer, ImageView imvItemArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvItemViewContainer = ctvItemViewContainer;
    this.imvItemArrow = imvItemArrow;
  }

  public abstract void setViewModel(@Nullable CxListViewItemViewModel viewModel);

  @Nullable
  public CxListViewItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemListViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default component; when attachToRoot is true the
    // inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemListViewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListViewContentBinding>inflateInternal(inflater, R.layout.item_list_view_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemListViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so no parent supplies layout params for the root
    // view.
    return ViewDataBinding.<ItemListViewContentBinding>inflateInternal(inflater, R.layout.item_list_view_content, null, false, component);
  }

  public static ItemListViewContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListViewContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_list_view_content; the cast assumes the binding found for
    // it is this type.
    return (ItemListViewContentBinding)bind(component, view, R.layout.item_list_view_content);
  }
}
