/*
 * Declares the holder for the email address collection layout. It keeps typed, non-null references
 * to the layout's container, optional consent checkbox, continue button, email text field and two
 * text views, and it holds the bound EmailAddressCollectedViewModel. The constructor only stores
 * the views and passes the root and local field count on to ViewDataBinding; setViewModel and the
 * binding work belong to a concrete subclass.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.viewmodel.EmailAddressCollectedViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CXCtaCheckBox;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;

public abstract class EmailAddressCollectedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ctlContainer;
  @NonNull
  public final CXCtaCheckBox cxcbConsentOptional;
  @NonNull
  public final CXCtaButton cxctabutContinue;
  @NonNull
  public final CXLrpTextField cxtfEmailAddress;
  @NonNull
  public final CustomTextView tvDescription;
  @NonNull
  public final CustomTextView tvTitle;
  @Bindable
  protected EmailAddressCollectedViewModel mViewModel;
  public EmailAddressCollectedFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout ctlContainer, CXCtaCheckBox cxcbConsentOptional,
      CXCtaButton cxctabutContinue, CXLrpTextField cxtfEmailAddress, CustomTextView tvDescription,
      CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlContainer = ctlContainer;
    this.cxcbConsentOptional = cxcbConsentOptional;
    this.cxctabutContinue = cxctabutContinue;
    this.cxtfEmailAddress = cxtfEmailAddress;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable EmailAddressCollectedViewModel viewModel);
}
