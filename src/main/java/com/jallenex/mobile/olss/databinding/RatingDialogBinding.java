/*
 * Holds the views of a rating dialog and its thank-you panel: five star images, a comment field, a
 * confirm button, two close images, two RelativeLayout panels and their titles, plus a bindable
 * RatingViewModel. The views are set once in the constructor, and the view model is set through
 * the abstract setVm and read back by getVm. Both panels live under one root, so code shows or
 * hides either one through these fields without inflating another layout.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.rating.RatingViewModel;
import com.jallenex.mobile.tl.uicomponent.ui.CustomButton;
import com.jallenex.mobile.uicomponent.CustomEditText;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class RatingDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton btnRatingDialogConfirm;

  @NonNull
  public final CustomEditText etDialogComment;

  @NonNull
  public final ImageView ivCloseButton;

  /**
   * The five stars are separate fields rather than a list, so code that treats them as a row must
   * address them by name, Star1 through Star5.
   */
  @NonNull
  public final ImageView ivRatingDialogStar1;

  @NonNull
  public final ImageView ivRatingDialogStar2;

  @NonNull
  public final ImageView ivRatingDialogStar3;

  @NonNull
  public final ImageView ivRatingDialogStar4;

  @NonNull
  public final ImageView ivRatingDialogStar5;

  @NonNull
  public final ImageView ivThankYouCloseButton;

  @NonNull
  public final LinearLayout llRatingBar;

  @NonNull
  public final LinearLayout llThankYouRedirectStore;

  /**
   * Each panel has its own container and close image, so showing one panel and hiding the other is
   * done through ratingDialog and rlThankYouDialog.
   */
  @NonNull
  public final RelativeLayout ratingDialog;

  @NonNull
  public final RelativeLayout rlThankYouDialog;

  @NonNull
  public final CustomTextView tvDialogTitle;

  @NonNull
  public final CustomTextView tvThankYouRedirectStoreSubtitle;

  @NonNull
  public final CustomTextView tvThankYouTitle;

  @Bindable
  protected RatingViewModel mVm;

  /**
   * Takes sixteen views in a fixed order that must match the assignments below; swapping two
   * arguments of the same type compiles but wires the wrong view to a field.
   */
  public RatingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton btnRatingDialogConfirm, CustomEditText etDialogComment, ImageView ivCloseButton,
      ImageView ivRatingDialogStar1, ImageView ivRatingDialogStar2, ImageView ivRatingDialogStar3,
      ImageView ivRatingDialogStar4, ImageView ivRatingDialogStar5, ImageView ivThankYouCloseButton,
      LinearLayout llRatingBar, LinearLayout llThankYouRedirectStore, RelativeLayout ratingDialog,
      RelativeLayout rlThankYouDialog, CustomTextView tvDialogTitle,
      CustomTextView tvThankYouRedirectStoreSubtitle, CustomTextView tvThankYouTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRatingDialogConfirm = btnRatingDialogConfirm;
    this.etDialogComment = etDialogComment;
    this.ivCloseButton = ivCloseButton;
    this.ivRatingDialogStar1 = ivRatingDialogStar1;
    this.ivRatingDialogStar2 = ivRatingDialogStar2;
    this.ivRatingDialogStar3 = ivRatingDialogStar3;
    this.ivRatingDialogStar4 = ivRatingDialogStar4;
    this.ivRatingDialogStar5 = ivRatingDialogStar5;
    this.ivThankYouCloseButton = ivThankYouCloseButton;
    this.llRatingBar = llRatingBar;
    this.llThankYouRedirectStore = llThankYouRedirectStore;
    this.ratingDialog = ratingDialog;
    this.rlThankYouDialog = rlThankYouDialog;
    this.tvDialogTitle = tvDialogTitle;
    this.tvThankYouRedirectStoreSubtitle = tvThankYouRedirectStoreSubtitle;
    this.tvThankYouTitle = tvThankYouTitle;
  }

  public abstract void setVm(@Nullable RatingViewModel vm);

  /**
   * Null until a model is assigned.
   */
  @androidx.annotation.Nullable
  public RatingViewModel getVm() {
      return mVm;
  }
}
