/*
 * Gives typed access to the views of the cx_navgation_bar_item_right layout, either by inflating
 * it or by wrapping an existing tree through bind. Every path ends in bind, which resolves
 * buttonText and then icon and throws a NullPointerException carrying the resource name of the
 * first absent one, so all fields of a returned binding are set. The LinearLayout root doubles as
 * the public parentView, making getRoot() and parentView the same object.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CxNavgationBarItemRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView buttonText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout parentView;

  private CxNavgationBarItemRightBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView buttonText, @NonNull ImageView icon,
      @NonNull LinearLayout parentView) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.icon = icon;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxNavgationBarItemRightBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxNavgationBarItemRightBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so that bind always receives the layout's own root;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cx_navgation_bar_item_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxNavgationBarItemRightBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonText;
      CustomTextView buttonText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Taken from the root by cast instead of by lookup, so it needs no null check; a root of
      // another class throws ClassCastException here.
      LinearLayout parentView = (LinearLayout) rootView;

      return new CxNavgationBarItemRightBinding((LinearLayout) rootView, buttonText, icon,
          parentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
