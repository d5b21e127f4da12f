/*
 * Holds typed references to the views of a consent accordion layout: a container, an arrow image,
 * title and content text views, and a divider. It declares no variables and no binding logic, so a
 * concrete subclass supplies the views through the constructor and does any updating.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class ConsentAccordionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ctConsentAccordion;

  @NonNull
  public final ImageView ctConsentAccordionArrow;

  @NonNull
  public final CustomTextView ctConsentAccordionContent;

  @NonNull
  public final CustomTextView ctConsentAccordionTitle;

  @NonNull
  public final View divider;

  /**
   * Hands the binding component, root and observed-field count to ViewDataBinding first, then
   * stores each view in its final field.
   */
  public ConsentAccordionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ctConsentAccordion, ImageView ctConsentAccordionArrow,
      CustomTextView ctConsentAccordionContent, CustomTextView ctConsentAccordionTitle,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctConsentAccordion = ctConsentAccordion;
    this.ctConsentAccordionArrow = ctConsentAccordionArrow;
    this.ctConsentAccordionContent = ctConsentAccordionContent;
    this.ctConsentAccordionTitle = ctConsentAccordionTitle;
    this.divider = divider;
  }
}
