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
import com.facebook.drawee.view.SimpleDraweeView;
import com.jallenex.mobile.soltafen.presentation.viewModel.SoltaFenHeaderViewModel;

/**
 * Binding base for soltafen_viewholder_header: the hero image view, the header view model and the banner visibility variable.
 */
public abstract class SoltafenViewholderHeaderBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView sdvBannerHeroImage;

  @Bindable
  protected Boolean mBannerVisibility;

  @Bindable
  protected SoltaFenHeaderViewModel mViewModel;

  protected SoltafenViewholderHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView sdvBannerHeroImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sdvBannerHeroImage = sdvBannerHeroImage;
  }

  public abstract void setBannerVisibility(@Nullable Boolean bannerVisibility);

  @Nullable
  public Boolean getBannerVisibility() {
    return mBannerVisibility;
  }

  public abstract void setViewModel(@Nullable SoltaFenHeaderViewModel viewModel);

  @Nullable
  public SoltaFenHeaderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SoltafenViewholderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SoltafenViewholderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SoltafenViewholderHeaderBinding>inflateInternal(inflater, R.layout.soltafen_viewholder_header, root, attachToRoot, component);
  }

  @NonNull
  public static SoltafenViewholderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SoltafenViewholderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SoltafenViewholderHeaderBinding>inflateInternal(inflater, R.layout.soltafen_viewholder_header, null, false, component);
  }

  public static SoltafenViewholderHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SoltafenViewholderHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (SoltafenViewholderHeaderBinding)bind(component, view, R.layout.soltafen_viewholder_header);
  }
}
