/*
 * Declares the typed binding for the header label list-item layout. It exposes the CustomTextView
 * title and keeps the HeaderLabelItemViewModel in a bindable field. Its static factories inflate
 * or bind payment_layout_header_label_item with either the caller's component or DataBindingUtil's
 * default one. Pushing model values into the views is left to subclasses, such as
 * PaymentLayoutHeaderLabelItemBindingImpl, through the abstract setViewModel.
 */
package com.jallenex.mobile.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.payment.R;
import com.jallenex.mobile.payment.viewModel.HeaderLabelItemViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class PaymentLayoutHeaderLabelItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvAcceptTCTitle;

  /**
   * Stays null until setViewModel stores a model, and getViewModel returns it as is.
   */
  @Bindable
  protected HeaderLabelItemViewModel mViewModel;

  /**
   * ctvAcceptTCTitle must be the text view already found in the inflated layout. _localFieldCount
   * is the number of observed fields, and PaymentLayoutHeaderLabelItemBindingImpl passes 2.
   */
  public PaymentLayoutHeaderLabelItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView ctvAcceptTCTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvAcceptTCTitle = ctvAcceptTCTitle;
  }

  public abstract void setViewModel(@Nullable HeaderLabelItemViewModel viewModel);

  @Nullable
  public HeaderLabelItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * These overloads fill in DataBindingUtil's default component and then defer to the
   * component-taking versions below.
   */
  @NonNull
  public static PaymentLayoutHeaderLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PaymentLayoutHeaderLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentLayoutHeaderLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is returned unattached and no parent
    // layout params are generated for its root.
    return ViewDataBinding.<PaymentLayoutHeaderLabelItemBinding>inflateInternal(inflater, R.layout.payment_layout_header_label_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static PaymentLayoutHeaderLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentLayoutHeaderLabelItemBinding>inflateInternal(inflater, R.layout.payment_layout_header_label_item, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one.
   */
  public static PaymentLayoutHeaderLabelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentLayoutHeaderLabelItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view's layout being payment_layout_header_label_item, which is the
    // layout id passed to bind.
    return (PaymentLayoutHeaderLabelItemBinding)bind(component, view, R.layout.payment_layout_header_label_item);
  }
}
