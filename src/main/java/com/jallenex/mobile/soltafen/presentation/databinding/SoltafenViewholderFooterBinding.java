package com.jallenex.mobile.soltafen.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.soltafen.presentation.R;
import com.jallenex.mobile.soltafen.presentation.viewModel.SoltaFenFooterViewModel;

/**
 * Binding base for soltafen_viewholder_footer, the footer row bound to SoltaFenFooterViewModel.
 */
public abstract class SoltafenViewholderFooterBinding extends ViewDataBinding {
  @Bindable
  protected SoltaFenFooterViewModel mViewModel;

  protected SoltafenViewholderFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SoltaFenFooterViewModel viewModel);

  @Nullable
  public SoltaFenFooterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SoltafenViewholderFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SoltafenViewholderFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SoltafenViewholderFooterBinding>inflateInternal(inflater, R.layout.soltafen_viewholder_footer, root, attachToRoot, component);
  }

  @NonNull
  public static SoltafenViewholderFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SoltafenViewholderFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SoltafenViewholderFooterBinding>inflateInternal(inflater, R.layout.soltafen_viewholder_footer, null, false, component);
  }

  public static SoltafenViewholderFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SoltafenViewholderFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (SoltafenViewholderFooterBinding)bind(component, view, R.layout.soltafen_viewholder_footer);
  }
}
