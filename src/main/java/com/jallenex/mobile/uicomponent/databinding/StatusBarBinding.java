package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;

/**
 * View binding of the shared header layout status_bar (no binding expressions): the data-binding
 * classes that include it call {@link #bind(View)}, and {@link com.jallenex.mobile.uicomponent.StatusBar}
 * drives its views.
 */
public final class StatusBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LottieAnimationView ivRing;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ConstraintLayout rlHeaderComponent;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final CustomTextView tvMessageCounter;

  @NonNull
  public final CustomTextView tvSignIn;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final View vHeaderDivider;

  private StatusBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAlert,
      @NonNull ImageView ivBack, @NonNull LottieAnimationView ivRing, @NonNull ImageView ivTitle,
      @NonNull ConstraintLayout rlHeaderComponent, @NonNull RelativeLayout rlNotification,
      @NonNull CustomTextView tvMessageCounter, @NonNull CustomTextView tvSignIn,
      @NonNull CustomTextView tvTitle, @NonNull View vHeaderDivider) {
    this.rootView = rootView;
    this.ivAlert = ivAlert;
    this.ivBack = ivBack;
    this.ivRing = ivRing;
    this.ivTitle = ivTitle;
    this.rlHeaderComponent = rlHeaderComponent;
    this.rlNotification = rlNotification;
    this.tvMessageCounter = tvMessageCounter;
    this.tvSignIn = tvSignIn;
    this.tvTitle = tvTitle;
    this.vHeaderDivider = vHeaderDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAlert;
      ImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivRing;
      LottieAnimationView ivRing = ViewBindings.findChildViewById(rootView, id);
      if (ivRing == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // The root itself is the header container (an include may give it another id).
      ConstraintLayout rlHeaderComponent = (ConstraintLayout) rootView;

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.tvMessageCounter;
      CustomTextView tvMessageCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCounter == null) {
        break missingId;
      }

      id = R.id.tvSignIn;
      CustomTextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vHeaderDivider;
      View vHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderDivider == null) {
        break missingId;
      }

      return new StatusBarBinding((ConstraintLayout) rootView, ivAlert, ivBack, ivRing, ivTitle,
          rlHeaderComponent, rlNotification, tvMessageCounter, tvSignIn, tvTitle, vHeaderDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
