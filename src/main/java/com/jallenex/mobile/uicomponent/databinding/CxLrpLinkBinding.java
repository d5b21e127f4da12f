/*
 * Binds cx_lrp_link, whose LinearLayout root also serves as llLinkContainer and holds one
 * CustomTextView, tvLinkContent. The inflate overloads create the tree and pass its root to bind.
 * bind checks for the text view and throws with its resource name if it is absent.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CxLrpLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLinkContainer;

  @NonNull
  public final CustomTextView tvLinkContent;

  private CxLrpLinkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLinkContainer,
      @NonNull CustomTextView tvLinkContent) {
    this.rootView = rootView;
    this.llLinkContainer = llLinkContainer;
    this.tvLinkContent = tvLinkContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxLrpLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxLrpLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cx_lrp_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxLrpLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any id is assigned; it needs no id because it is not looked up. A
      // root of another type fails here with ClassCastException.
      LinearLayout llLinkContainer = (LinearLayout) rootView;

      id = R.id.tvLinkContent;
      CustomTextView tvLinkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkContent == null) {
        break missingId;
      }

      return new CxLrpLinkBinding((LinearLayout) rootView, llLinkContainer, tvLinkContent);
    }
    // This is reached only through the break, so id holds R.id.tvLinkContent here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
