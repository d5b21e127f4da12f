/*
 * Holds the views of one seat map tab item: departure city, arrival city, flight number, seat info
 * text, a flight icon, a show-more arrow and a flight container. The SeatTabItemViewModel slot is
 * named mSeattabitemvm, and this class declares no accessor for it, so only subclasses or this
 * package can set or read it.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatTabItemViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class SeatTabItemBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView ctvSTArriveCity;

    @NonNull
    public final CustomTextView ctvSTDepartureCity;

    @NonNull
    public final CustomTextView ctvSTFlightNumber;

    @NonNull
    public final CustomTextView ctvSTSeatInfo;

    @NonNull
    public final ImageView ivSTFlight;

    @NonNull
    public final ImageView ivSTShowMoreRight;

    @NonNull
    public final LinearLayout llFlight;

    @Bindable
    protected SeatTabItemViewModel mSeattabitemvm;

    /**
     * The four text views and the two images share their types, so the compiler cannot catch
     * arguments passed in the wrong order. The sequence follows the field declarations.
     */
    public SeatTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomTextView ctvSTArriveCity, CustomTextView ctvSTDepartureCity, CustomTextView ctvSTFlightNumber,
            CustomTextView ctvSTSeatInfo, ImageView ivSTFlight, ImageView ivSTShowMoreRight, LinearLayout llFlight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvSTArriveCity = ctvSTArriveCity;
        this.ctvSTDepartureCity = ctvSTDepartureCity;
        this.ctvSTFlightNumber = ctvSTFlightNumber;
        this.ctvSTSeatInfo = ctvSTSeatInfo;
        this.ivSTFlight = ivSTFlight;
        this.ivSTShowMoreRight = ivSTShowMoreRight;
        this.llFlight = llFlight;
    }
}
