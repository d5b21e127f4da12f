/*
 * Exposes three views of a contact-info section as final references: an input field, a header and
 * a title. It also keeps an OrderReviewViewModel slot for the layout's bindings. The constructor
 * hands the root and field count to ViewDataBinding before it stores the views, so each view field
 * is set once and never reassigned.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.ancillary.viewModel.OrderReviewViewModel;
import com.jallenex.mobile.uicomponent.CXTextField;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class ContactInfoBinding extends ViewDataBinding {
  @NonNull
  public final CXTextField ctfContactInfoInputField;

  @NonNull
  public final CustomTextView ctvContactInfoHeader;

  @NonNull
  public final CustomTextView ctvContactInfoTitle;

  @Bindable
  protected OrderReviewViewModel mViewModel;

  public ContactInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CXTextField ctfContactInfoInputField, CustomTextView ctvContactInfoHeader,
      CustomTextView ctvContactInfoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctfContactInfoInputField = ctfContactInfoInputField;
    this.ctvContactInfoHeader = ctvContactInfoHeader;
    this.ctvContactInfoTitle = ctvContactInfoTitle;
  }

}
