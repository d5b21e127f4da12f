/*
 * View binding for the cx_button layout, holding its root LinearLayout and two child views.
 * inflate always inflates without attaching, optionally adds the view itself, and hands the root
 * to bind, which looks up each child by id and fails on the first one not found.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CxButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView primaryCtaButtonText;

  @NonNull
  public final RelativeLayout rlCtaMore;

  /**
   * Private so instances only come from bind, which guarantees all three views exist.
   */
  private CxButtonBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView primaryCtaButtonText, @NonNull RelativeLayout rlCtaMore) {
    this.rootView = rootView;
    this.primaryCtaButtonText = primaryCtaButtonText;
    this.rlCtaMore = rlCtaMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards; with attachToParent true and a null
    // parent, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.cx_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxButtonBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block breaks out at the first missing view, leaving id holding that view's id
    // so the error names it.
    missingId: {
      id = R.id.primaryCtaButtonText;
      CustomTextView primaryCtaButtonText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryCtaButtonText == null) {
        break missingId;
      }

      id = R.id.rlCtaMore;
      RelativeLayout rlCtaMore = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlCtaMore == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new CxButtonBinding((LinearLayout) rootView, primaryCtaButtonText, rlCtaMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
