/*
 * Wraps the cx_progress_steps layout, exposing only its root LinearLayout and no child views.
 * inflate inflates the layout unattached, optionally appends it to the parent, and passes the root
 * to bind.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.jallenex.mobile.uicomponent.R;


import androidx.viewbinding.ViewBinding;

public final class CxProgressStepsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CxProgressStepsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxProgressStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxProgressStepsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cx_progress_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxProgressStepsBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException with message "rootView" instead of building a binding around
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast requires the root to be a LinearLayout.
    return new CxProgressStepsBinding((LinearLayout) rootView);
  }
}
