/*
 * Holds the status bar header binding and the RecyclerView of an origin list layout, together with
 * the CtaModel bound to it. The model variable here is named ctaModel rather than viewModel, so
 * its setter is setCtaModel.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;
import model.CtaModel;

public abstract class OriginListBinding extends ViewDataBinding {
  @Bindable
  protected CtaModel mCtaModel;

  @NonNull
  public final StatusBarBinding header;

  @NonNull
  public final RecyclerView rvOriginList;

  public OriginListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusBarBinding header, RecyclerView rvOriginList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.rvOriginList = rvOriginList;
  }

  public abstract void setCtaModel(@Nullable CtaModel ctaModel);
}
