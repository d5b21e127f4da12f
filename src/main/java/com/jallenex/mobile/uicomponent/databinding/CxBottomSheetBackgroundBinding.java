/*
 * Binds the cx_bottom_sheet_background layout, whose RelativeLayout root contains a single
 * required blur view. Either inflate creates the layout and forwards the root to bind. bind fails
 * fast with a NullPointerException naming the id when the blur view is absent.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.mobile.uicomponent.BaseCxBlurView;
import com.jallenex.mobile.uicomponent.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CxBottomSheetBackgroundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseCxBlurView blurView;

  private CxBottomSheetBackgroundBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseCxBlurView blurView) {
    this.rootView = rootView;
    this.blurView = blurView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxBottomSheetBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxBottomSheetBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets matching layout params. Attaching is done
    // separately, so bind sees the same detached root either way.
    View root = inflater.inflate(R.layout.cx_bottom_sheet_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxBottomSheetBackgroundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blurView;
      BaseCxBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other root type throws a
      // ClassCastException here.
      return new CxBottomSheetBackgroundBinding((RelativeLayout) rootView, blurView);
    }
    // Only one id is checked, so this message can only name blurView.
    String missingId = rootView.getResources().getResourceName(id);
    // Report the missing required view
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
