/*
 * Abstract base holding the views of a pop-up window layout: a title, content text, a close icon,
 * a stacked and a horizontal pair of positive and negative buttons, and their containers. The
 * concrete binding finds these views and passes them in a fixed order, and it implements
 * setBuilder to receive a PopUpWindowBuilder.
 */
package com.jallenex.mobile.tl.uicomponent.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.tl.uicomponent.handler.CustomErrorDialog.PopUpWindowBuilder;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class GenericPopUpWindowBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvContent;

  @NonNull
  public final CXCtaButton ctvHorizonNegativeBtn;

  @NonNull
  public final CXCtaButton ctvHorizonPositiveBtn;

  @NonNull
  public final CXCtaButton ctvNegativeBtn;

  @NonNull
  public final CustomTextView ctvPopUpTitle;

  @NonNull
  public final CXCtaButton ctvPositiveBtn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBtnGroup;

  @NonNull
  public final LinearLayout llCtnBtns;

  @NonNull
  public final LinearLayout llHorizonBtnGroup;

  @NonNull
  public final RelativeLayout rlPopupRoot;

  /**
   * Holds whatever setBuilder was given, which may be null.
   */
  @Bindable
  protected PopUpWindowBuilder mBuilder;

  /**
   * Several parameters share a type: four CXCtaButton, three LinearLayout and two CustomTextView.
   * The call site must keep the positional order, or one view's reference ends up in another
   * view's field.
   */
  public GenericPopUpWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvContent, CXCtaButton ctvHorizonNegativeBtn,
      CXCtaButton ctvHorizonPositiveBtn, CXCtaButton ctvNegativeBtn, CustomTextView ctvPopUpTitle,
      CXCtaButton ctvPositiveBtn, ImageView ivClose, LinearLayout llBtnGroup,
      LinearLayout llCtnBtns, LinearLayout llHorizonBtnGroup, RelativeLayout rlPopupRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvContent = ctvContent;
    this.ctvHorizonNegativeBtn = ctvHorizonNegativeBtn;
    this.ctvHorizonPositiveBtn = ctvHorizonPositiveBtn;
    this.ctvNegativeBtn = ctvNegativeBtn;
    this.ctvPopUpTitle = ctvPopUpTitle;
    this.ctvPositiveBtn = ctvPositiveBtn;
    this.ivClose = ivClose;
    this.llBtnGroup = llBtnGroup;
    this.llCtnBtns = llCtnBtns;
    this.llHorizonBtnGroup = llHorizonBtnGroup;
    this.rlPopupRoot = rlPopupRoot;
  }

  public abstract void setBuilder(@Nullable PopUpWindowBuilder builder);
}
