/*
 * Holds references to the container and text views of a flight information layout, plus four
 * bindable inputs: a FlightModel, a LegModel, an OdModel and an integer position. The base
 * constructor registers the binding with the data-binding runtime, and then each view argument is
 * stored once as a final field. Callers supply data through the four abstract setters, which a
 * concrete subclass implements. getLeg and getPosition read two of those inputs back.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.dataModel.common.FlightModel;
import com.jallenex.mobile.dataModel.common.LegModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

import flightsummary.OdModel;

public abstract class FlightInfoBinding2 extends ViewDataBinding {
  /**
   * Container views come first: two FrameLayouts, then LinearLayouts. The tv fields that start at
   * tvAdvice are all CustomTextView instances.
   */
  @NonNull
  public final FrameLayout flDepartureAndArrivalInfo;

  @NonNull
  public final FrameLayout flTerminal;

  @NonNull
  public final LinearLayout lyActualArrival;

  @NonNull
  public final LinearLayout lyActualDeparture;

  @NonNull
  public final LinearLayout lyAdvice;

  @NonNull
  public final LinearLayout lyArrivalInfo;

  @NonNull
  public final LinearLayout lyDepartureInfo;

  @NonNull
  public final LinearLayout lyFlightInfo;

  @NonNull
  public final LinearLayout lyFlightStatusSummary;

  @NonNull
  public final LinearLayout lyReroutedLabel;

  @NonNull
  public final CustomTextView tvAdvice;

  @NonNull
  public final CustomTextView tvAdviceTitle;

  @NonNull
  public final CustomTextView tvArrivalDate;

  @NonNull
  public final CustomTextView tvArrivalStdLabel;

  @NonNull
  public final CustomTextView tvArrivalTerminal;

  @NonNull
  public final CustomTextView tvArrivalTime;

  @NonNull
  public final CustomTextView tvArrivalTimeLabel;

  @NonNull
  public final CustomTextView tvDateSta;

  @NonNull
  public final CustomTextView tvDateStd;

  @NonNull
  public final CustomTextView tvDepartureDate;

  @NonNull
  public final CustomTextView tvDepartureStdLabel;

  @NonNull
  public final CustomTextView tvDepartureTerminal;

  @NonNull
  public final CustomTextView tvDepartureTime;

  @NonNull
  public final CustomTextView tvDepartureTimeLabel;

  @NonNull
  public final CustomTextView tvFlightCode;

  @NonNull
  public final CustomTextView tvFlightShortStatus;

  @NonNull
  public final CustomTextView tvFlightStatus;

  @NonNull
  public final CustomTextView tvOperated;

  @NonNull
  public final CustomTextView tvReroutedLabel;

  @NonNull
  public final CustomTextView tvTimeSta;

  @NonNull
  public final CustomTextView tvTimeStd;

  /**
   * The bindable inputs start here. None is initialised in this class, so each is null until its
   * setter runs.
   */
  @Bindable
  protected FlightModel mFlight;

  @Bindable
  protected LegModel mLeg;

  @Bindable
  protected OdModel mOdModel;

  /**
   * A boxed Integer, so an unset position reads as null rather than 0.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Parameters follow the same alphabetical order as the fields (fl, then ly, then tv). Adding a
   * view therefore means inserting a parameter at its sorted place and updating every caller.
   * _localFieldCount tells the base class how many observable local fields to track.
   */
  public FlightInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flDepartureAndArrivalInfo, FrameLayout flTerminal, LinearLayout lyActualArrival,
      LinearLayout lyActualDeparture, LinearLayout lyAdvice, LinearLayout lyArrivalInfo,
      LinearLayout lyDepartureInfo, LinearLayout lyFlightInfo, LinearLayout lyFlightStatusSummary,
      LinearLayout lyReroutedLabel, CustomTextView tvAdvice, CustomTextView tvAdviceTitle,
      CustomTextView tvArrivalDate, CustomTextView tvArrivalStdLabel,
      CustomTextView tvArrivalTerminal, CustomTextView tvArrivalTime,
      CustomTextView tvArrivalTimeLabel, CustomTextView tvDateSta, CustomTextView tvDateStd,
      CustomTextView tvDepartureDate, CustomTextView tvDepartureStdLabel,
      CustomTextView tvDepartureTerminal, CustomTextView tvDepartureTime,
      CustomTextView tvDepartureTimeLabel, CustomTextView tvFlightCode,
      CustomTextView tvFlightShortStatus, CustomTextView tvFlightStatus, CustomTextView tvOperated,
      CustomTextView tvReroutedLabel, CustomTextView tvTimeSta, CustomTextView tvTimeStd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flDepartureAndArrivalInfo = flDepartureAndArrivalInfo;
    this.flTerminal = flTerminal;
    this.lyActualArrival = lyActualArrival;
    this.lyActualDeparture = lyActualDeparture;
    this.lyAdvice = lyAdvice;
    this.lyArrivalInfo = lyArrivalInfo;
    this.lyDepartureInfo = lyDepartureInfo;
    this.lyFlightInfo = lyFlightInfo;
    this.lyFlightStatusSummary = lyFlightStatusSummary;
    this.lyReroutedLabel = lyReroutedLabel;
    this.tvAdvice = tvAdvice;
    this.tvAdviceTitle = tvAdviceTitle;
    this.tvArrivalDate = tvArrivalDate;
    this.tvArrivalStdLabel = tvArrivalStdLabel;
    this.tvArrivalTerminal = tvArrivalTerminal;
    this.tvArrivalTime = tvArrivalTime;
    this.tvArrivalTimeLabel = tvArrivalTimeLabel;
    this.tvDateSta = tvDateSta;
    this.tvDateStd = tvDateStd;
    this.tvDepartureDate = tvDepartureDate;
    this.tvDepartureStdLabel = tvDepartureStdLabel;
    this.tvDepartureTerminal = tvDepartureTerminal;
    this.tvDepartureTime = tvDepartureTime;
    this.tvDepartureTimeLabel = tvDepartureTimeLabel;
    this.tvFlightCode = tvFlightCode;
    this.tvFlightShortStatus = tvFlightShortStatus;
    this.tvFlightStatus = tvFlightStatus;
    this.tvOperated = tvOperated;
    this.tvReroutedLabel = tvReroutedLabel;
    this.tvTimeSta = tvTimeSta;
    this.tvTimeStd = tvTimeStd;
  }

  /**
   * The four setters are implemented in a concrete subclass; this class only declares the bindable
   * slots they fill.
   */
  public abstract void setFlight(@Nullable FlightModel flight);

  public abstract void setLeg(@Nullable LegModel leg);

  public abstract void setOdModel(@Nullable OdModel odModel);

  public abstract void setPosition(@Nullable Integer position);

    /**
     * Returns the stored leg reference itself rather than a copy, or null if no leg has been set.
     */
    public LegModel getLeg() {
        return mLeg;
    }

    /**
     * Null when no position was set. Unboxing the result straight to int without a check would
     * throw NullPointerException.
     */
    public Integer getPosition() {
        return mPosition;
    }
}
