/*
 * Wraps the cx_lrp_bsnackbar_layout view tree, whose root must be a StatusMessageLayout that
 * callers reach through getRoot. The layout exposes no child views, so after inflate builds the
 * tree, bind only checks the root and casts it.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.mobile.uicomponent.R;
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageLayout;


import androidx.viewbinding.ViewBinding;

public final class CxLrpBsnackbarLayoutBinding implements ViewBinding {
  @NonNull
  private final StatusMessageLayout rootView;

  private CxLrpBsnackbarLayoutBinding(@NonNull StatusMessageLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public StatusMessageLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxLrpBsnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxLrpBsnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout params for the root
    // without adding it. The addView below then attaches it, so a null parent with attachToParent
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.cx_lrp_bsnackbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxLrpBsnackbarLayoutBinding bind(@NonNull View rootView) {
    if (rootView != null) {
      return new CxLrpBsnackbarLayoutBinding((StatusMessageLayout) rootView);
    }
    throw new NullPointerException("rootView");
  }
}
