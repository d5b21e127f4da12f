/*
 * Declares the typed binding for a payment label list-item layout. It exposes the CustomTextView
 * content view and keeps the PaymentLabelItemViewModel in a bindable field. Its static factories
 * inflate or bind payment_layout_label_item with the caller's component or DataBindingUtil's
 * default one. Applying model values is left to subclasses, such as
 * PaymentLayoutLabelItemBindingImpl, through the abstract setViewModel.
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
import com.jallenex.mobile.payment.viewModel.PaymentLabelItemViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class PaymentLayoutLabelItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvContent;

  /**
   * Stays null until setViewModel stores a model, and getViewModel returns it as is.
   */
  @Bindable
  protected PaymentLabelItemViewModel mViewModel;

  /**
   * ctvContent must be the text view already found in the inflated layout. _localFieldCount is the
   * number of observed fields, and PaymentLayoutLabelItemBindingImpl passes 4.
   */
  public PaymentLayoutLabelItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView ctvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvContent = ctvContent;
  }

  public abstract void setViewModel(@Nullable PaymentLabelItemViewModel viewModel);

  @Nullable
  public PaymentLabelItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * These overloads fill in DataBindingUtil's default component and then defer to the
   * component-taking versions below.
   */
  @NonNull
  public static PaymentLayoutLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PaymentLayoutLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentLayoutLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is returned unattached and no parent
    // layout params are generated for its root.
    return ViewDataBinding.<PaymentLayoutLabelItemBinding>inflateInternal(inflater, R.layout.payment_layout_label_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static PaymentLayoutLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentLayoutLabelItemBinding>inflateInternal(inflater, R.layout.payment_layout_label_item, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one.
   */
  public static PaymentLayoutLabelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentLayoutLabelItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view's layout being payment_layout_label_item, which is the layout id
    // passed to bind.
    return (PaymentLayoutLabelItemBinding)bind(component, view, R.layout.payment_layout_label_item);
  }
}
