/*
 * Holds the views of a three-line flight segment row tied to a FlightSegmentViewModel. The first
 * line stands alone. The second line sits inside llSecondLine, and the third line's origin,
 * destination, flight number and stopover texts sit inside llThirdLine. A departure date is shown
 * as well. Subclasses implement setViewModel and bind from mViewModel.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.ancillary.viewModel.FlightSegmentViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class ThreeLineFlightBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvDepartureDate;

  @NonNull
  public final CustomTextView ctvFirstLine;

  @NonNull
  public final CustomTextView ctvSecondLine;

  @NonNull
  public final CustomTextView ctvThirdLineDestination;

  @NonNull
  public final CustomTextView ctvThirdLineFlightNo;

  @NonNull
  public final CustomTextView ctvThirdLineOrigin;

  @NonNull
  public final CustomTextView ctvThirdLineStopOver;

  /**
   * Container for the second line's text.
   */
  @NonNull
  public final LinearLayout llSecondLine;

  /**
   * Holds the four third-line texts: origin, stopover, destination and flight number.
   */
  @NonNull
  public final LinearLayout llThirdLine;

  /**
   * Null until setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected FlightSegmentViewModel mViewModel;

  /**
   * All nine views come from the layout's bindings array, so none of the final fields is null
   * after construction.
   */
  public ThreeLineFlightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvDepartureDate, CustomTextView ctvFirstLine, CustomTextView ctvSecondLine,
      CustomTextView ctvThirdLineDestination, CustomTextView ctvThirdLineFlightNo,
      CustomTextView ctvThirdLineOrigin, CustomTextView ctvThirdLineStopOver,
      LinearLayout llSecondLine, LinearLayout llThirdLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvDepartureDate = ctvDepartureDate;
    this.ctvFirstLine = ctvFirstLine;
    this.ctvSecondLine = ctvSecondLine;
    this.ctvThirdLineDestination = ctvThirdLineDestination;
    this.ctvThirdLineFlightNo = ctvThirdLineFlightNo;
    this.ctvThirdLineOrigin = ctvThirdLineOrigin;
    this.ctvThirdLineStopOver = ctvThirdLineStopOver;
    this.llSecondLine = llSecondLine;
    this.llThirdLine = llThirdLine;
  }

  public abstract void setViewModel(FlightSegmentViewModel viewModel);

  @androidx.annotation.Nullable
  public FlightSegmentViewModel getViewModel() {
      return mViewModel;
  }
}
