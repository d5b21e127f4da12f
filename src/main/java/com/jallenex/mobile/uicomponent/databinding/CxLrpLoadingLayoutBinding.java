/*
 * Binds cx_lrp_loading_layout. Its ConstraintLayout root is also exposed as lrpLoadingLayout,
 * together with a BaseCxBlurView and a LottieAnimationView found by id. Callers inflate it
 * standalone or into a parent and then work with the blur view and the animation through the
 * fields. bind checks blurMe before lrpLottieLoading and throws naming the first one it cannot
 * find.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.jallenex.mobile.uicomponent.BaseCxBlurView;
import com.jallenex.mobile.uicomponent.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CxLrpLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseCxBlurView blurMe;

  /**
   * Refers to the same object as rootView, which getRoot also returns.
   */
  @NonNull
  public final ConstraintLayout lrpLoadingLayout;

  @NonNull
  public final LottieAnimationView lrpLottieLoading;

  private CxLrpLoadingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseCxBlurView blurMe, @NonNull ConstraintLayout lrpLoadingLayout,
      @NonNull LottieAnimationView lrpLottieLoading) {
    this.rootView = rootView;
    this.blurMe = blurMe;
    this.lrpLoadingLayout = lrpLoadingLayout;
    this.lrpLottieLoading = lrpLottieLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxLrpLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxLrpLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view joins parent only through the addView
    // below.
    View root = inflater.inflate(R.layout.cx_lrp_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxLrpLoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blurMe;
      BaseCxBlurView blurMe = ViewBindings.findChildViewById(rootView, id);
      if (blurMe == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, so rootView must be a
      // ConstraintLayout or this cast fails.
      ConstraintLayout lrpLoadingLayout = (ConstraintLayout) rootView;

      id = R.id.lrpLottieLoading;
      LottieAnimationView lrpLottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lrpLottieLoading == null) {
        break missingId;
      }

      return new CxLrpLoadingLayoutBinding((ConstraintLayout) rootView, blurMe, lrpLoadingLayout,
          lrpLottieLoading);
    }
    // id holds blurMe or lrpLottieLoading, whichever lookup first came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
