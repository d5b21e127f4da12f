/*
 * Declares the views of a terms selector layout (title text, detail text and the detail container)
 * and a bindable ExpandableItemViewModel item for subclasses.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.payment.viewmodels.ExpandableItemViewModel;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class SelectorTermsBinding extends ViewDataBinding{
  @NonNull
  public final CustomTextView ctSelectorTermsDetail;

  @NonNull
  public final CustomTextView ctSelectorTermsTitle;

  @NonNull
  public final LinearLayout termsDetailLayout;

  /**
   * Bindable item; no setter is declared at this level.
   */
  @Bindable
  protected ExpandableItemViewModel mItem;

  /**
   * Stores the three views in final fields after the base class has stored the component, root and
   * local field count.
   */
  public SelectorTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctSelectorTermsDetail, CustomTextView ctSelectorTermsTitle,
      LinearLayout termsDetailLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctSelectorTermsDetail = ctSelectorTermsDetail;
    this.ctSelectorTermsTitle = ctSelectorTermsTitle;
    this.termsDetailLayout = termsDetailLayout;
  }
}
