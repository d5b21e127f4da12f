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
import com.jallenex.mobile.payment.viewModel.SecurityCodeTipsViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * Binding base for payment_activity_store_card_intro, the saved card popup: its title and the
 * close label, both from SecurityCodeTipsViewModel.
 */
public abstract class PaymentActivityStoreCardIntroBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvStoreCardTitle;

  @NonNull
  public final CustomTextView ctvStoreCardClose;

  @Bindable
  protected SecurityCodeTipsViewModel mViewModel;

  protected PaymentActivityStoreCardIntroBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView ctvStoreCardTitle, CustomTextView ctvStoreCardClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvStoreCardTitle = ctvStoreCardTitle;
    this.ctvStoreCardClose = ctvStoreCardClose;
  }

  public abstract void setViewModel(@Nullable SecurityCodeTipsViewModel viewModel);

  @Nullable
  public SecurityCodeTipsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PaymentActivityStoreCardIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentActivityStoreCardIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentActivityStoreCardIntroBinding>inflateInternal(inflater, R.layout.payment_activity_store_card_intro, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentActivityStoreCardIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentActivityStoreCardIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PaymentActivityStoreCardIntroBinding>inflateInternal(inflater, R.layout.payment_activity_store_card_intro, null, false, component);
  }

  public static PaymentActivityStoreCardIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentActivityStoreCardIntroBinding bind(@NonNull View view, @Nullable Object component) {
    return (PaymentActivityStoreCardIntroBinding)bind(component, view, R.layout.payment_activity_store_card_intro);
  }
}
