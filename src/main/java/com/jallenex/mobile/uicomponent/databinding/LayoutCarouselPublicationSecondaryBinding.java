/*
 * Base type for the secondary carousel layout binding: it holds the RecyclerView reference and the
 * @Bindable view model, and offers static inflate and bind entry points. Every inflate overload
 * ends in inflateInternal with R.layout.layout_carousel_publication_secondary. bind wraps an
 * existing view of that layout, and the subclass supplies setViewModel and the rebind logic.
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
import com.jallenex.mobile.uicomponent.soltafen.viewmodel.CarouselPublicationSecondaryViewModel;

public abstract class LayoutCarouselPublicationSecondaryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPublications;

  @Bindable
  protected CarouselPublicationSecondaryViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The RecyclerView is
   * located by the subclass before this constructor is called.
   */
  public LayoutCarouselPublicationSecondaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvPublications) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPublications = rvPublications;
  }

  /**
   * Left abstract because setting the model must also mark dirty bits and schedule a rebind in the
   * subclass.
   */
  public abstract void setViewModel(@Nullable CarouselPublicationSecondaryViewModel viewModel);

  @Nullable
  public CarouselPublicationSecondaryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutCarouselPublicationSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCarouselPublicationSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCarouselPublicationSecondaryBinding>inflateInternal(inflater, R.layout.layout_carousel_publication_secondary, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCarouselPublicationSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCarouselPublicationSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCarouselPublicationSecondaryBinding>inflateInternal(inflater, R.layout.layout_carousel_publication_secondary, null, false, component);
  }

  public static LayoutCarouselPublicationSecondaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCarouselPublicationSecondaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast, so the view must come from this layout for the cast to hold.
    return (LayoutCarouselPublicationSecondaryBinding)bind(component, view, R.layout.layout_carousel_publication_secondary);
  }
}
