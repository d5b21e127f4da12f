/*
 * Looks up the five child views of the item_cx_progress_steps layout, whose root is a
 * LinearLayout, and holds them as final fields. inflate always inflates without attaching, adds
 * the root to the parent itself when asked, and then hands off to bind. bind resolves each view by
 * id in a fixed order. It either builds the binding or fails on the first id that is absent.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jallenex.mobile.uicomponent.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCxProgressStepsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final ConstraintLayout liTabItemContainer;

  @NonNull
  public final TextView tvProgressText;

  @NonNull
  public final View vSelector;

  private ItemCxProgressStepsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivLeft, @NonNull AppCompatImageView ivRight,
      @NonNull ConstraintLayout liTabItemContainer, @NonNull TextView tvProgressText,
      @NonNull View vSelector) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.liTabItemContainer = liTabItemContainer;
    this.tvProgressText = tvProgressText;
    this.vSelector = vSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCxProgressStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCxProgressStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind needs. A true
    // attachToParent with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_cx_progress_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCxProgressStepsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id just looked up, so breaking out of this block leaves it naming the
    // first missing view.
    missingId: {
      id = R.id.ivLeft;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.liTabItemContainer;
      ConstraintLayout liTabItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (liTabItemContainer == null) {
        break missingId;
      }

      id = R.id.tvProgressText;
      TextView tvProgressText = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressText == null) {
        break missingId;
      }

      id = R.id.vSelector;
      View vSelector = ViewBindings.findChildViewById(rootView, id);
      if (vSelector == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the view passed in is not a LinearLayout.
      return new ItemCxProgressStepsBinding((LinearLayout) rootView, ivLeft, ivRight,
          liTabItemContainer, tvProgressText, vSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id, so the failure points at the
    // exact view that could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
