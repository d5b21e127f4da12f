/*
 * Binds cx_nav_bar: a LinearLayout root with left and right LinearLayout areas, a title ImageView
 * and a title CustomTextView. inflate builds the tree, and bind resolves those four children by id
 * into final fields, so callers use them without further lookups. The first child not found stops
 * binding with its resource name.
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

public final class CxNavBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout leftArea;

  @NonNull
  public final LinearLayout rightArea;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final CustomTextView titleText;

  private CxNavBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout leftArea,
      @NonNull LinearLayout rightArea, @NonNull ImageView titleIcon,
      @NonNull CustomTextView titleText) {
    this.rootView = rootView;
    this.leftArea = leftArea;
    this.rightArea = rightArea;
    this.titleIcon = titleIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxNavBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only, and addView attaches the root, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cx_nav_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxNavBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.leftArea;
      LinearLayout leftArea = ViewBindings.findChildViewById(rootView, id);
      if (leftArea == null) {
        break missingId;
      }

      id = R.id.rightArea;
      LinearLayout rightArea = ViewBindings.findChildViewById(rootView, id);
      if (rightArea == null) {
        break missingId;
      }

      // The resource ids here are title_icon and title_text, while the fields are titleIcon and
      // titleText, so searching the layout for the field name will not find the id.
      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CxNavBarBinding((LinearLayout) rootView, leftArea, rightArea, titleIcon,
          titleText);
    }
    // id is the last one checked, which is the one that was missing. The root is not stored as a
    // named field, so a wrong root type fails only at the cast in the return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
