/*
 * Gives typed access to a layout whose root is a LinearLayout holding a CustomTextView and an
 * ImageView. inflate builds the view tree and hands it to bind. bind looks up both children by id
 * and throws with the missing view's resource name if either is absent.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView ctvRemarkPanelContent;

  @NonNull
  public final ImageView ivContentIcon;

  private LayoutTextViewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView ctvRemarkPanelContent, @NonNull ImageView ivContentIcon) {
    this.rootView = rootView;
    this.ctvRemarkPanelContent = ctvRemarkPanelContent;
    this.ivContentIcon = ivContentIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params; the root is
    // added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextViewBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with that view's id in "id".
    int id;
    missingId: {
      id = R.id.ctvRemarkPanelContent;
      CustomTextView ctvRemarkPanelContent = ViewBindings.findChildViewById(rootView, id);
      if (ctvRemarkPanelContent == null) {
        break missingId;
      }

      id = R.id.ivContentIcon;
      ImageView ivContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivContentIcon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      return new LayoutTextViewBinding((LinearLayout) rootView, ctvRemarkPanelContent,
          ivContentIcon);
    }
    // getResourceName turns the id left in "id" into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
