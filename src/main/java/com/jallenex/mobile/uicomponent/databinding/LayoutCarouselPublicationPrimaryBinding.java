/*
 * Declares the binding for the carousel publication layout. It exposes the RecyclerView and header
 * text view, holds a CarouselPublicationPrimaryViewModel for a concrete subclass to bind, and
 * offers static inflate and bind factories. Every factory ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.layout_carousel_publication_primary; the overloads without a component
 * pass DataBindingUtil's default component.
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

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;
import com.jallenex.mobile.uicomponent.soltafen.viewmodel.CarouselPublicationPrimaryViewModel;

public abstract class LayoutCarouselPublicationPrimaryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPublications;

  @NonNull
  public final CustomTextView tvCarouselPubHeader;

  @Bindable
  protected CarouselPublicationPrimaryViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass listens to; both
   * views must already be found and passed in.
   */
  public LayoutCarouselPublicationPrimaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvPublications, CustomTextView tvCarouselPubHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPublications = rvPublications;
    this.tvCarouselPubHeader = tvCarouselPubHeader;
  }

  public abstract void setViewModel(@Nullable CarouselPublicationPrimaryViewModel viewModel);

  @Nullable
  public CarouselPublicationPrimaryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutCarouselPublicationPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCarouselPublicationPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCarouselPublicationPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; when attachToRoot is true the
    // inflated view is added to root.
    return ViewDataBinding.<LayoutCarouselPublicationPrimaryBinding>inflateInternal(inflater, R.layout.layout_carousel_publication_primary, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCarouselPublicationPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is returned unattached.
    return ViewDataBinding.<LayoutCarouselPublicationPrimaryBinding>inflateInternal(inflater, R.layout.layout_carousel_publication_primary, null, false, component);
  }

  public static LayoutCarouselPublicationPrimaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCarouselPublicationPrimaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from layout_carousel_publication_primary, since the result is cast to
    // this binding type.
    return (LayoutCarouselPublicationPrimaryBinding)bind(component, view, R.layout.layout_carousel_publication_primary);
  }
}
