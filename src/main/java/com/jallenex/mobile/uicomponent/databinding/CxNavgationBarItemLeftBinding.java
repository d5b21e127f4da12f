/*
 * Holds typed references to the views of the cx_navgation_bar_item_left layout, built either by
 * inflating that layout or by wrapping a view tree inflated elsewhere. Both inflate overloads end
 * in bind, which looks up the required children by id and throws a NullPointerException naming the
 * first one not found, so a returned binding never holds a null view. The root must be a
 * LinearLayout, and it is stored both as the private root and as the public parentView.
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

public final class CxNavgationBarItemLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView buttonText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout parentView;

  private CxNavgationBarItemLeftBinding(@NonNull LinearLayout rootView,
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
  public static CxNavgationBarItemLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxNavgationBarItemLeftBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout parameters without attaching; the
    // view is added by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cx_navgation_bar_item_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxNavgationBarItemLeftBinding bind(@NonNull View rootView) {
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

      // parentView is the root itself rather than a looked-up child, so it can never be the
      // missing id; a root that is not a LinearLayout fails here with a ClassCastException after
      // both lookups succeed.
      LinearLayout parentView = (LinearLayout) rootView;

      return new CxNavgationBarItemLeftBinding((LinearLayout) rootView, buttonText, icon,
          parentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
