/*
 * Holds a passenger responsibility layout: a nested status bar binding used as its header, a text
 * view, and a bindable CTA model field. The constructor stores both view references once, and no
 * setter for the model is declared here.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;

import model.CtaModel;

public abstract class PaxResponsibilityBinding extends ViewDataBinding {
  @NonNull
  public final StatusBarBinding paxResponsibilityHeader;

  @NonNull
  public final CustomTextView tvPaxResponsibility;

  @Bindable
  protected CtaModel mCtaModel;

  public PaxResponsibilityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusBarBinding paxResponsibilityHeader, CustomTextView tvPaxResponsibility) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paxResponsibilityHeader = paxResponsibilityHeader;
    this.tvPaxResponsibility = tvPaxResponsibility;
  }
}
