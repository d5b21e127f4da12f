/*
 * Wraps the cx_profile_picker_sheet layout, whose root LinearLayout is also exposed as
 * llProfileList. inflate always inflates unattached, adds the root to the parent only on request,
 * and then calls bind, which needs no child lookups.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.jallenex.mobile.uicomponent.R;


import androidx.viewbinding.ViewBinding;

public final class CxProfilePickerSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llProfileList;

  private CxProfilePickerSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llProfileList) {
    this.rootView = rootView;
    this.llProfileList = llProfileList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxProfilePickerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxProfilePickerSheetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaches by hand afterwards, so the value passed to bind is the layout's root rather than
    // the parent.
    View root = inflater.inflate(R.layout.cx_profile_picker_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxProfilePickerSheetBinding bind(@NonNull View rootView) {
    // A null rootView is rejected with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // This is the same object as the root, so both fields refer to one view. The cast fails if the
    // root is not a LinearLayout.
    LinearLayout llProfileList = (LinearLayout) rootView;

    return new CxProfilePickerSheetBinding((LinearLayout) rootView, llProfileList);
  }
}
