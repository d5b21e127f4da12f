/*
 * Holds the cx_tooltip layout's ConstraintLayout root and its one text view, built either by
 * inflating that layout or by binding an existing view tree.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CxTooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView ctvTooltipText;

  private CxTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView ctvTooltipText) {
    this.rootView = rootView;
    this.ctvTooltipText = ctvTooltipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxTooltipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so parent can supply layout params, then added by hand.
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.cx_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxTooltipBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block jumps past the return when a view is absent, leaving id naming the missing
    // view for the exception.
    missingId: {
      id = R.id.ctvTooltipText;
      CustomTextView ctvTooltipText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctvTooltipText == null) {
        break missingId;
      }

      // The cast assumes rootView is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new CxTooltipBinding((ConstraintLayout) rootView, ctvTooltipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
