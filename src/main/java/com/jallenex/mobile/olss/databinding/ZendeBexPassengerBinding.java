/*
 * Gives typed references to the views of a passenger status card: name and number, check-in
 * status, baggage and infant labels, Mbp and press-reader labels, seat and cabin preference rows,
 * separate standby and non-standby info layouts, and a single-token area with title, content and
 * arrow. The constructor passes the shared binding arguments to ViewDataBinding and keeps each of
 * its twenty child views, and a passenger status model is set through the abstract setter and read
 * back through the getter.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.bookingui.PassengerStatusModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class ZendeBexPassengerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clZendeBexTab;

  @NonNull
  public final CustomTextView ctvFlightTokenContent;

  @NonNull
  public final CustomTextView ctvSingleTokenContent;

  @NonNull
  public final CustomTextView ctvSingleTokenTitle;

  /**
   * Typed as FrameLayout, not ImageView, so ImageView methods are not available through this
   * field.
   */
  @NonNull
  public final FrameLayout ivSingleToken;

  @NonNull
  public final ImageView ivSingleTokenArrow;

  @NonNull
  public final LinearLayout llNonStandbyPaxInfo;

  @NonNull
  public final LinearLayout llPaxInfoCabinPreference;

  @NonNull
  public final LinearLayout llSeat;

  @NonNull
  public final LinearLayout llStandbyPaxInfo;

  @NonNull
  public final RelativeLayout rlSingleToken;

  @NonNull
  public final CustomTextView tvCheckInBaggage;

  @NonNull
  public final CustomTextView tvCheckInStatus;

  @NonNull
  public final CustomTextView tvInfant;

  @NonNull
  public final CustomTextView tvMbp;

  @NonNull
  public final CustomTextView tvMbpTitle;

  @NonNull
  public final CustomTextView tvPassengerName;

  @NonNull
  public final CustomTextView tvPassengerNumber;

  @NonNull
  public final CustomTextView tvPressReader;

  @NonNull
  public final CustomTextView tvPressReaderTile;

  @Bindable
  protected PassengerStatusModel mViewModel;

  /**
   * After the binding component, root view and observable-field count, the twenty child views
   * arrive in field order; twelve are CustomTextView and four are LinearLayout, so swapping two of
   * the same type compiles but binds the wrong view.
   */
  public ZendeBexPassengerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clZendeBexTab, CustomTextView ctvFlightTokenContent,
      CustomTextView ctvSingleTokenContent, CustomTextView ctvSingleTokenTitle,
      FrameLayout ivSingleToken, ImageView ivSingleTokenArrow,
      LinearLayout llNonStandbyPaxInfo, LinearLayout llPaxInfoCabinPreference,
      LinearLayout llSeat, LinearLayout llStandbyPaxInfo, RelativeLayout rlSingleToken,
      CustomTextView tvCheckInBaggage, CustomTextView tvCheckInStatus, CustomTextView tvInfant,
      CustomTextView tvMbp, CustomTextView tvMbpTitle, CustomTextView tvPassengerName,
      CustomTextView tvPassengerNumber, CustomTextView tvPressReader, CustomTextView tvPressReaderTile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clZendeBexTab = clZendeBexTab;
    this.ctvFlightTokenContent = ctvFlightTokenContent;
    this.ctvSingleTokenContent = ctvSingleTokenContent;
    this.ctvSingleTokenTitle = ctvSingleTokenTitle;
    this.ivSingleToken = ivSingleToken;
    this.ivSingleTokenArrow = ivSingleTokenArrow;
    this.llNonStandbyPaxInfo = llNonStandbyPaxInfo;
    this.llPaxInfoCabinPreference = llPaxInfoCabinPreference;
    this.llSeat = llSeat;
    this.llStandbyPaxInfo = llStandbyPaxInfo;
    this.rlSingleToken = rlSingleToken;
    this.tvCheckInBaggage = tvCheckInBaggage;
    this.tvCheckInStatus = tvCheckInStatus;
    this.tvInfant = tvInfant;
    this.tvMbp = tvMbp;
    this.tvMbpTitle = tvMbpTitle;
    this.tvPassengerName = tvPassengerName;
    this.tvPassengerNumber = tvPassengerNumber;
    this.tvPressReader = tvPressReader;
    this.tvPressReaderTile = tvPressReaderTile;
  }

  /**
   * This setter is abstract; the implementing subclass decides how the model is stored in
   * mViewModel, and getViewModel returns null until it is.
   */
  public abstract void setViewModel(PassengerStatusModel viewModel);

  @androidx.annotation.Nullable
  public PassengerStatusModel getViewModel() {
      return mViewModel;
  }
}
