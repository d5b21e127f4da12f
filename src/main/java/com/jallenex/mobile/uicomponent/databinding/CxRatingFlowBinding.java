/*
 * Declares the views of the cx_rating_flow layout, which include five star images, a three-button
 * radio group, a comment field with an oversize hint, confirm and app store buttons and a
 * thank-you panel. It also holds one bindable variable, the CxRatingFlow in mDialog. The concrete
 * binding implements setDialog, and getDialog returns what mDialog holds. The inflate overloads
 * create the layout and the bind overloads wrap an existing view; the versions without a component
 * argument delegate with DataBindingUtil's default component.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CXCtaRadioButton;
import com.jallenex.mobile.uicomponent.CXRadioGroup;
import com.jallenex.mobile.uicomponent.CustomEditText;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;
import com.jallenex.mobile.uicomponent.cxRatingFlow.CxRatingFlow;

public abstract class CxRatingFlowBinding extends ViewDataBinding {
  /**
   * View fields are final and assigned once in the constructor from the inflated layout, so
   * references stay valid for the binding's lifetime.
   */
  @NonNull
  public final CXCtaButton btnRatingDialogConfirm;

  @NonNull
  public final CXCtaButton btnRedirectAppStore;

  @NonNull
  public final CustomEditText dialogComment;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final LinearLayout llInputOversizeHint;

  /**
   * The three radio buttons and the radio group are separate fields, so callers can reach each
   * button directly or work through the group.
   */
  @NonNull
  public final CXCtaRadioButton radioBtn1;

  @NonNull
  public final CXCtaRadioButton radioBtn2;

  @NonNull
  public final CXCtaRadioButton radioBtn3;

  @NonNull
  public final LinearLayout ratingBar;

  @NonNull
  public final LinearLayout ratingDialog;

  /**
   * Star images one to five are separate fields rather than an array, so code walking the stars
   * must name each field.
   */
  @NonNull
  public final ImageView ratingDialogStar1;

  @NonNull
  public final ImageView ratingDialogStar2;

  @NonNull
  public final ImageView ratingDialogStar3;

  @NonNull
  public final ImageView ratingDialogStar4;

  @NonNull
  public final ImageView ratingDialogStar5;

  @NonNull
  public final CXRadioGroup ratingRadioGroup;

  @NonNull
  public final RelativeLayout thankYouDialog;

  @NonNull
  public final CustomTextView thankYouTitle;

  @NonNull
  public final CustomTextView tvInputOversizeHint;

  @NonNull
  public final CustomTextView tvTellMoreDetail;

  /**
   * Null until a CxRatingFlow is stored; getDialog returns this field directly.
   */
  @Bindable
  protected CxRatingFlow mDialog;

  /**
   * _localFieldCount tells the superclass how many observable objects the concrete binding may
   * watch; the twenty views arrive already found in the inflated hierarchy.
   */
  public CxRatingFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CXCtaButton btnRatingDialogConfirm, CXCtaButton btnRedirectAppStore,
      CustomEditText dialogComment, ImageView errorIcon, LinearLayout llInputOversizeHint,
      CXCtaRadioButton radioBtn1, CXCtaRadioButton radioBtn2, CXCtaRadioButton radioBtn3,
      LinearLayout ratingBar, LinearLayout ratingDialog, ImageView ratingDialogStar1,
      ImageView ratingDialogStar2, ImageView ratingDialogStar3, ImageView ratingDialogStar4,
      ImageView ratingDialogStar5, CXRadioGroup ratingRadioGroup, RelativeLayout thankYouDialog,
      CustomTextView thankYouTitle, CustomTextView tvInputOversizeHint,
      CustomTextView tvTellMoreDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRatingDialogConfirm = btnRatingDialogConfirm;
    this.btnRedirectAppStore = btnRedirectAppStore;
    this.dialogComment = dialogComment;
    this.errorIcon = errorIcon;
    this.llInputOversizeHint = llInputOversizeHint;
    this.radioBtn1 = radioBtn1;
    this.radioBtn2 = radioBtn2;
    this.radioBtn3 = radioBtn3;
    this.ratingBar = ratingBar;
    this.ratingDialog = ratingDialog;
    this.ratingDialogStar1 = ratingDialogStar1;
    this.ratingDialogStar2 = ratingDialogStar2;
    this.ratingDialogStar3 = ratingDialogStar3;
    this.ratingDialogStar4 = ratingDialogStar4;
    this.ratingDialogStar5 = ratingDialogStar5;
    this.ratingRadioGroup = ratingRadioGroup;
    this.thankYouDialog = thankYouDialog;
    this.thankYouTitle = thankYouTitle;
    this.tvInputOversizeHint = tvInputOversizeHint;
    this.tvTellMoreDetail = tvTellMoreDetail;
  }

  /**
   * Left to the concrete binding; getDialog only reads mDialog and does not call into the
   * implementation.
   */
  public abstract void setDialog(CxRatingFlow dialog);

  public CxRatingFlow getDialog() {
    return mDialog;
  }

  @NonNull
  @Deprecated
  public static CxRatingFlowBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // A null parent with no attachment means the root gets no layout params from a container.
    return ViewDataBinding.<CxRatingFlowBinding>inflateInternal(inflater, R.layout.cx_rating_flow, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CxRatingFlowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    // If attachToParent is true the root is added to parent before returning; otherwise parent
    // only supplies layout params.
    return ViewDataBinding.<CxRatingFlowBinding>inflateInternal(inflater, R.layout.cx_rating_flow, parent, attachToParent, component);
  }

  @Deprecated
  public static CxRatingFlowBinding bind(@NonNull View view, Object component) {
    // Works only on a view inflated from cx_rating_flow; the result is cast to this type.
    return (CxRatingFlowBinding)bind(component, view, R.layout.cx_rating_flow);
  }

  @NonNull
  public static CxRatingFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with DataBindingUtil's default component; the two
    // overloads below do the same for their deprecated counterparts.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxRatingFlowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static CxRatingFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
