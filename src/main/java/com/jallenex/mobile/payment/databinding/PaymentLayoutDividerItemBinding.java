/*
 * Declares the typed binding for the divider list-item layout. It exposes the container
 * FrameLayout and the divider View from that layout, and keeps the DividerItemViewModel in a
 * bindable field. Its static factories inflate or bind payment_layout_divider_item, either with
 * the caller's binding component or with DataBindingUtil's default one. Writing model values into
 * the views is left to subclasses, such as PaymentLayoutDividerItemBindingImpl, through the
 * abstract setViewModel.
 */
package com.jallenex.mobile.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.payment.R;
import com.jallenex.mobile.payment.viewModel.DividerItemViewModel;

public abstract class PaymentLayoutDividerItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flDividerContainer;

  @NonNull
  public final View vDivider;

  /**
   * Stays null until setViewModel stores a model, and getViewModel returns it as is.
   */
  @Bindable
  protected DividerItemViewModel mViewModel;

  /**
   * The view arguments must be the views already found in the inflated layout. _localFieldCount is
   * how many observable fields the subclass tracks, and PaymentLayoutDividerItemBindingImpl passes
   * 1.
   */
  public PaymentLayoutDividerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flDividerContainer, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flDividerContainer = flDividerContainer;
    this.vDivider = vDivider;
  }

  public abstract void setViewModel(@Nullable DividerItemViewModel viewModel);

  @Nullable
  public DividerItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * These overloads fill in DataBindingUtil's default component and then defer to the
   * component-taking versions below.
   */
  @NonNull
  public static PaymentLayoutDividerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PaymentLayoutDividerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentLayoutDividerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is not attached, and no parent
    // layout params are generated for its root.
    return ViewDataBinding.<PaymentLayoutDividerItemBinding>inflateInternal(inflater, R.layout.payment_layout_divider_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static PaymentLayoutDividerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentLayoutDividerItemBinding>inflateInternal(inflater, R.layout.payment_layout_divider_item, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static PaymentLayoutDividerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentLayoutDividerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's layout being payment_layout_divider_item, which is the layout
    // id handed to bind.
    return (PaymentLayoutDividerItemBinding)bind(component, view, R.layout.payment_layout_divider_item);
  }
}
