/*
 * Binds the fragment_compose_content layout, a FrameLayout root holding one ComposeView, through
 * the same inflate-then-bind path as the tooltip binding.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.jallenex.mobile.uicomponent.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentComposeContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Host view for the Compose content, reached here instead of by searching the view tree.
   */
  @NonNull
  public final ComposeView rootComposeView;

  private FragmentComposeContentBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView rootComposeView) {
    this.rootView = rootView;
    this.rootComposeView = rootComposeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComposeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComposeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attachment happens through the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_compose_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComposeContentBinding bind(@NonNull View rootView) {
    int id;
    // A missing rootComposeView breaks out to the exception, whose message holds the resource name
    // of R.id.rootComposeView.
    missingId: {
      id = R.id.rootComposeView;
      ComposeView rootComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (rootComposeView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; otherwise ClassCastException is
      // thrown.
      return new FragmentComposeContentBinding((FrameLayout) rootView, rootComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
