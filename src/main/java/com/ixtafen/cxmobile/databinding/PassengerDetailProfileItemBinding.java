/*
 * Abstract binding for one profile row in passenger details: a title, a selector value, a locale
 * text and an icon. A bindable PassengerDetailInfoItemModel supplies the data. No setter for the
 * item is declared here, so subclasses define how it is set.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.dataModel.passengerDetail.PassengerDetailInfoItemModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class PassengerDetailProfileItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvItemPassengerDetailProfileSelectorValue;

  @NonNull
  public final CustomTextView ctvItemPassengerDetailProfileTitle;

  @NonNull
  public final ImageView ivNewPassengerDetail;

  @NonNull
  public final CustomTextView tvLocale;

  /**
   * Row data for this item; it stays null until a subclass assigns it, so binding code must allow
   * for that.
   */
  @Bindable
  protected PassengerDetailInfoItemModel mItem;

  public PassengerDetailProfileItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView ctvItemPassengerDetailProfileSelectorValue,
      CustomTextView ctvItemPassengerDetailProfileTitle, ImageView ivNewPassengerDetail,
      CustomTextView tvLocale) {
    // Only forwards the base arguments, then stores the four views that were mapped from the row
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvItemPassengerDetailProfileSelectorValue = ctvItemPassengerDetailProfileSelectorValue;
    this.ctvItemPassengerDetailProfileTitle = ctvItemPassengerDetailProfileTitle;
    this.ivNewPassengerDetail = ivNewPassengerDetail;
    this.tvLocale = tvLocale;
  }
}
