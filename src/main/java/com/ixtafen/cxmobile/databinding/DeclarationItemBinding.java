/*
 * Abstract base binding holding the three views of a consent row, a check box and two custom text
 * views, as public final fields for subclasses and callers.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class DeclarationItemBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatCheckBox cbAgreeConsent;

  @NonNull
  public final CustomTextView ctAgreeConsentTitle;

  @NonNull
  public final CustomTextView ctConsentDeclaration;

  /**
   * Passes the binding component, root and observable-slot count to ViewDataBinding, then stores
   * the views the concrete binding takes from its mapped array.
   */
  public DeclarationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbAgreeConsent, CustomTextView ctAgreeConsentTitle,
      CustomTextView ctConsentDeclaration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreeConsent = cbAgreeConsent;
    this.ctAgreeConsentTitle = ctAgreeConsentTitle;
    this.ctConsentDeclaration = ctConsentDeclaration;
  }
}
