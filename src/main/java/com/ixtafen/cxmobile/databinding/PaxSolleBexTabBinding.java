/*
 * Exposes the views of a passenger tab header: an add icon, its ConstraintLayout container, a text
 * view and a tab image. It also holds a bindable InfoStatusViewModel that drives them.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.module.olci.viewModel.InfoStatusViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class PaxSolleBexTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addIv;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final CustomTextView ctvPaxTDText;

  @NonNull
  public final ImageView ivPaxTDTab;

  /**
   * This field is protected, so only this class and its subclasses can assign it; no setter is
   * declared here.
   */
  @Bindable
  protected InfoStatusViewModel mPaxTabSolleBexHeaderVM;

  public PaxSolleBexTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addIv, ConstraintLayout constraintLayout2, CustomTextView ctvPaxTDText,
      ImageView ivPaxTDTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addIv = addIv;
    this.constraintLayout2 = constraintLayout2;
    this.ctvPaxTDText = ctvPaxTDText;
    this.ivPaxTDTab = ivPaxTDTab;
  }
}
