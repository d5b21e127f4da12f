/*
 * Declares the shared shape of the IFE catalog activity binding: the full-screen video container,
 * the status-bar header binding, the CXWebView and a bindable view model slot. A subclass passes
 * the views found in the layout to the constructor and implements setViewModel to store the model
 * and schedule a rebind.
 */
package com.jallenex.mobile.ifecatalog.presentation.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.jallenex.mobile.ifecatalog.presentation.IFECatalogViewModel;
import com.jallenex.mobile.uicomponent.CXWebView;
import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;

public abstract class IFECatalogBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout fullScreenVideoContainer;

  @NonNull
  public final StatusBarBinding headerIfeCatalogActivity;

  @NonNull
  public final CXWebView ifeCatalogView;

  @Bindable
  protected IFECatalogViewModel mViewModel;

  public IFECatalogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fullScreenVideoContainer, StatusBarBinding headerIfeCatalogActivity,
      CXWebView ifeCatalogView) {
    // _localFieldCount sets how many observable slots the base class tracks; ActivityMainBinding
    // passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.fullScreenVideoContainer = fullScreenVideoContainer;
    this.headerIfeCatalogActivity = headerIfeCatalogActivity;
    this.ifeCatalogView = ifeCatalogView;
  }

  public abstract void setViewModel(@Nullable IFECatalogViewModel viewModel);
}
