/*
 * Binds the icon of a no-connection bar to a NoConnectionFooterViewModel. The concrete subclass
 * implements setViewModel. The icon is kept as a final field, so callers need no id lookup to
 * change it.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.viewModel.NoConnectionFooterViewModel;

public abstract class NoInternetBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView noInternetBarIcon;

  @Bindable
  protected NoConnectionFooterViewModel mViewModel;

  public NoInternetBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView noInternetBarIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noInternetBarIcon = noInternetBarIcon;
  }

  public abstract void setViewModel(@Nullable NoConnectionFooterViewModel viewModel);
}
