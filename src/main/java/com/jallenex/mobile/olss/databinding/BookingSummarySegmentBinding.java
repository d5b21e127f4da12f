/*
 * Gives typed references to the views of one flight segment row in a booking summary: departure
 * and arrival city, port and time, flight number and date, date-difference labels, icons and
 * container layouts. The constructor takes each view from the caller and keeps it in a final
 * field, so the set of views is fixed for the life of the binding. A segment view model sits in a
 * bindable field and is read back through getViewModel.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.SegmentItemViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class BookingSummarySegmentBinding extends ViewDataBinding {
  /**
   * Protected and bindable; within this class it is only read, by getViewModel, and it stays null
   * until something assigns it.
   */
  @Bindable
  protected SegmentItemViewModel mViewModel;

  @NonNull
  public final CustomTextView ctvDateDifferent;

  @NonNull
  public final CustomTextView ctvDateDifferentDeparture;

  @NonNull
  public final CustomTextView ctvNewFlight;

  @NonNull
  public final CustomTextView ctvSegmentArrivalCity;

  @NonNull
  public final CustomTextView ctvSegmentArrivalPort;

  @NonNull
  public final CustomTextView ctvSegmentArrivalTime;

  @NonNull
  public final CustomTextView ctvSegmentDepartureCity;

  @NonNull
  public final CustomTextView ctvSegmentDeparturePort;

  @NonNull
  public final CustomTextView ctvSegmentDepartureTime;

  @NonNull
  public final CustomTextView ctvSegmentFlightDate;

  @NonNull
  public final CustomTextView ctvSegmentFlightNumber;

  @NonNull
  public final ImageView ivDisruptionShieldIcon;

  @NonNull
  public final ImageView ivFlightIcon;

  @NonNull
  public final ImageView ivHeaderShieldIcon;

  @NonNull
  public final LinearLayout llAcceptedHeader;

  @NonNull
  public final LinearLayout llItemContainer;

  @NonNull
  public final LinearLayout llSegmentArrivalTime;

  @NonNull
  public final RelativeLayout rlFlightInfoLayout;

  @NonNull
  public final CustomTextView travelBubble;

  /**
   * The first three arguments are ViewDataBinding's binding component, root view and count of
   * observable local fields, and the child views follow in field order; since most are
   * CustomTextView, swapping two still compiles but ties a field to the wrong view.
   */
  public BookingSummarySegmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvDateDifferent, CustomTextView ctvDateDifferentDeparture,
      CustomTextView ctvNewFlight, CustomTextView ctvSegmentArrivalCity,
      CustomTextView ctvSegmentArrivalPort, CustomTextView ctvSegmentArrivalTime,
      CustomTextView ctvSegmentDepartureCity, CustomTextView ctvSegmentDeparturePort,
      CustomTextView ctvSegmentDepartureTime, CustomTextView ctvSegmentFlightDate,
      CustomTextView ctvSegmentFlightNumber, ImageView ivDisruptionShieldIcon, ImageView ivFlightIcon,
      ImageView ivHeaderShieldIcon, LinearLayout llAcceptedHeader, LinearLayout llItemContainer,
      LinearLayout llSegmentArrivalTime, RelativeLayout rlFlightInfoLayout, CustomTextView travel_bubble) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvDateDifferent = ctvDateDifferent;
    this.ctvDateDifferentDeparture = ctvDateDifferentDeparture;
    this.ctvNewFlight = ctvNewFlight;
    this.ctvSegmentArrivalCity = ctvSegmentArrivalCity;
    this.ctvSegmentArrivalPort = ctvSegmentArrivalPort;
    this.ctvSegmentArrivalTime = ctvSegmentArrivalTime;
    this.ctvSegmentDepartureCity = ctvSegmentDepartureCity;
    this.ctvSegmentDeparturePort = ctvSegmentDeparturePort;
    this.ctvSegmentDepartureTime = ctvSegmentDepartureTime;
    this.ctvSegmentFlightDate = ctvSegmentFlightDate;
    this.ctvSegmentFlightNumber = ctvSegmentFlightNumber;
    this.ivDisruptionShieldIcon = ivDisruptionShieldIcon;
    this.ivFlightIcon = ivFlightIcon;
    this.ivHeaderShieldIcon = ivHeaderShieldIcon;
    this.llAcceptedHeader = llAcceptedHeader;
    this.llItemContainer = llItemContainer;
    this.llSegmentArrivalTime = llSegmentArrivalTime;
    this.rlFlightInfoLayout = rlFlightInfoLayout;
    // The parameter travel_bubble is stored in the camel-case field travelBubble.
    this.travelBubble = travel_bubble;
  }

  /**
   * Returns the field with no null check, so callers get null before a model is assigned.
   */
  public SegmentItemViewModel getViewModel() {
    return mViewModel;
  }
}
