/*
 * Holds the views of a layout with an included CTA button binding, an included status-bar binding
 * and a RecyclerView, plus a bindable CtaModel that subclasses apply through setCtaModel.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;

import model.CtaModel;

public abstract class KrConsentBinding extends ViewDataBinding {
  @NonNull
  public final CtaButtonBinding ctaKRConsent;

  @NonNull
  public final StatusBarBinding krconsentHeader;

  @NonNull
  public final RecyclerView rvConsent;

  @Bindable
  protected CtaModel mCtaModel;

  public KrConsentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CtaButtonBinding ctaKRConsent, StatusBarBinding krconsentHeader, RecyclerView rvConsent) {
    // Stores the three views once; they are final and non-null for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctaKRConsent = ctaKRConsent;
    this.krconsentHeader = krconsentHeader;
    this.rvConsent = rvConsent;
  }

  public abstract void setCtaModel(CtaModel ctaModel);
}
