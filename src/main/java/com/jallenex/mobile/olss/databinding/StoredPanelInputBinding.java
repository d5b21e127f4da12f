/*
 * Gives typed references to the views of an input-style panel: title and value text views, an
 * icon, a show-less image, the input area layout, a locale icon layout and a locale label. The
 * constructor passes the shared binding arguments to ViewDataBinding and keeps each view in a
 * final field.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class StoredPanelInputBinding extends ViewDataBinding {
  /**
   * Declared as CustomTextView, so code that treats it as an input field can only use what
   * CustomTextView offers.
   */
  @NonNull
  public final CustomTextView cetCxTextInputFieldEditText;

  @NonNull
  public final CustomTextView ctvCxTextInputFieldTitle;

  @NonNull
  public final ImageView ivImageSolleBexInBookingIcon;

  @NonNull
  public final ImageView ivShowLess;

  @NonNull
  public final RelativeLayout llCxTextInputFieldInputArea;

  @NonNull
  public final RelativeLayout rlDetailLocaleIcon;

  @NonNull
  public final CustomTextView tvLocale;

  /**
   * A bindable stored panel view model, kept in a field named mDetailtitlevm, not mViewModel as in
   * the sibling bindings.
   */
  @Bindable
  protected StoredPanelViewModel mDetailtitlevm;

  public StoredPanelInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView cetCxTextInputFieldEditText, CustomTextView ctvCxTextInputFieldTitle,
      ImageView ivImageSolleBexInBookingIcon, ImageView ivShowLess,
      RelativeLayout llCxTextInputFieldInputArea, RelativeLayout rlDetailLocaleIcon,
      CustomTextView tvLocale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cetCxTextInputFieldEditText = cetCxTextInputFieldEditText;
    this.ctvCxTextInputFieldTitle = ctvCxTextInputFieldTitle;
    this.ivImageSolleBexInBookingIcon = ivImageSolleBexInBookingIcon;
    this.ivShowLess = ivShowLess;
    this.llCxTextInputFieldInputArea = llCxTextInputFieldInputArea;
    this.rlDetailLocaleIcon = rlDetailLocaleIcon;
    this.tvLocale = tvLocale;
  }

}
