/*
 * Base binding for a flight timeline row. It holds references to the views for origin and
 * destination port codes, city names, times, day difference, current time, the transport icon and
 * lines, and the travel bubble. All of them are handed in by a subclass constructor. The bound
 * FlightDetailItem is kept in mModel and is supplied only through the abstract setModel, so the
 * concrete binding decides which views show which values. No getter for the model is declared
 * here.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.module.olci.dataModel.FlightDetailItem;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class FlightTimelineBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView arrivalTime;

  @NonNull
  public final CustomTextView currentTimeValue;

  @NonNull
  public final CustomTextView dayDiff;

  @NonNull
  public final CustomTextView departureTime;

  @NonNull
  public final CustomTextView destinationCityName;

  @NonNull
  public final CustomTextView destinationPortCode;

  @NonNull
  public final ImageView ivOriginTransportIcon;

  /**
   * Typed as a plain View rather than an image view, so only generic View operations such as
   * visibility or background can be applied to the transport lines.
   */
  @NonNull
  public final View ivTransportLine;

  @NonNull
  public final View ivTransportLineRight;

  @NonNull
  public final CustomTextView originCityName;

  @NonNull
  public final CustomTextView originPortCode;

  @NonNull
  public final CustomTextView travelBubble;

  /**
   * Null until setModel is called; no getter exists here, so callers keep their own reference to
   * the item.
   */
  @Bindable
  protected FlightDetailItem mModel;

  /**
   * The view arguments must arrive in the declared order; all of them are stored unchanged in the
   * matching final fields.
   */
  public FlightTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView arrivalTime, CustomTextView currentTimeValue, CustomTextView dayDiff,
      CustomTextView departureTime, CustomTextView destinationCityName,
      CustomTextView destinationPortCode, ImageView ivOriginTransportIcon, View ivTransportLine,
      View ivTransportLineRight, CustomTextView originCityName, CustomTextView originPortCode,
      CustomTextView travelBubble) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrivalTime = arrivalTime;
    this.currentTimeValue = currentTimeValue;
    this.dayDiff = dayDiff;
    this.departureTime = departureTime;
    this.destinationCityName = destinationCityName;
    this.destinationPortCode = destinationPortCode;
    this.ivOriginTransportIcon = ivOriginTransportIcon;
    this.ivTransportLine = ivTransportLine;
    this.ivTransportLineRight = ivTransportLineRight;
    this.originCityName = originCityName;
    this.originPortCode = originPortCode;
    this.travelBubble = travelBubble;
  }

  public abstract void setModel(FlightDetailItem model);
}
