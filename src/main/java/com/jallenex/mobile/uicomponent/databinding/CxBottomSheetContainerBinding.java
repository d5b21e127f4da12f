/*
 * Binds the cx_bottom_sheet_container layout: a LinearLayout root with handle and divider views, a
 * header, a scrolling body, error and footer containers, a frame container and a CXCtaButton.
 * inflate builds the tree and hands the root to bind. bind checks each required child by id in a
 * fixed order and throws a NullPointerException naming the first missing one. The header is stored
 * as a nested LayoutBottomSheetHeaderBinding built from its view, not as a raw view.
 * llCXBottomSheet is the root itself.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CxBottomSheetContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the header's own children, built in bind from the view found under
   * bottomSheetHeader.
   */
  @NonNull
  public final LayoutBottomSheetHeaderBinding bottomSheetHeader;

  @NonNull
  public final CXCtaButton cta;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final LinearLayout llBottomSheetBody;

  /**
   * The same object as rootView, taken by a cast in bind rather than a lookup.
   */
  @NonNull
  public final LinearLayout llCXBottomSheet;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final View vCtaDivider;

  @NonNull
  public final View vHeaderDivider;

  @NonNull
  public final View vwHandle;

  /**
   * Private; the only caller is bind, which passes the root twice, once as rootView and once as
   * llCXBottomSheet.
   */
  private CxBottomSheetContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomSheetHeaderBinding bottomSheetHeader, @NonNull CXCtaButton cta,
      @NonNull LinearLayout errorContainer, @NonNull FrameLayout flContainer,
      @NonNull LinearLayout footerContainer, @NonNull LinearLayout llBottomSheetBody,
      @NonNull LinearLayout llCXBottomSheet, @NonNull NestedScrollView nsvContent,
      @NonNull View vCtaDivider, @NonNull View vHeaderDivider, @NonNull View vwHandle) {
    this.rootView = rootView;
    this.bottomSheetHeader = bottomSheetHeader;
    this.cta = cta;
    this.errorContainer = errorContainer;
    this.flContainer = flContainer;
    this.footerContainer = footerContainer;
    this.llBottomSheetBody = llBottomSheetBody;
    this.llCXBottomSheet = llCXBottomSheet;
    this.nsvContent = nsvContent;
    this.vCtaDivider = vCtaDivider;
    this.vHeaderDivider = vHeaderDivider;
    this.vwHandle = vwHandle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxBottomSheetContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. The root is added after this when
   * attachToParent is true, and that case needs a non-null parent or addView throws.
   */
  @NonNull
  public static CxBottomSheetContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cx_bottom_sheet_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxBottomSheetContainerBinding bind(@NonNull View rootView) {
    // id always names the view being looked up, so a break leaves the failing id for the message
    // at the end.
    int id;
    missingId: {
      id = R.id.bottomSheetHeader;
      View bottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeader == null) {
        break missingId;
      }
      // The header view must pass its null check before LayoutBottomSheetHeaderBinding.bind
      // receives it. The field stores the resulting binding, not the raw view.
      LayoutBottomSheetHeaderBinding bottomSheetHeaderBinding = LayoutBottomSheetHeaderBinding.bind(bottomSheetHeader);

      id = R.id.cta;
      CXCtaButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.footerContainer;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.llBottomSheetBody;
      LinearLayout llBottomSheetBody = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSheetBody == null) {
        break missingId;
      }

      // The root needs no null check, but it is cast, so a root that is not a LinearLayout throws
      // a ClassCastException here, partway through the lookups.
      LinearLayout llCXBottomSheet = (LinearLayout) rootView;

      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.vCtaDivider;
      View vCtaDivider = ViewBindings.findChildViewById(rootView, id);
      if (vCtaDivider == null) {
        break missingId;
      }

      id = R.id.vHeaderDivider;
      View vHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderDivider == null) {
        break missingId;
      }

      id = R.id.vwHandle;
      View vwHandle = ViewBindings.findChildViewById(rootView, id);
      if (vwHandle == null) {
        break missingId;
      }

      // Reached only after all ten looked-up views passed. rootView is cast once more for the
      // private root field.
      return new CxBottomSheetContainerBinding((LinearLayout) rootView, bottomSheetHeaderBinding,
          cta, errorContainer, flContainer, footerContainer, llBottomSheetBody, llCXBottomSheet,
          nsvContent, vCtaDivider, vHeaderDivider, vwHandle);
    }
    // Example: if the layout lacked only vwHandle, every earlier lookup passes, id is left at
    // R.id.vwHandle, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Report the missing required view
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
