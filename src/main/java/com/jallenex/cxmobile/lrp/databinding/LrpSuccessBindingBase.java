/*
 * Holds typed references to twenty views of a layout, plus a bindable WelcomePageViewModel. The
 * views cover a header area, a membership card, a success container, a failure container and CTA
 * buttons. It extends ViewDataBinding and leaves setViewModel abstract, so a subclass decides how
 * the model drives these views; this class only stores what its constructor is given.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.viewmodel.WelcomePageViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class LrpSuccessBindingBase extends ViewDataBinding {
  @NonNull
  public final FrameLayout clHeadContainer;

  @NonNull
  public final LinearLayout clHeadTipsContainer;

  @NonNull
  public final ConstraintLayout clMembershipCard;

  @NonNull
  public final ConstraintLayout clSuccessContainer;

  @NonNull
  public final CXCtaButton ctaGetStared;

  @NonNull
  public final CXCtaButton ctaSignIn;

  @NonNull
  public final CustomTextView ctvFailTitle;

  @NonNull
  public final CustomTextView ctvMembershipId;

  @NonNull
  public final CustomTextView ctvMembershipLevel;

  @NonNull
  public final CustomTextView ctvMembershipName;

  @NonNull
  public final CustomTextView ctvMembershipStartDate;

  @NonNull
  public final CustomTextView ctvSuccessSubTitle;

  @NonNull
  public final CustomTextView ctvSuccessTitle;

  @NonNull
  public final ImageButton ibSaveToGooglePay;

  @NonNull
  public final ImageView iconCathay;

  @NonNull
  public final ImageView ivHead;

  /**
   * The failure container and its title sit next to the success views, so one binding covers both
   * outcomes.
   */
  @NonNull
  public final LinearLayout llFailContainer;

  @NonNull
  public final CustomTextView tvHeadWelcomeSubTitle;

  @NonNull
  public final CustomTextView tvHeadWelcomeTitle;

  @NonNull
  public final View viewLineLeft;

  @Bindable
  protected WelcomePageViewModel mViewModel;

  public LrpSuccessBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout clHeadContainer, LinearLayout clHeadTipsContainer,
      ConstraintLayout clMembershipCard, ConstraintLayout clSuccessContainer,
      CXCtaButton ctaGetStared, CXCtaButton ctaSignIn, CustomTextView ctvFailTitle,
      CustomTextView ctvMembershipId, CustomTextView ctvMembershipLevel,
      CustomTextView ctvMembershipName, CustomTextView ctvMembershipStartDate,
      CustomTextView ctvSuccessSubTitle, CustomTextView ctvSuccessTitle,
      ImageButton ibSaveToGooglePay, ImageView iconCathay, ImageView ivHead,
      LinearLayout llFailContainer, CustomTextView tvHeadWelcomeSubTitle,
      CustomTextView tvHeadWelcomeTitle, View viewLineLeft) {
    // _localFieldCount sizes the parent's table of observed fields, one slot per observable that a
    // subclass registers. After that, each view reference is stored exactly as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeadContainer = clHeadContainer;
    this.clHeadTipsContainer = clHeadTipsContainer;
    this.clMembershipCard = clMembershipCard;
    this.clSuccessContainer = clSuccessContainer;
    this.ctaGetStared = ctaGetStared;
    this.ctaSignIn = ctaSignIn;
    this.ctvFailTitle = ctvFailTitle;
    this.ctvMembershipId = ctvMembershipId;
    this.ctvMembershipLevel = ctvMembershipLevel;
    this.ctvMembershipName = ctvMembershipName;
    this.ctvMembershipStartDate = ctvMembershipStartDate;
    this.ctvSuccessSubTitle = ctvSuccessSubTitle;
    this.ctvSuccessTitle = ctvSuccessTitle;
    this.ibSaveToGooglePay = ibSaveToGooglePay;
    this.iconCathay = iconCathay;
    this.ivHead = ivHead;
    this.llFailContainer = llFailContainer;
    this.tvHeadWelcomeSubTitle = tvHeadWelcomeSubTitle;
    this.tvHeadWelcomeTitle = tvHeadWelcomeTitle;
    this.viewLineLeft = viewLineLeft;
  }

  /**
   * Abstract so that callers can set the model through this base type without knowing the concrete
   * binding.
   */
  public abstract void setViewModel(@Nullable WelcomePageViewModel viewModel);
}
