/*
 * Holds typed, non-null references to the membership sign-in layout's views: a ComposeView for the
 * forgot-membership content, a title CustomTextView, the sign-in button and the membership text
 * field. It also holds the @Bindable MembershipSignInViewModel. Only view storage happens here; a
 * concrete subclass implements setViewModel and writes view-model values into these views.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.viewmodel.MembershipSignInViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;

public abstract class MembershipSignInBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeForgotMembership;
  @NonNull
  public final CustomTextView cxTvSignInMobileNumberTitle;
  @NonNull
  public final CXCtaButton cxbtnSignIn;
  @NonNull
  public final CXLrpTextField cxtfMembership;
  @Bindable
  protected MembershipSignInViewModel mViewModel;
  public MembershipSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeForgotMembership, CustomTextView cxTvSignInMobileNumberTitle,
      CXCtaButton cxbtnSignIn, CXLrpTextField cxtfMembership) {
    // The views arrive already located and are assigned once into final fields, so the set of
    // views is fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.composeForgotMembership = composeForgotMembership;
    this.cxTvSignInMobileNumberTitle = cxTvSignInMobileNumberTitle;
    this.cxbtnSignIn = cxbtnSignIn;
    this.cxtfMembership = cxtfMembership;
  }

  public abstract void setViewModel(@Nullable MembershipSignInViewModel viewModel);
}
