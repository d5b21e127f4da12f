/*
 * Gives typed access to one item row of the cx_profile_picker_sheet layout: header and content
 * text, two dividers, two icons and a content row, all inside a root LinearLayout. The inflate
 * overloads inflate the layout unattached, optionally append it to a parent, and hand the root to
 * bind. bind finds all seven children by id and builds the binding only if none is missing;
 * otherwise it throws.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CxProfilePickerSheetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final CustomTextView ctvContent;

  @NonNull
  public final CustomTextView ctvHeader;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageView ivDocType;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Private, so every instance comes from bind with all seven views present.
   */
  private CxProfilePickerSheetItemBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDivider, @NonNull CustomTextView ctvContent,
      @NonNull CustomTextView ctvHeader, @NonNull View headerDivider, @NonNull ImageView ivDocType,
      @NonNull ImageView ivSelected, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.ctvContent = ctvContent;
    this.ctvHeader = ctvHeader;
    this.headerDivider = headerDivider;
    this.ivDocType = ivDocType;
    this.ivSelected = ivSelected;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxProfilePickerSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxProfilePickerSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so bind receives the row's own root. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.cx_profile_picker_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxProfilePickerSheetItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Leaving the block by break skips the constructor and lands on the throw, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.bottomDivider;
      // findChildViewById searches rootView's descendants, not the root itself; both dividers stay
      // plain Views with no cast.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.ctvContent;
      CustomTextView ctvContent = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctvContent == null) {
        break missingId;
      }

      id = R.id.ctvHeader;
      CustomTextView ctvHeader = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctvHeader == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.ivDocType;
      // The cast assumes this id is declared on an ImageView; a view of another type fails with a
      // ClassCastException rather than the missing-view error.
      ImageView ivDocType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDocType == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root is cast to LinearLayout here.
      return new CxProfilePickerSheetItemBinding((LinearLayout) rootView, bottomDivider, ctvContent,
          ctvHeader, headerDivider, ivDocType, ivSelected, llContent);
    }
    // For example, a row without ivSelected produces a message ending in that id's full resource
    // name.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
