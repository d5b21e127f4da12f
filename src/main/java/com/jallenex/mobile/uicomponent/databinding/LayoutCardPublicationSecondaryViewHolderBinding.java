/*
 * Declares the data-binding contract for the layout_card_publication_secondary_view_holder layout.
 * It exposes a single SimpleDraweeView and holds one bindable CardPublicationViewModel. The static
 * inflate and bind overloads pass that layout id to ViewDataBinding and use the default binding
 * component unless one is supplied. Because the class is abstract, the object they return is a
 * concrete subclass that implements setViewModel.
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

import com.jallenex.mobile.uicomponent.R;
import com.jallenex.mobile.uicomponent.soltafen.viewmodel.CardPublicationViewModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class LayoutCardPublicationSecondaryViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  /**
   * Stored by setViewModel in the subclass and returned by getViewModel; it is null until set.
   */
  @Bindable
  protected CardPublicationViewModel mViewModel;

  /**
   * _localFieldCount tells the superclass how many observable slots the subclass tracks; the image
   * view is passed in already found.
   */
  public LayoutCardPublicationSecondaryViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView simpleDraweeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.simpleDraweeView = simpleDraweeView;
  }

  public abstract void setViewModel(@Nullable CardPublicationViewModel viewModel);

  @Nullable
  public CardPublicationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutCardPublicationSecondaryViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is also added to root; either way the default
    // component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCardPublicationSecondaryViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardPublicationSecondaryViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCardPublicationSecondaryViewHolderBinding>inflateInternal(inflater, R.layout.layout_card_publication_secondary_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCardPublicationSecondaryViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent, so the root view gets no layout params from one.
    return ViewDataBinding.<LayoutCardPublicationSecondaryViewHolderBinding>inflateInternal(inflater, R.layout.layout_card_publication_secondary_view_holder, null, false, component);
  }

  public static LayoutCardPublicationSecondaryViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardPublicationSecondaryViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must come from this layout; the cast assumes the binding found for it is this type.
    return (LayoutCardPublicationSecondaryViewHolderBinding)bind(component, view, R.layout.layout_card_publication_secondary_view_holder);
  }
}
