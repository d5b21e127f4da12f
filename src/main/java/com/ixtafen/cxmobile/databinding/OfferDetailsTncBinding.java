/*
 * Keeps a nested StatusBarBinding for the included header and a WebView. It declares no bindable
 * variable, so it only provides typed view access.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;

public abstract class OfferDetailsTncBinding extends ViewDataBinding {
  @NonNull
  public final StatusBarBinding offerDetailsTncHeader;

  @NonNull
  public final WebView wvTnc;

  public OfferDetailsTncBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusBarBinding offerDetailsTncHeader, WebView wvTnc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offerDetailsTncHeader = offerDetailsTncHeader;
    this.wvTnc = wvTnc;
  }
}
