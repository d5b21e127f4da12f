/*
 * Holds direct references to the four required child views of the layout_bottom_sheet_header
 * layout: a title text, a title icon, and left and right item groups inside a LinearLayout root.
 * inflate creates the view tree and hands it to bind. bind looks up each child by id and, if one
 * is absent, fails at once with that id's resource name. Callers therefore get either a complete
 * binding or an exception.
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

public final class LayoutBottomSheetHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView ctvTitleText;

  @NonNull
  public final ImageView ivTitleIcon;

  @NonNull
  public final LinearLayout leftItemsGroup;

  @NonNull
  public final LinearLayout rightItemsGroup;

  private LayoutBottomSheetHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView ctvTitleText, @NonNull ImageView ivTitleIcon,
      @NonNull LinearLayout leftItemsGroup, @NonNull LinearLayout rightItemsGroup) {
    this.rootView = rootView;
    this.ctvTitleText = ctvTitleText;
    this.ivTitleIcon = ivTitleIcon;
    this.leftItemsGroup = leftItemsGroup;
    this.rightItemsGroup = rightItemsGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards, so parent still supplies layout
    // params; passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup first stores its id in id, so a break leaves id naming the first
    // missing view; reaching the return means all four were found.
    missingId: {
      id = R.id.ctvTitleText;
      CustomTextView ctvTitleText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctvTitleText == null) {
        break missingId;
      }

      id = R.id.ivTitleIcon;
      ImageView ivTitleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = R.id.leftItemsGroup;
      LinearLayout leftItemsGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftItemsGroup == null) {
        break missingId;
      }

      id = R.id.rightItemsGroup;
      LinearLayout rightItemsGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightItemsGroup == null) {
        break missingId;
      }

      return new LayoutBottomSheetHeaderBinding((LinearLayout) rootView, ctvTitleText, ivTitleIcon,
          leftItemsGroup, rightItemsGroup);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
