/*
 * Gives typed access to a booking card layout. The constructor receives each exposed view and
 * keeps it in a final field: the divider, the flight icon, the content and check-in containers,
 * and the text views for codes, times, dates, flight number and messages. Callers can then reach
 * these views without findViewById. The bindable BookingCardViewModel goes through the abstract
 * setViewModel, which a concrete subclass implements.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.BookingCardViewModel;

public abstract class FlightInfoBinding extends ViewDataBinding {
  @Bindable
  protected BookingCardViewModel mViewModel;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivFlightIcon;

  @NonNull
  public final LinearLayout llBookingContent;

  @NonNull
  public final LinearLayout llCheckInButton;

  @NonNull
  public final CustomTextView tvAlertMessage;

  @NonNull
  public final CustomTextView tvArrivalCityPort;

  @NonNull
  public final CustomTextView tvDepartureDate;

  @NonNull
  public final CustomTextView tvDepartureTime;

  @NonNull
  public final CustomTextView tvDestinationCode;

  @NonNull
  public final CustomTextView tvFlightNumber;

  @NonNull
  public final CustomTextView tvLastUpdateTime;

  @NonNull
  public final CustomTextView tvOriginCode;

  /**
   * The parameters must be passed in their declared order. Most of them share the CustomTextView
   * type, so swapping two still compiles but puts views in the wrong fields.
   */
  public FlightInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView ivFlightIcon, LinearLayout llBookingContent,
      LinearLayout llCheckInButton, CustomTextView tvAlertMessage, CustomTextView tvArrivalCityPort,
      CustomTextView tvDepartureDate, CustomTextView tvDepartureTime,
      CustomTextView tvDestinationCode, CustomTextView tvFlightNumber,
      CustomTextView tvLastUpdateTime, CustomTextView tvOriginCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivFlightIcon = ivFlightIcon;
    this.llBookingContent = llBookingContent;
    this.llCheckInButton = llCheckInButton;
    this.tvAlertMessage = tvAlertMessage;
    this.tvArrivalCityPort = tvArrivalCityPort;
    this.tvDepartureDate = tvDepartureDate;
    this.tvDepartureTime = tvDepartureTime;
    this.tvDestinationCode = tvDestinationCode;
    this.tvFlightNumber = tvFlightNumber;
    this.tvLastUpdateTime = tvLastUpdateTime;
    this.tvOriginCode = tvOriginCode;
  }

  public abstract void setViewModel(BookingCardViewModel viewModel);
}
