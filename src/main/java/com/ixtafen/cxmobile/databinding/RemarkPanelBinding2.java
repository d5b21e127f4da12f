/*
 * Exposes the single CXRemarkPanel of its layout as a public final field, set once from the
 * constructor's argument. The class holds no view model, so callers configure the panel directly.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CXRemarkPanel;

public abstract class RemarkPanelBinding2 extends ViewDataBinding {
  @NonNull
  public final CXRemarkPanel remarkPanelBottom;

  public RemarkPanelBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CXRemarkPanel remarkPanelBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remarkPanelBottom = remarkPanelBottom;
  }
}
