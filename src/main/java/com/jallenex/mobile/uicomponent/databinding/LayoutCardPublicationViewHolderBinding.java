/*
 * Base type for bindings of layout_card_publication_view_holder: it holds the SimpleDraweeView and
 * the bound CardPublicationViewModel, and offers static inflate and bind entry points. The short
 * overloads fill in DataBindingUtil's default component and delegate to the longer ones, which
 * hand the layout id to ViewDataBinding.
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

public abstract class LayoutCardPublicationViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  /**
   * Returned by getViewModel; null until something assigns it.
   */
  @Bindable
  protected CardPublicationViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass may register.
   */
  public LayoutCardPublicationViewHolderBinding(Object _bindingComponent, View _root,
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
  public static LayoutCardPublicationViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Goes through the two-argument form, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCardPublicationViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardPublicationViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_card_publication_view_holder, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static LayoutCardPublicationViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and unattached, so the root's layout params are not resolved against
    // one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_card_publication_view_holder, null, false, bindingComponent);
  }

  public static LayoutCardPublicationViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardPublicationViewHolderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id decides which binding the library builds for the view; the result is then cast
    // to this type.
    return (LayoutCardPublicationViewHolderBinding)bind(bindingComponent, view, R.layout.layout_card_publication_view_holder);
  }
}
