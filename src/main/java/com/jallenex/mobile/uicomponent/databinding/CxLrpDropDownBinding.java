/*
 * Binds the cx_lrp_drop_down layout. inflate builds the view tree, and bind looks up each required
 * child by id and stores it in a final field, so callers reach the edit text, down and error
 * icons, error message row, text input layout and relative layout without repeated lookups. The
 * root is a LinearLayout, and llLrpDropDownContainer is that same root object rather than a child.
 * If a required child is missing, bind stops at the first one and throws with its resource name.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.mobile.uicomponent.CustomEditText;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;
import com.google.android.material.textfield.TextInputLayout;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CxLrpDropDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText cetLrpDropDown;

  @NonNull
  public final CustomTextView ctvErrorMessage;

  @NonNull
  public final ImageView ivDownIcon;

  @NonNull
  public final ImageView ivErrorIcon;

  @NonNull
  public final LinearLayout llErrorMessage;

  /**
   * Same object as rootView; bind takes it from the cast root instead of looking it up by id.
   */
  @NonNull
  public final LinearLayout llLrpDropDownContainer;

  @NonNull
  public final TextInputLayout lrpTextInputLayout;

  @NonNull
  public final RelativeLayout rvLrpDropDown;

  private CxLrpDropDownBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText cetLrpDropDown, @NonNull CustomTextView ctvErrorMessage,
      @NonNull ImageView ivDownIcon, @NonNull ImageView ivErrorIcon,
      @NonNull LinearLayout llErrorMessage, @NonNull LinearLayout llLrpDropDownContainer,
      @NonNull TextInputLayout lrpTextInputLayout, @NonNull RelativeLayout rvLrpDropDown) {
    this.rootView = rootView;
    this.cetLrpDropDown = cetLrpDropDown;
    this.ctvErrorMessage = ctvErrorMessage;
    this.ivDownIcon = ivDownIcon;
    this.ivErrorIcon = ivErrorIcon;
    this.llErrorMessage = llErrorMessage;
    this.llLrpDropDownContainer = llLrpDropDownContainer;
    this.lrpTextInputLayout = lrpTextInputLayout;
    this.rvLrpDropDown = rvLrpDropDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxLrpDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxLrpDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets parent build layout params for the root.
    // addView then attaches it, so attachToParent true requires a non-null parent or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.cx_lrp_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxLrpDropDownBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it still holds the view that was not found.
    // For example, a missing ivDownIcon leaves id equal to R.id.ivDownIcon and skips the remaining
    // lookups.
    int id;
    missingId: {
      id = R.id.cetLrpDropDown;
      CustomEditText cetLrpDropDown = ViewBindings.findChildViewById(rootView, id);
      if (cetLrpDropDown == null) {
        break missingId;
      }

      id = R.id.ctvErrorMessage;
      CustomTextView ctvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (ctvErrorMessage == null) {
        break missingId;
      }

      id = R.id.ivDownIcon;
      ImageView ivDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDownIcon == null) {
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

      // The container is the root itself, so no id is written here. If rootView is not a
      // LinearLayout, this cast throws ClassCastException rather than the missing-view
      // NullPointerException.
      LinearLayout llLrpDropDownContainer = (LinearLayout) rootView;

      id = R.id.lrpTextInputLayout;
      TextInputLayout lrpTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (lrpTextInputLayout == null) {
        break missingId;
      }

      id = R.id.rvLrpDropDown;
      RelativeLayout rvLrpDropDown = ViewBindings.findChildViewById(rootView, id);
      if (rvLrpDropDown == null) {
        break missingId;
      }

      return new CxLrpDropDownBinding((LinearLayout) rootView, cetLrpDropDown, ctvErrorMessage,
          ivDownIcon, ivErrorIcon, llErrorMessage, llLrpDropDownContainer, lrpTextInputLayout,
          rvLrpDropDown);
    }
    // Turns the int id into its full resource name, so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
