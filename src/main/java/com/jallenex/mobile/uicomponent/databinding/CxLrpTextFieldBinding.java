/*
 * Binds cx_lrp_text_field. Its LinearLayout root is also exposed as llLrpTextFieldContainer,
 * alongside a CustomEditText, a TextInputLayout, its LinearLayout container, and an error row made
 * of an ImageView and a CustomTextView inside a LinearLayout. inflate creates the tree, and bind
 * resolves six children by id into final fields, so callers reach the edit text and error views
 * directly. Lookups run in a fixed order, and the first missing view stops binding with its
 * resource name.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.mobile.uicomponent.CustomEditText;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;
import com.google.android.material.textfield.TextInputLayout;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CxLrpTextFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText cetLrpTextField;

  @NonNull
  public final CustomTextView ctvErrorMessage;

  @NonNull
  public final ImageView ivErrorIcon;

  @NonNull
  public final LinearLayout llErrorMessage;

  @NonNull
  public final LinearLayout llLrpTextFieldContainer;

  /**
   * Looked up by id, unlike llLrpTextFieldContainer, which is the root itself.
   */
  @NonNull
  public final LinearLayout llTextInputLayoutContainer;

  @NonNull
  public final TextInputLayout lrpTextInputLayout;

  private CxLrpTextFieldBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText cetLrpTextField, @NonNull CustomTextView ctvErrorMessage,
      @NonNull ImageView ivErrorIcon, @NonNull LinearLayout llErrorMessage,
      @NonNull LinearLayout llLrpTextFieldContainer,
      @NonNull LinearLayout llTextInputLayoutContainer,
      @NonNull TextInputLayout lrpTextInputLayout) {
    this.rootView = rootView;
    this.cetLrpTextField = cetLrpTextField;
    this.ctvErrorMessage = ctvErrorMessage;
    this.ivErrorIcon = ivErrorIcon;
    this.llErrorMessage = llErrorMessage;
    this.llLrpTextFieldContainer = llLrpTextFieldContainer;
    this.llTextInputLayoutContainer = llTextInputLayoutContainer;
    this.lrpTextInputLayout = lrpTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxLrpTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned unattached and without layout params from any parent,
    // so the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxLrpTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params for the root here. Attaching is left to the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cx_lrp_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxLrpTextFieldBinding bind(@NonNull View rootView) {
    // Each step writes id before its lookup, so a break leaves the failing id behind. If
    // llErrorMessage is absent, id is R.id.llErrorMessage and the later lookups never run.
    int id;
    missingId: {
      id = R.id.cetLrpTextField;
      CustomEditText cetLrpTextField = ViewBindings.findChildViewById(rootView, id);
      if (cetLrpTextField == null) {
        break missingId;
      }

      id = R.id.ctvErrorMessage;
      CustomTextView ctvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (ctvErrorMessage == null) {
        break missingId;
      }

      id = R.id.ivErrorIcon;
      ImageView ivErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      id = R.id.llErrorMessage;
      LinearLayout llErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (llErrorMessage == null) {
        break missingId;
      }

      // No lookup and no id update here: the container is the cast root. A root that is not a
      // LinearLayout ends in ClassCastException instead of the missing-view exception.
      LinearLayout llLrpTextFieldContainer = (LinearLayout) rootView;

      id = R.id.llTextInputLayoutContainer;
      LinearLayout llTextInputLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTextInputLayoutContainer == null) {
        break missingId;
      }

      id = R.id.lrpTextInputLayout;
      TextInputLayout lrpTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (lrpTextInputLayout == null) {
        break missingId;
      }

      return new CxLrpTextFieldBinding((LinearLayout) rootView, cetLrpTextField, ctvErrorMessage,
          ivErrorIcon, llErrorMessage, llLrpTextFieldContainer, llTextInputLayoutContainer,
          lrpTextInputLayout);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
