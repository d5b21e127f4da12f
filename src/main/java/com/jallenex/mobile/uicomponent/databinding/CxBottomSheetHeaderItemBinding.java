/*
 * Binds the cx_bottom_sheet_header_item layout, a LinearLayout root with a text view and an icon.
 * Either inflate creates the tree and sends the root to bind. bind requires both children, reports
 * the first absent one by resource name, and also exposes the root as parentView.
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

public final class CxBottomSheetHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView ctLeftRightView;

  @NonNull
  public final ImageView icon;

  /**
   * Not a child: the same LinearLayout as rootView, set by a cast in bind.
   */
  @NonNull
  public final LinearLayout parentView;

  private CxBottomSheetHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView ctLeftRightView, @NonNull ImageView icon,
      @NonNull LinearLayout parentView) {
    this.rootView = rootView;
    this.ctLeftRightView = ctLeftRightView;
    this.icon = icon;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxBottomSheetHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxBottomSheetHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added after inflation when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.cx_bottom_sheet_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxBottomSheetHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ctLeftRightView is checked before icon, so when both are absent the error names
      // ctLeftRightView.
      id = R.id.ctLeftRightView;
      CustomTextView ctLeftRightView = ViewBindings.findChildViewById(rootView, id);
      if (ctLeftRightView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root itself, so it needs no lookup or null check. A root of another type throws a
      // ClassCastException here.
      LinearLayout parentView = (LinearLayout) rootView;

      return new CxBottomSheetHeaderItemBinding((LinearLayout) rootView, ctLeftRightView, icon,
          parentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Report the missing required view
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
