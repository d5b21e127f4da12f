/*
 * Holds the views of an editable detail row: a title, an edit text, an icon, a selector container
 * with its value text, and an error icon with its message text. Every view reference is handed to
 * the constructor and kept in a final field. There are no bindable variables, so callers change
 * these views directly.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomEditText;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class DetailEditBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText etDetailEditText;

  @NonNull
  public final ImageView ivDetailIcon;

  @NonNull
  public final ImageView ivErrorIcon;

  @NonNull
  public final LinearLayout llSelectorContainer;

  @NonNull
  public final CustomTextView tvDetailSelectorValue;

  @NonNull
  public final CustomTextView tvDetailTitle;

  @NonNull
  public final CustomTextView tvErrorMessage;

  /**
   * The three leading arguments go straight to ViewDataBinding, and the seven views follow in
   * field order.
   */
  public DetailEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditText etDetailEditText, ImageView ivDetailIcon, ImageView ivErrorIcon,
      LinearLayout llSelectorContainer, CustomTextView tvDetailSelectorValue,
      CustomTextView tvDetailTitle, CustomTextView tvErrorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDetailEditText = etDetailEditText;
    this.ivDetailIcon = ivDetailIcon;
    this.ivErrorIcon = ivErrorIcon;
    this.llSelectorContainer = llSelectorContainer;
    this.tvDetailSelectorValue = tvDetailSelectorValue;
    this.tvDetailTitle = tvDetailTitle;
    this.tvErrorMessage = tvErrorMessage;
  }
}
