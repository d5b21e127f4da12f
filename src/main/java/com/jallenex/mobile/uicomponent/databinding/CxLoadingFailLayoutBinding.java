/*
 * Gives typed access to the loading-failure layout. inflate loads R.layout.cx_loading_fail_layout
 * and passes its root to bind, which finds six required children by ID and wraps them together
 * with the root. If any lookup returns null, bind stops at that child and throws a
 * NullPointerException naming its resource. The constructor is private, so instances are built
 * only through bind.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CxLoadingFailLayoutBinding implements ViewBinding {
  /**
   * The layout's root, cast to ConstraintLayout in bind, and not one of the looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CXCtaButton loadingBtn;

  @NonNull
  public final CustomTextView loadingDescriptionTv;

  /**
   * The guidelines are looked up like the other children, so a layout without them fails to bind
   * as well.
   */
  @NonNull
  public final Guideline loadingGuideLeft;

  @NonNull
  public final Guideline loadingGuideRight;

  @NonNull
  public final ImageView loadingIconIv;

  @NonNull
  public final CustomTextView loadingTitleTv;

  /**
   * Private, so every instance passes through bind's lookups first.
   */
  private CxLoadingFailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CXCtaButton loadingBtn, @NonNull CustomTextView loadingDescriptionTv,
      @NonNull Guideline loadingGuideLeft, @NonNull Guideline loadingGuideRight,
      @NonNull ImageView loadingIconIv, @NonNull CustomTextView loadingTitleTv) {
    this.rootView = rootView;
    this.loadingBtn = loadingBtn;
    this.loadingDescriptionTv = loadingDescriptionTv;
    this.loadingGuideLeft = loadingGuideLeft;
    this.loadingGuideRight = loadingGuideRight;
    this.loadingIconIv = loadingIconIv;
    this.loadingTitleTv = loadingTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxLoadingFailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxLoadingFailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps bind's input the layout root. When attachToParent is true the view is
    // added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.cx_loading_fail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxLoadingFailLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error after the block can name it.
    int id;
    missingId: {
      // Lookups run in a fixed order, button first. For example, if both guidelines were absent,
      // the message would name loading_guide_left, the first of the two checked.
      id = R.id.loading_btn;
      CXCtaButton loadingBtn = (CXCtaButton) ViewBindings.findChildViewById(rootView, id);
      if (loadingBtn == null) {
        break missingId;
      }

      id = R.id.loading_description_tv;
      CustomTextView loadingDescriptionTv = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingDescriptionTv == null) {
        break missingId;
      }

      id = R.id.loading_guide_left;
      Guideline loadingGuideLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (loadingGuideLeft == null) {
        break missingId;
      }

      id = R.id.loading_guide_right;
      Guideline loadingGuideRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (loadingGuideRight == null) {
        break missingId;
      }

      id = R.id.loading_icon_iv;
      ImageView loadingIconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loadingIconIv == null) {
        break missingId;
      }

      id = R.id.loading_title_tv;
      CustomTextView loadingTitleTv = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingTitleTv == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new CxLoadingFailLayoutBinding((ConstraintLayout) rootView, loadingBtn,
          loadingDescriptionTv, loadingGuideLeft, loadingGuideRight, loadingIconIv, loadingTitleTv);
    }
    // Reached only through a break, and id then holds the first missing child's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
