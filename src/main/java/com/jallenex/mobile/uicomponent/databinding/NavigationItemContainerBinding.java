/*
 * Wraps a layout whose only bound view is its LinearLayout root, exposing that root both through
 * getRoot and as customView. inflate builds the tree from R.layout.navigation_item_container and
 * passes it to bind, which needs no child lookups.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.mobile.uicomponent.R;


import androidx.viewbinding.ViewBinding;

public final class NavigationItemContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customView;

  private NavigationItemContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customView) {
    this.rootView = rootView;
    this.customView = customView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationItemContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationItemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; attaching happens separately
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.navigation_item_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationItemContainerBinding bind(@NonNull View rootView) {
    // A null view fails here with the message "rootView" instead of later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // customView is the root itself, so both fields refer to the same view. A root that is not a
    // LinearLayout throws ClassCastException here.
    LinearLayout customView = (LinearLayout) rootView;

    return new NavigationItemContainerBinding((LinearLayout) rootView, customView);
  }
}
