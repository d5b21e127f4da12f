/*
 * Binds the cx_blur_view_layout layout, a ConstraintLayout root that holds an ImageView for the
 * background. inflate builds the view tree and passes the root to bind, which checks the one
 * required child and returns a binding whose clCustomRoot is the root itself.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jallenex.mobile.uicomponent.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CxBlurViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blurBackGround;

  /**
   * The same object as rootView; bind takes it from the root by a cast instead of a lookup.
   */
  @NonNull
  public final ConstraintLayout clCustomRoot;

  private CxBlurViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blurBackGround, @NonNull ConstraintLayout clCustomRoot) {
    this.rootView = rootView;
    this.blurBackGround = blurBackGround;
    this.clCustomRoot = clCustomRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxBlurViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxBlurViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off here, so the inflater never attaches the root; it is added after this only
    // on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.cx_blur_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxBlurViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blurBackGround;
      ImageView blurBackGround = ViewBindings.findChildViewById(rootView, id);
      if (blurBackGround == null) {
        break missingId;
      }

      // clCustomRoot is the root view itself, so it cannot be missing and needs no id check. A
      // root of another type throws a ClassCastException here.
      ConstraintLayout clCustomRoot = (ConstraintLayout) rootView;

      return new CxBlurViewLayoutBinding((ConstraintLayout) rootView, blurBackGround,
          clCustomRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Report the missing required view
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
