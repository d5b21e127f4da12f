/*
 * Abstract data-binding holder for a pass card layout. It keeps nine non-null view references,
 * passed to the constructor in a fixed order, and a bindable LoungePassSummaryViewModel set
 * through the abstract setViewModel.
 */
package com.jallenex.cxmobile.lrp_profile_aos.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungePassSummaryViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class PassCardBinding extends ViewDataBinding {
  @NonNull
  public final CXCtaButton ctaViewPasses;

  /**
   * The declared types govern whatever the prefix: ivBgPassCard is a plain View, ivPassCard a
   * RelativeLayout and llExpireLabel a CustomTextView. Callers must use these declared types.
   */
  @NonNull
  public final View ivBgPassCard;

  @NonNull
  public final RelativeLayout ivPassCard;

  @NonNull
  public final FrameLayout ivSharedCardBg;

  @NonNull
  public final CustomTextView llExpireLabel;

  @NonNull
  public final CustomTextView tvBusinessLoungeName;

  @NonNull
  public final CustomTextView tvExpireTimeMsg;

  @NonNull
  public final CustomTextView tvPassengerName;

  @NonNull
  public final View vBottomGap;

  /**
   * Stays null until a subclass's setViewModel stores one, and that setter accepts null.
   */
  @Bindable
  protected LoungePassSummaryViewModel mViewModel;

  /**
   * Arguments are assigned by position. Swapping two of the same type, such as the four
   * CustomTextView parameters, compiles but binds the wrong views.
   */
  public PassCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CXCtaButton ctaViewPasses, View ivBgPassCard, RelativeLayout ivPassCard,
      FrameLayout ivSharedCardBg, CustomTextView llExpireLabel, CustomTextView tvBusinessLoungeName,
      CustomTextView tvExpireTimeMsg, CustomTextView tvPassengerName, View vBottomGap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctaViewPasses = ctaViewPasses;
    this.ivBgPassCard = ivBgPassCard;
    this.ivPassCard = ivPassCard;
    this.ivSharedCardBg = ivSharedCardBg;
    this.llExpireLabel = llExpireLabel;
    this.tvBusinessLoungeName = tvBusinessLoungeName;
    this.tvExpireTimeMsg = tvExpireTimeMsg;
    this.tvPassengerName = tvPassengerName;
    this.vBottomGap = vBottomGap;
  }

  public abstract void setViewModel(@Nullable LoungePassSummaryViewModel viewModel);
}
