/*
 * Binds cx_lrp_status_message_top, which has no root of its own. Its views are inflated straight
 * into a parent supplied by the caller, and that parent becomes the binding's root. bind then
 * finds the loading animation, the message icon and the HtmlLinkTextView under that view, so they
 * must already be present there.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.jallenex.mobile.uicomponent.HtmlLinkTextView;
import com.jallenex.mobile.uicomponent.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CxLrpStatusMessageTopBinding implements ViewBinding {
  /**
   * Typed as View because the root is whatever parent or view was passed in, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView loadingIcon;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final HtmlLinkTextView messageText;

  private CxLrpStatusMessageTopBinding(@NonNull View rootView,
      @NonNull LottieAnimationView loadingIcon, @NonNull ImageView messageIcon,
      @NonNull HtmlLinkTextView messageText) {
    this.rootView = rootView;
    this.loadingIcon = loadingIcon;
    this.messageIcon = messageIcon;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CxLrpStatusMessageTopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no standalone overload: the content is always added to parent, so a null parent is
    // rejected with a NullPointerException naming parent.
    if (parent != null) {
      inflater.inflate(R.layout.cx_lrp_status_message_top, parent);
      // The two-argument inflate attaches the content to parent and returns parent, so binding
      // parent directly uses the container that now holds the views.
      return bind(parent);
    }
    throw new NullPointerException("parent");
  }

  @NonNull
  public static CxLrpStatusMessageTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingIcon;
      LottieAnimationView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.messageIcon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.messageText;
      HtmlLinkTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new CxLrpStatusMessageTopBinding(rootView, loadingIcon, messageIcon, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
