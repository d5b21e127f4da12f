/*
 * Exposes the views of a security-code tips overlay as final non-null fields: seven text views and
 * four linear layouts. It also holds a SecurityCodeTipsViewModel for binding. The constructor
 * forwards the binding component, root and observed-field count to ViewDataBinding, then stores
 * each view. setData is left abstract, so a subclass supplies how the model reaches the views.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;
import app.payment.viewmodels.SecurityCodeTipsViewModel;

public abstract class ActivityPaymentSummarySecurityCodeOverlayBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvCardNumberOverlayClose;

  @NonNull
  public final CustomTextView ctvSecurityCodeCardBackTitle;

  @NonNull
  public final CustomTextView ctvSecurityCodeCardFontTitle;

  @NonNull
  public final CustomTextView ctvSecurityCodeContentFirst;

  @NonNull
  public final CustomTextView ctvSecurityCodeContentSecond;

  @NonNull
  public final CustomTextView ctvSecurityCodeContentThird;

  @NonNull
  public final CustomTextView ctvSecurityCodeTitle;

  @NonNull
  public final LinearLayout llCardBack;

  @NonNull
  public final LinearLayout llCardFront;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llSecurityCodeOverlay;

  @Bindable
  protected SecurityCodeTipsViewModel mData;

  public ActivityPaymentSummarySecurityCodeOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView ctvCardNumberOverlayClose,
      CustomTextView ctvSecurityCodeCardBackTitle, CustomTextView ctvSecurityCodeCardFontTitle,
      CustomTextView ctvSecurityCodeContentFirst, CustomTextView ctvSecurityCodeContentSecond,
      CustomTextView ctvSecurityCodeContentThird, CustomTextView ctvSecurityCodeTitle,
      LinearLayout llCardBack, LinearLayout llCardFront, LinearLayout llClose,
      LinearLayout llSecurityCodeOverlay) {
    // The superclass call has to come first, so no view field is assigned before ViewDataBinding
    // holds the root and the observed-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvCardNumberOverlayClose = ctvCardNumberOverlayClose;
    this.ctvSecurityCodeCardBackTitle = ctvSecurityCodeCardBackTitle;
    this.ctvSecurityCodeCardFontTitle = ctvSecurityCodeCardFontTitle;
    this.ctvSecurityCodeContentFirst = ctvSecurityCodeContentFirst;
    this.ctvSecurityCodeContentSecond = ctvSecurityCodeContentSecond;
    this.ctvSecurityCodeContentThird = ctvSecurityCodeContentThird;
    this.ctvSecurityCodeTitle = ctvSecurityCodeTitle;
    this.llCardBack = llCardBack;
    this.llCardFront = llCardFront;
    this.llClose = llClose;
    this.llSecurityCodeOverlay = llSecurityCodeOverlay;
  }

  public abstract void setData(@Nullable SecurityCodeTipsViewModel data);
}
