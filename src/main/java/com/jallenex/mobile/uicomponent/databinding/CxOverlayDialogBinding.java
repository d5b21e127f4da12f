/*
 * Gives typed access to the views of the cx_overlay_dialog layout, whose root is a LinearLayout.
 * Callers either inflate the layout through one of the inflate overloads or hand an existing root
 * to bind. Both paths end in bind, which looks up twelve child views by id and passes them to the
 * private constructor. A binding object therefore only exists when every one of those children was
 * found; otherwise bind throws instead of returning.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.jallenex.mobile.uicomponent.CustomRelativeLayout;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CxOverlayDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so a root of any other
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView ctvLeftBtn;

  @NonNull
  public final CustomTextView ctvRemarkContent;

  @NonNull
  public final CustomTextView ctvRemarkTitle;

  @NonNull
  public final CustomTextView ctvRightBtn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRemarkIcon;

  @NonNull
  public final LinearLayout llBtnGroup;

  @NonNull
  public final LinearLayout llOverlayDialogContainer;

  @NonNull
  public final CustomRelativeLayout rlOverlayDialog;

  @NonNull
  public final ScrollView svRemarkContent;

  @NonNull
  public final View vOverlayDialogOutsideMaskShadow;

  @NonNull
  public final View vOverlayDialogTopShadow;

  /**
   * Private and called only from bind after every lookup has succeeded, so each public field of a
   * constructed binding refers to a real view.
   */
  private CxOverlayDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView ctvLeftBtn, @NonNull CustomTextView ctvRemarkContent,
      @NonNull CustomTextView ctvRemarkTitle, @NonNull CustomTextView ctvRightBtn,
      @NonNull ImageView ivClose, @NonNull ImageView ivRemarkIcon, @NonNull LinearLayout llBtnGroup,
      @NonNull LinearLayout llOverlayDialogContainer,
      @NonNull CustomRelativeLayout rlOverlayDialog, @NonNull ScrollView svRemarkContent,
      @NonNull View vOverlayDialogOutsideMaskShadow, @NonNull View vOverlayDialogTopShadow) {
    this.rootView = rootView;
    this.ctvLeftBtn = ctvLeftBtn;
    this.ctvRemarkContent = ctvRemarkContent;
    this.ctvRemarkTitle = ctvRemarkTitle;
    this.ctvRightBtn = ctvRightBtn;
    this.ivClose = ivClose;
    this.ivRemarkIcon = ivRemarkIcon;
    this.llBtnGroup = llBtnGroup;
    this.llOverlayDialogContainer = llOverlayDialogContainer;
    this.rlOverlayDialog = rlOverlayDialog;
    this.svRemarkContent = svRemarkContent;
    this.vOverlayDialogOutsideMaskShadow = vOverlayDialogOutsideMaskShadow;
    this.vOverlayDialogTopShadow = vOverlayDialogTopShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxOverlayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxOverlayDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes parent so it can supply layout params, but always passes false for attaching.
    // Attaching in LayoutInflater.inflate would return the parent instead of the layout's own
    // root, and bind needs that root.
    View root = inflater.inflate(R.layout.cx_overlay_dialog, parent, false);
    // When attachToParent is true, parent must be non-null; the root is appended as the parent's
    // last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxOverlayDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // id is reassigned before every lookup, so the throw after the block names exactly the view
    // that failed. For example, if ivClose is absent, id holds R.id.ivClose and the four text
    // views already found are discarded.
    missingId: {
      id = R.id.ctvLeftBtn;
      // findChildViewById searches rootView's descendants, not rootView itself. The cast assumes
      // the layout declares this id on a CustomTextView.
      CustomTextView ctvLeftBtn = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctvLeftBtn == null) {
        break missingId;
      }

      id = R.id.ctvRemarkContent;
      CustomTextView ctvRemarkContent = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctvRemarkContent == null) {
        break missingId;
      }

      id = R.id.ctvRemarkTitle;
      CustomTextView ctvRemarkTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctvRemarkTitle == null) {
        break missingId;
      }

      id = R.id.ctvRightBtn;
      CustomTextView ctvRightBtn = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctvRightBtn == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivRemarkIcon;
      ImageView ivRemarkIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRemarkIcon == null) {
        break missingId;
      }

      id = R.id.llBtnGroup;
      LinearLayout llBtnGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBtnGroup == null) {
        break missingId;
      }

      id = R.id.llOverlayDialogContainer;
      LinearLayout llOverlayDialogContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOverlayDialogContainer == null) {
        break missingId;
      }

      id = R.id.rlOverlayDialog;
      CustomRelativeLayout rlOverlayDialog = (CustomRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlOverlayDialog == null) {
        break missingId;
      }

      id = R.id.svRemarkContent;
      ScrollView svRemarkContent = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svRemarkContent == null) {
        break missingId;
      }

      id = R.id.vOverlayDialogOutsideMaskShadow;
      // Kept as a plain View, so no cast is needed for either shadow view.
      View vOverlayDialogOutsideMaskShadow = ViewBindings.findChildViewById(rootView, id);
      if (vOverlayDialogOutsideMaskShadow == null) {
        break missingId;
      }

      id = R.id.vOverlayDialogTopShadow;
      View vOverlayDialogTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (vOverlayDialogTopShadow == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new CxOverlayDialogBinding((LinearLayout) rootView, ctvLeftBtn, ctvRemarkContent,
          ctvRemarkTitle, ctvRightBtn, ivClose, ivRemarkIcon, llBtnGroup, llOverlayDialogContainer,
          rlOverlayDialog, svRemarkContent, vOverlayDialogOutsideMaskShadow,
          vOverlayDialogTopShadow);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a bare number.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
