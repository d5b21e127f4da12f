/*
 * Holds the views of a flight list row and its FlightSummaryModel: a flight icon, origin and
 * destination, the flight number, and a departure date container showing the day and the month.
 * The base fixes which views exist, while a subclass implements setViewModel and the bindings.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.bookingui.FlightSummaryModel;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class FlightItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFlightIcon;

  @NonNull
  public final LinearLayout llDepartureDateContainer;

  @NonNull
  public final CustomTextView tvDay;

  @NonNull
  public final CustomTextView tvDestination;

  @NonNull
  public final CustomTextView tvFlightNumber;

  @NonNull
  public final CustomTextView tvMonth;

  @NonNull
  public final CustomTextView tvOrigin;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected FlightSummaryModel mViewModel;

  /**
   * Every view is passed in already resolved from the layout, so the final fields are never null
   * after construction.
   */
  public FlightItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFlightIcon, LinearLayout llDepartureDateContainer, CustomTextView tvDay,
      CustomTextView tvDestination, CustomTextView tvFlightNumber, CustomTextView tvMonth,
      CustomTextView tvOrigin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFlightIcon = ivFlightIcon;
    this.llDepartureDateContainer = llDepartureDateContainer;
    this.tvDay = tvDay;
    this.tvDestination = tvDestination;
    this.tvFlightNumber = tvFlightNumber;
    this.tvMonth = tvMonth;
    this.tvOrigin = tvOrigin;
  }

  public abstract void setViewModel(FlightSummaryModel viewModel);

  @androidx.annotation.Nullable
  public FlightSummaryModel getViewModel() {
      return mViewModel;
  }
}
