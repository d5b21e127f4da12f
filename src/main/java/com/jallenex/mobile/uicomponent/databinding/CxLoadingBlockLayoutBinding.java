/*
 * Gives typed access to the blocking loading layout. inflate loads
 * R.layout.cx_loading_block_layout and hands its root to bind, which looks up each required child
 * by ID and builds the holder only if all of them are found. The root itself also serves as
 * clLoadingLayout, so both fields refer to the same ConstraintLayout. A missing child ends the
 * lookup early with a NullPointerException naming the resource of that ID.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CxLoadingBlockLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as clLoadingLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLoadingLayout;

  @NonNull
  public final CustomTextView ctvLoadingContent;

  @NonNull
  public final CustomTextView ctvLoadingTitle;

  @NonNull
  public final LottieAnimationView lottieLoading;

  private CxLoadingBlockLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoadingLayout, @NonNull CustomTextView ctvLoadingContent,
      @NonNull CustomTextView ctvLoadingTitle, @NonNull LottieAnimationView lottieLoading) {
    this.rootView = rootView;
    this.clLoadingLayout = clLoadingLayout;
    this.ctvLoadingContent = ctvLoadingContent;
    this.ctvLoadingTitle = ctvLoadingTitle;
    this.lottieLoading = lottieLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxLoadingBlockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxLoadingBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards, so bind receives the
    // layout root rather than the parent. parent must be non-null when attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.cx_loading_block_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxLoadingBlockLayoutBinding bind(@NonNull View rootView) {
    // Holds the last ID looked up, so after a break it names the child that was missing.
    int id;
    missingId: {
      // Casts the root without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout clLoadingLayout = (ConstraintLayout) rootView;

      // Children are checked in the order content, title, animation, and the first missing one
      // decides the error message.
      id = R.id.ctvLoadingContent;
      CustomTextView ctvLoadingContent = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctvLoadingContent == null) {
        break missingId;
      }

      id = R.id.ctvLoadingTitle;
      CustomTextView ctvLoadingTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctvLoadingTitle == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      LottieAnimationView lottieLoading = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      return new CxLoadingBlockLayoutBinding((ConstraintLayout) rootView, clLoadingLayout,
          ctvLoadingContent, ctvLoadingTitle, lottieLoading);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
