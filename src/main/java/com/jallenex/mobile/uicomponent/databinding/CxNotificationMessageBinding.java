/*
 * Binds the cx_notification_message layout into typed fields: a ConstraintLayout root plus text,
 * icon and scroll views looked up by id. The inflate overloads build the view tree and pass it to
 * bind, which can also wrap a tree inflated elsewhere. bind checks content, icon, text area and
 * title in that order and throws a NullPointerException naming the first one absent, so a returned
 * binding has every field set. notificationBar and the root are the same object.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jallenex.mobile.uicomponent.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CxNotificationMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout notificationBar;

  @NonNull
  public final TextView notificationContent;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final ScrollView notificationTextArea;

  @NonNull
  public final TextView notificationTitle;

  private CxNotificationMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout notificationBar, @NonNull TextView notificationContent,
      @NonNull ImageView notificationIcon, @NonNull ScrollView notificationTextArea,
      @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.notificationBar = notificationBar;
    this.notificationContent = notificationContent;
    this.notificationIcon = notificationIcon;
    this.notificationTextArea = notificationTextArea;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxNotificationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxNotificationMessageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens separately so that bind
    // always gets the layout's own root, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.cx_notification_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxNotificationMessageBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The bar is the root view cast, not a lookup, so it needs no null check; a root of another
      // class throws ClassCastException before any child is searched.
      ConstraintLayout notificationBar = (ConstraintLayout) rootView;

      id = R.id.notificationContent;
      TextView notificationContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationContent == null) {
        break missingId;
      }

      id = R.id.notificationIcon;
      ImageView notificationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notificationTextArea;
      ScrollView notificationTextArea = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (notificationTextArea == null) {
        break missingId;
      }

      id = R.id.notificationTitle;
      TextView notificationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      return new CxNotificationMessageBinding((ConstraintLayout) rootView, notificationBar,
          notificationContent, notificationIcon, notificationTextArea, notificationTitle);
    }
    // getResourceName turns the int left by the last assignment into its resource name; for
    // example a layout lacking only the title breaks with id = R.id.notificationTitle, and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
