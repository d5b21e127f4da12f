/*
 * Wraps cx_lrp_tsnackbar_layout, whose root is a StatusMessageLayout. The layout exposes no child
 * views, so the binding holds only that root. inflate creates the view, adds it to parent when
 * asked, and passes it to bind for the cast.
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

public final class CxLrpTsnackbarLayoutBinding implements ViewBinding {
  @NonNull
  private final StatusMessageLayout rootView;

  private CxLrpTsnackbarLayoutBinding(@NonNull StatusMessageLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public StatusMessageLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxLrpTsnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxLrpTsnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cx_lrp_tsnackbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxLrpTsnackbarLayoutBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException naming rootView. A root that is not a
    // StatusMessageLayout fails the cast with ClassCastException.
    if (rootView != null) {
      return new CxLrpTsnackbarLayoutBinding((StatusMessageLayout) rootView);
    }
    throw new NullPointerException("rootView");
  }
}
