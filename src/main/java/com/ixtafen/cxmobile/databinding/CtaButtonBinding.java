/*
 * Holds the "more" ImageButton and the CXCtaButton of a call-to-action layout, plus the CtaModel
 * they show; a concrete subclass implements setViewModel.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CXCtaButton;
import model.CtaModel;

public abstract class CtaButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnCtaMore;

  @NonNull
  public final CXCtaButton ctaButton;

  @Bindable
  protected CtaModel mViewModel;

  public CtaButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnCtaMore, CXCtaButton ctaButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCtaMore = btnCtaMore;
    this.ctaButton = ctaButton;
  }

  public abstract void setViewModel(@Nullable CtaModel viewModel);
}
