/*
 * Declares the typed binding for payment_layout_reminder_item: a CXRemarkPanel inside a
 * FrameLayout, plus a ReminderItemViewModel that a concrete subclass binds. Callers obtain it
 * through inflate, which creates the layout, or bind, which wraps an existing root view; the
 * default-component overloads forward to the component overloads, which all resolve
 * R.layout.payment_layout_reminder_item.
 */
package com.jallenex.mobile.payment.databinding;

import com.jallenex.mobile.payment.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.payment.viewModel.ReminderItemViewModel;
import com.jallenex.mobile.uicomponent.CXRemarkPanel;

/**
 * Abstract, so instances come only from the static inflate and bind methods.
 */
public abstract class PaymentLayoutReminderItemBinding extends ViewDataBinding {
  @NonNull
  public final CXRemarkPanel crpReminderPanel;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Stored by the subclass's setViewModel and returned by getViewModel; null until set.
   */
  @Bindable
  protected ReminderItemViewModel mViewModel;

  /**
   * The views must be passed in this order, because each is assigned to the field of the same
   * name.
   */
  public PaymentLayoutReminderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CXRemarkPanel crpReminderPanel, FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crpReminderPanel = crpReminderPanel;
    this.flContainer = flContainer;
  }

  /**
   * Passing null detaches the model from the views.
   */
  public abstract void setViewModel(@Nullable ReminderItemViewModel viewModel);

  @Nullable
  public ReminderItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PaymentLayoutReminderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PaymentLayoutReminderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaymentLayoutReminderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is added to root only when attachToRoot is true.
    return ViewDataBinding.<PaymentLayoutReminderItemBinding>inflateInternal(inflater, R.layout.payment_layout_reminder_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PaymentLayoutReminderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must attach the returned root view.
    return ViewDataBinding.<PaymentLayoutReminderItemBinding>inflateInternal(inflater, R.layout.payment_layout_reminder_item, null, false, component);
  }

  public static PaymentLayoutReminderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentLayoutReminderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of payment_layout_reminder_item.
    return (PaymentLayoutReminderItemBinding)bind(component, view, R.layout.payment_layout_reminder_item);
  }
}
