/*
 * Gives typed access to a flight selection overlay layout: its fare rule, month and transit text
 * views, two image views and the transit container. The bound data is one
 * FlightQuoteFlightSegments segment, held in mSegment. It is supplied through the abstract
 * setSegment, and the concrete subclass's implementation decides how the segment reaches these
 * views.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.dataModel.bookingPanel.FlightQuoteFlightSegments;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class FlightSelectionOverlayBinding extends ViewDataBinding {
  @Bindable
  protected FlightQuoteFlightSegments mSegment;

  @NonNull
  public final CustomTextView ctvFlightSelectionOverlayFareRule;

  @NonNull
  public final CustomTextView ctvFlightSelectionOverlayMonth;

  @NonNull
  public final CustomTextView ctvFlightSelectionOverlayTransit;

  @NonNull
  public final ImageView ivFlightSelectionOverlayIcon;

  @NonNull
  public final ImageView ivFlightSelectionOverlayKaLogo;

  @NonNull
  public final RelativeLayout rlFlightSelectionOverlayTransit;

  /**
   * The three CustomTextView and two ImageView parameters sit side by side, so a swapped pair
   * compiles but assigns the wrong view to a field.
   */
  public FlightSelectionOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView ctvFlightSelectionOverlayFareRule,
      CustomTextView ctvFlightSelectionOverlayMonth,
      CustomTextView ctvFlightSelectionOverlayTransit, ImageView ivFlightSelectionOverlayIcon,
      ImageView ivFlightSelectionOverlayKaLogo, RelativeLayout rlFlightSelectionOverlayTransit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvFlightSelectionOverlayFareRule = ctvFlightSelectionOverlayFareRule;
    this.ctvFlightSelectionOverlayMonth = ctvFlightSelectionOverlayMonth;
    this.ctvFlightSelectionOverlayTransit = ctvFlightSelectionOverlayTransit;
    this.ivFlightSelectionOverlayIcon = ivFlightSelectionOverlayIcon;
    this.ivFlightSelectionOverlayKaLogo = ivFlightSelectionOverlayKaLogo;
    this.rlFlightSelectionOverlayTransit = rlFlightSelectionOverlayTransit;
  }

  public abstract void setSegment(FlightQuoteFlightSegments segment);
}
