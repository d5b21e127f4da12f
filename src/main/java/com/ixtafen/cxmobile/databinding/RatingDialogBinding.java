/*
 * Exposes the views of a rating dialog layout: two buttons, two guidelines, an icon, five star
 * images and two text views, plus one bindable RatingDialog handler. Callers get an instance
 * through the static inflate methods, which go through the data-binding runtime with
 * R.layout.dialog_rating and no parent. They then supply the handler via setDialogHandler.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.ui.RatingDialog;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class RatingDialogBinding extends ViewDataBinding {
  @NonNull
  public final CXCtaButton btnRatingDialogCancel;

  @NonNull
  public final CXCtaButton btnRatingDialogConfirm;

  @NonNull
  public final Guideline glRatingDialogLeft;

  @NonNull
  public final Guideline glRatingDialogRight;

  @NonNull
  public final ImageView ivRatingDialogIcon;

  /**
   * The five stars are separate ImageView fields numbered 1 to 5, not a list, so code that shows a
   * rating must address each field by name.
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
  public final CustomTextView tvRatingDialogDescription;

  @NonNull
  public final CustomTextView tvRatingDialogTitle;

  /**
   * Null until setDialogHandler runs.
   */
  @Bindable
  protected RatingDialog mDialogHandler;

  /**
   * The view arguments arrive in field order and are stored unchanged as final fields after the
   * base class registers the root.
   */
  public RatingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CXCtaButton btnRatingDialogCancel, CXCtaButton btnRatingDialogConfirm,
      Guideline glRatingDialogLeft, Guideline glRatingDialogRight, ImageView ivRatingDialogIcon,
      ImageView ivRatingDialogStar1, ImageView ivRatingDialogStar2, ImageView ivRatingDialogStar3,
      ImageView ivRatingDialogStar4, ImageView ivRatingDialogStar5,
      CustomTextView tvRatingDialogDescription, CustomTextView tvRatingDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRatingDialogCancel = btnRatingDialogCancel;
    this.btnRatingDialogConfirm = btnRatingDialogConfirm;
    this.glRatingDialogLeft = glRatingDialogLeft;
    this.glRatingDialogRight = glRatingDialogRight;
    this.ivRatingDialogIcon = ivRatingDialogIcon;
    this.ivRatingDialogStar1 = ivRatingDialogStar1;
    this.ivRatingDialogStar2 = ivRatingDialogStar2;
    this.ivRatingDialogStar3 = ivRatingDialogStar3;
    this.ivRatingDialogStar4 = ivRatingDialogStar4;
    this.ivRatingDialogStar5 = ivRatingDialogStar5;
    this.tvRatingDialogDescription = tvRatingDialogDescription;
    this.tvRatingDialogTitle = tvRatingDialogTitle;
  }

  public abstract void setDialogHandler(@Nullable RatingDialog dialogHandler);

  /**
   * Convenience overload that uses the default component from DataBindingUtil, so any component
   * set with DataBindingUtil.setDefaultComponent applies here.
   */
  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the rating dialog layout with the given binding component.
   */
  @Deprecated
  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // With a null parent and attachToParent false, the inflated root stands alone. The caller must
    // attach it to a window or container itself.
    return ViewDataBinding.<RatingDialogBinding>inflateInternal(inflater, R.layout.dialog_rating, null, false, bindingComponent);
  }
}
