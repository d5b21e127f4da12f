/*
 * Holds the root FrameLayout of the fragment_compose_content layout together with a loading holder
 * and a ComposeView found inside it. inflate builds the view tree, and bind looks up both
 * children, failing with the resource name of the first one it cannot find.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.jallenex.cxmobile.lrp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rlLoadingHolder;

  @NonNull
  public final ComposeView rootComposeView;

  public FragmentBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout rlLoadingHolder,
      @NonNull ComposeView rootComposeView) {
    this.rootView = rootView;
    this.rlLoadingHolder = rlLoadingHolder;
    this.rootComposeView = rootComposeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the returned View is the layout root and not the
    // parent; the parent is attached by hand just below when it is asked for.
    View root = inflater.inflate(R.layout.fragment_compose_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that the code after the block knows which
    // lookup came back empty.
    int id;
    missingId: {
      id = R.id.rlLoadingHolder;
      RelativeLayout rlLoadingHolder = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadingHolder == null) {
        break missingId;
      }

      id = R.id.rootComposeView;
      ComposeView rootComposeView = ViewBindings.findChildViewById(rootView, id);
      if (rootComposeView == null) {
        break missingId;
      }

      // The cast expects the root view to be a FrameLayout.
      return new FragmentBinding((FrameLayout) rootView, rlLoadingHolder, rootComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
