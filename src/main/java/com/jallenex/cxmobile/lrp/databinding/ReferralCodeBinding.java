/*
 * Holds typed references to the views of a referral-code layout (continue button, referral-code
 * text field, subtitle, the do-not-have-code link, container and tooltip) together with a
 * ReferralCodeViewModel binding variable. A concrete subclass passes the views into the
 * constructor and implements setViewModel to attach the model.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.viewmodel.ReferralCodeViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.lrp.CXLrpLink;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTooltip;

public abstract class ReferralCodeBinding extends ViewDataBinding {
  @NonNull
  public final CXCtaButton cxbtnContinue;

  @NonNull
  public final CXLrpTextField cxtfReferralCode;

  @NonNull
  public final CustomTextView cxtvSubTitle;

  @NonNull
  public final CXLrpLink doNotHaveReferralCodeLink;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final CXLrpTooltip ttReferralCode;

  @Bindable
  protected ReferralCodeViewModel mViewModel;

  public ReferralCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CXCtaButton cxbtnContinue, CXLrpTextField cxtfReferralCode, CustomTextView cxtvSubTitle,
      CXLrpLink doNotHaveReferralCodeLink, LinearLayout llContainer, CXLrpTooltip ttReferralCode) {
    // Only the observed-field count goes to the base class, which uses it to size its observer
    // slots; the views are kept only in these final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cxbtnContinue = cxbtnContinue;
    this.cxtfReferralCode = cxtfReferralCode;
    this.cxtvSubTitle = cxtvSubTitle;
    this.doNotHaveReferralCodeLink = doNotHaveReferralCodeLink;
    this.llContainer = llContainer;
    this.ttReferralCode = ttReferralCode;
  }

  public abstract void setViewModel(@Nullable ReferralCodeViewModel viewModel);
}
