/*
 * Declares the view references and the view model field for a flight information overlay, leaving
 * the binding logic to a subclass. That subclass resolves the twenty-two views from the inflated
 * layout and passes them to the constructor. The constructor stores each view in a public final
 * field, so screens can reach it directly without a lookup. setViewModel is abstract, so the
 * subclass also decides how the FlightInfoOverlayViewModel is kept and whether assigning it
 * triggers a view update.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ndc.flight.FlightInfoOverlayViewModel;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class FlightOverlayBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvAircraftName;

  @NonNull
  public final CustomTextView ctvCabinNotMatchMessage;

  @NonNull
  public final CustomTextView ctvFareAndClass;

  @NonNull
  public final CustomTextView ctvFlightNum;

  @NonNull
  public final CustomTextView ctvMealDescription;

  @NonNull
  public final CustomTextView ctvNdcFlightOverlayDuration;

  @NonNull
  public final CustomTextView ctvStopoverName;

  @NonNull
  public final FrameLayout flScheduleTime;

  @NonNull
  public final ImageView ivCabinDifferenceIcon;

  @NonNull
  public final ImageView ivMeal;

  @NonNull
  public final ImageView ivNdcFlightOverlayTransportIcon;

  @NonNull
  public final LinearLayout llMealContainer;

  @NonNull
  public final LinearLayout llOtherOperatorReminder;

  /**
   * Typed as RelativeLayout despite its ll prefix, so layout params and casts on it must use
   * RelativeLayout types.
   */
  @NonNull
  public final RelativeLayout llStopOver;

  @NonNull
  public final LinearLayout llTransitVisa;

  @NonNull
  public final RelativeLayout rlFlightNumAndClass;

  @NonNull
  public final RelativeLayout rlNdcFlightOverlayDuration;

  @NonNull
  public final RelativeLayout rlODAirportAndDate;

  @NonNull
  public final CustomTextView tvArrivalAirPort;

  @NonNull
  public final CustomTextView tvDepartureAirPort;

  @NonNull
  public final CustomTextView tvNdcFlightOverlayMonth;

  /**
   * Typed as a plain View, so only general View operations such as visibility changes are
   * available without a cast.
   */
  @NonNull
  public final View vDividerFlightNum;

  @Bindable
  protected FlightInfoOverlayViewModel mViewModel;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the layout, so
   * callers must pass each view in exactly this position; _localFieldCount goes to the parent
   * unchanged.
   */
  public FlightOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvAircraftName, CustomTextView ctvCabinNotMatchMessage,
      CustomTextView ctvFareAndClass, CustomTextView ctvFlightNum,
      CustomTextView ctvMealDescription, CustomTextView ctvNdcFlightOverlayDuration,
      CustomTextView ctvStopoverName, FrameLayout flScheduleTime, ImageView ivCabinDifferenceIcon,
      ImageView ivMeal, ImageView ivNdcFlightOverlayTransportIcon, LinearLayout llMealContainer,
      LinearLayout llOtherOperatorReminder, RelativeLayout llStopOver, LinearLayout llTransitVisa,
      RelativeLayout rlFlightNumAndClass, RelativeLayout rlNdcFlightOverlayDuration,
      RelativeLayout rlODAirportAndDate, CustomTextView tvArrivalAirPort,
      CustomTextView tvDepartureAirPort, CustomTextView tvNdcFlightOverlayMonth, View vDividerFlightNum
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvAircraftName = ctvAircraftName;
    this.ctvCabinNotMatchMessage = ctvCabinNotMatchMessage;
    this.ctvFareAndClass = ctvFareAndClass;
    this.ctvFlightNum = ctvFlightNum;
    this.ctvMealDescription = ctvMealDescription;
    this.ctvNdcFlightOverlayDuration = ctvNdcFlightOverlayDuration;
    this.ctvStopoverName = ctvStopoverName;
    this.flScheduleTime = flScheduleTime;
    this.ivCabinDifferenceIcon = ivCabinDifferenceIcon;
    this.ivMeal = ivMeal;
    this.ivNdcFlightOverlayTransportIcon = ivNdcFlightOverlayTransportIcon;
    this.llMealContainer = llMealContainer;
    this.llOtherOperatorReminder = llOtherOperatorReminder;
    this.llStopOver = llStopOver;
    this.llTransitVisa = llTransitVisa;
    this.rlFlightNumAndClass = rlFlightNumAndClass;
    this.rlNdcFlightOverlayDuration = rlNdcFlightOverlayDuration;
    this.rlODAirportAndDate = rlODAirportAndDate;
    this.tvArrivalAirPort = tvArrivalAirPort;
    this.tvDepartureAirPort = tvDepartureAirPort;
    this.tvNdcFlightOverlayMonth = tvNdcFlightOverlayMonth;
    this.vDividerFlightNum = vDividerFlightNum;
  }

  /**
   * The declaration fixes only the signature; whether a null model clears the views depends on the
   * implementation.
   */
  public abstract void setViewModel(@Nullable FlightInfoOverlayViewModel viewModel);
}
