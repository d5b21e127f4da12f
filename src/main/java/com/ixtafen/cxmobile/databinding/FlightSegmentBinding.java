/*
 * Abstract binding for one flight-segment row. The constructor takes views that have already been
 * located (two images, a date container and five text views) and keeps them as public final
 * fields. The bindable mSegment holds the BookingSegment that a concrete subclass binds; no
 * binding logic is in this class.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class FlightSegmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivFlightIcon;

    @NonNull
    public final ImageView ivSeparator;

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

    @Bindable
    protected BookingSegment mSegment;

    public FlightSegmentBinding(Object _bindingComponent, View _root,
                                   int _localFieldCount, ImageView ivFlightIcon, ImageView ivSeparator, LinearLayout llDepartureDateContainer,
                                   CustomTextView tvDay, CustomTextView tvDestination, CustomTextView tvFlightNumber, CustomTextView tvMonth,
                                   CustomTextView tvOrigin) {
        // ViewDataBinding receives the component, the root and the count of observed local fields.
        // Each view is then assigned to the field of the same name without checks, so callers must
        // keep to the parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFlightIcon = ivFlightIcon;
        this.ivSeparator = ivSeparator;
        this.llDepartureDateContainer = llDepartureDateContainer;
        this.tvDay = tvDay;
        this.tvDestination = tvDestination;
        this.tvFlightNumber = tvFlightNumber;
        this.tvMonth = tvMonth;
        this.tvOrigin = tvOrigin;
    }
}
