/*
 * Holds typed references to the views of the cx_blur_dialog layout, so callers reach the title,
 * content texts, the two buttons, the link, the divider, the scroll area and the blur view without
 * their own lookups. An instance comes only from bind, either directly or through an inflate,
 * which builds the layout and then hands its root to bind. bind looks up each required child by id
 * in a fixed order and throws on the first one absent. Otherwise it stores them all in final
 * fields, so a returned binding holds no null view.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.mobile.uicomponent.BaseCxBlurView;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomLinearLayout;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CxBlurDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot. bind casts it to RelativeLayout, so
   * a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseCxBlurView blurView;

  @NonNull
  public final CustomTextView ctvContent;

  @NonNull
  public final CXCtaButton ctvPrimaryBtn;

  @NonNull
  public final CXCtaButton ctvSecondaryBtn;

  @NonNull
  public final CustomTextView ctvSecondaryContent;

  /**
   * A plain TextView rather than a CustomTextView, so bind accepts any TextView under this id.
   */
  @NonNull
  public final TextView ctvStandaloneLink;

  @NonNull
  public final CustomTextView ctvTitle;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final CustomLinearLayout layDialog;

  @NonNull
  public final ScrollView svContent;

  /**
   * Private, so the only caller is bind, after every reference has passed its null check; it just
   * stores them.
   */
  private CxBlurDialogBinding(@NonNull RelativeLayout rootView, @NonNull BaseCxBlurView blurView,
      @NonNull CustomTextView ctvContent, @NonNull CXCtaButton ctvPrimaryBtn,
      @NonNull CXCtaButton ctvSecondaryBtn, @NonNull CustomTextView ctvSecondaryContent,
      @NonNull TextView ctvStandaloneLink, @NonNull CustomTextView ctvTitle,
      @NonNull View dividerLine, @NonNull CustomLinearLayout layDialog,
      @NonNull ScrollView svContent) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.ctvContent = ctvContent;
    this.ctvPrimaryBtn = ctvPrimaryBtn;
    this.ctvSecondaryBtn = ctvSecondaryBtn;
    this.ctvSecondaryContent = ctvSecondaryContent;
    this.ctvStandaloneLink = ctvStandaloneLink;
    this.ctvTitle = ctvTitle;
    this.dividerLine = dividerLine;
    this.layDialog = layDialog;
    this.svContent = svContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root gets no layout params from a
   * container.
   */
  @NonNull
  public static CxBlurDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent to the inflater only for layout params, with attaching turned off, and then
   * adds the root itself. When attachToParent is true, parent must be non-null or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static CxBlurDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cx_blur_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxBlurDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and the block breaks, it still holds
    // the id that was missing.
    int id;
    // Labeled block: any break skips the return and falls through to the exception after it. The
    // block is left normally only through that return.
    missingId: {
      id = R.id.blurView;
      // The lookup's generic result is cast to the variable's type, so a view of an unrelated type
      // under this id throws a ClassCastException rather than a NullPointerException.
      BaseCxBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.ctvContent;
      CustomTextView ctvContent = ViewBindings.findChildViewById(rootView, id);
      if (ctvContent == null) {
        break missingId;
      }

      id = R.id.ctvPrimaryBtn;
      CXCtaButton ctvPrimaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (ctvPrimaryBtn == null) {
        break missingId;
      }

      id = R.id.ctvSecondaryBtn;
      CXCtaButton ctvSecondaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (ctvSecondaryBtn == null) {
        break missingId;
      }

      id = R.id.ctvSecondaryContent;
      CustomTextView ctvSecondaryContent = ViewBindings.findChildViewById(rootView, id);
      if (ctvSecondaryContent == null) {
        break missingId;
      }

      id = R.id.ctvStandaloneLink;
      TextView ctvStandaloneLink = ViewBindings.findChildViewById(rootView, id);
      if (ctvStandaloneLink == null) {
        break missingId;
      }

      id = R.id.ctvTitle;
      CustomTextView ctvTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctvTitle == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.layDialog;
      CustomLinearLayout layDialog = ViewBindings.findChildViewById(rootView, id);
      if (layDialog == null) {
        break missingId;
      }

      id = R.id.svContent;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      // Reached only when all ten lookups found their view.
      return new CxBlurDialogBinding((RelativeLayout) rootView, blurView, ctvContent,
          ctvPrimaryBtn, ctvSecondaryBtn, ctvSecondaryContent, ctvStandaloneLink, ctvTitle,
          dividerLine, layDialog, svContent);
    }
    // getResourceName turns the numeric id into its resource name, so a missing title is reported
    // by the name of R.id.ctvTitle and not by an integer. Only the first missing view in lookup
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Report the missing required view
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
