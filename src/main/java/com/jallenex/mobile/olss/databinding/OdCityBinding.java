/*
 * Holds the views of an origin and destination city row tied to a FlightSegmentViewModel: a city
 * line, a departure date and an optional second line inside its own container. Subclasses
 * implement setViewModel and bind from mViewModel.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.ancillary.viewModel.FlightSegmentViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class OdCityBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvDepartureDate;

  @NonNull
  public final CustomTextView ctvODCity;

  @NonNull
  public final CustomTextView ctvSecondLine;

  /**
   * The second line's text sits inside this container.
   */
  @NonNull
  public final LinearLayout llSecondLine;

  /**
   * Null until setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected FlightSegmentViewModel mViewModel;

  public OdCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvDepartureDate, CustomTextView ctvODCity, CustomTextView ctvSecondLine,
      LinearLayout llSecondLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvDepartureDate = ctvDepartureDate;
    this.ctvODCity = ctvODCity;
    this.ctvSecondLine = ctvSecondLine;
    this.llSecondLine = llSecondLine;
  }

  public abstract void setViewModel(FlightSegmentViewModel viewModel);

  @androidx.annotation.Nullable
  public FlightSegmentViewModel getViewModel() {
      return mViewModel;
  }
}
