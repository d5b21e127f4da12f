/*
 * Declares the abstract data-binding base for an email sign-in layout. It holds the button, email
 * field and tips message views plus the EmailSigninViewModel, and a subclass must implement
 * setViewModel.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.view.TipsMessage;
import com.jallenex.cxmobile.lrp.viewmodel.EmailSigninViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;

public abstract class SignInBinding extends ViewDataBinding {
  @NonNull
  public final CXCtaButton cxbtnSignIn;

  @NonNull
  public final CXLrpTextField cxtfEmailAddress;

  @NonNull
  public final TipsMessage tmMessage;

  @Bindable
  protected EmailSigninViewModel mViewModel;

  /**
   * The local field count sizes the base class's observer slots; the three views arrive already
   * located and stay fixed for the binding's life.
   */
  public SignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CXCtaButton cxbtnSignIn, CXLrpTextField cxtfEmailAddress, TipsMessage tmMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cxbtnSignIn = cxbtnSignIn;
    this.cxtfEmailAddress = cxtfEmailAddress;
    this.tmMessage = tmMessage;
  }

  public abstract void setViewModel(@Nullable EmailSigninViewModel viewModel);
}
