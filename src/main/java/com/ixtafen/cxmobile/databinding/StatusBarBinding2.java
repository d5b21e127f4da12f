/*
 * Exposes the views of a header bar as final non-null fields: back and title images, a Lottie
 * animation view, a notification area with a message counter, sign-in and title texts, and a
 * divider. It also holds an MmbHubViewModel for binding. The constructor passes the binding
 * component, root and field count to ViewDataBinding, then assigns all nine views.
 * setStatusBarViewModel is left to subclasses.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbHubViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class StatusBarBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  /**
   * Although it carries the iv prefix, this is a LottieAnimationView, so it plays Lottie
   * animations rather than holding a plain image.
   */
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

  @Bindable
  protected MmbHubViewModel mStatusBarViewModel;

  public StatusBarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LottieAnimationView ivRing, ImageView ivTitle,
      ConstraintLayout rlHeaderComponent, RelativeLayout rlNotification,
      CustomTextView tvMessageCounter, CustomTextView tvSignIn, CustomTextView tvTitle,
      View vHeaderDivider) {
    super(_bindingComponent, _root, _localFieldCount);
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

  /**
   * Takes a nullable model, so the subclass's binding code has to handle null.
   */
  public abstract void setStatusBarViewModel(@Nullable MmbHubViewModel statusBarViewModel);
}
