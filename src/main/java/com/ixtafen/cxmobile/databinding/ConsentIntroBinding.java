/*
 * Exposes the single CustomTextView that shows the consent introduction text, and passes the
 * binding component, root and observable count to ViewDataBinding.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class ConsentIntroBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctConsentIntro;

  public ConsentIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctConsentIntro) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctConsentIntro = ctConsentIntro;
  }
}
