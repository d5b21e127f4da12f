/*
 * Holds the views of one flight segment entry in the flight rearrangement list, together with the
 * SegmentViewModel they show. These include origin and destination codes, departure and arrival
 * times, cabin class, aircraft type, booking reference and status. The three ConstraintLayout
 * fields are containers exposed in addition to the single text views. Every view field is final
 * and assigned once in the constructor. The model is stored by setViewModel in the subclass and
 * returned by getViewModel.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel.SegmentViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class FlightRearrangementItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clODName;
    @NonNull
    public final ConstraintLayout clODTerminal;
    @NonNull
    public final View ivTransportLine;
    @NonNull
    public final ConstraintLayout llCabinClassContainer;
    @NonNull
    public final CustomTextView tvAircraftType;
    @NonNull
    public final CustomTextView tvArrivalTime;
    @NonNull
    public final CustomTextView tvBookingReference;
    @NonNull
    public final CustomTextView tvCabinClass;
    @NonNull
    public final CustomTextView tvDepartureTime;
    @NonNull
    public final CustomTextView tvDestinationCode;
    @NonNull
    public final CustomTextView tvOriginCode;
    @NonNull
    public final CustomTextView tvOriginName;
    @NonNull
    public final CustomTextView tvStatus;
    /**
     * Null until setViewModel stores a segment, so callers of getViewModel must allow for null, as
     * its annotation says.
     */
    @Bindable
    protected SegmentViewModel mViewModel;

    public FlightRearrangementItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clODName, ConstraintLayout clODTerminal,
            View ivTransportLine, ConstraintLayout llCabinClassContainer,
            CustomTextView tvAircraftType, CustomTextView tvArrivalTime,
            CustomTextView tvBookingReference, CustomTextView tvCabinClass,
            CustomTextView tvDepartureTime, CustomTextView tvDestinationCode,
            CustomTextView tvOriginCode, CustomTextView tvOriginName,
            CustomTextView tvStatus) {
        // Runs the ViewDataBinding setup with the component, root and local field count before any
        // of the thirteen view fields is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.clODName = clODName;
        this.clODTerminal = clODTerminal;
        this.ivTransportLine = ivTransportLine;
        this.llCabinClassContainer = llCabinClassContainer;
        this.tvAircraftType = tvAircraftType;
        this.tvArrivalTime = tvArrivalTime;
        this.tvBookingReference = tvBookingReference;
        this.tvCabinClass = tvCabinClass;
        this.tvDepartureTime = tvDepartureTime;
        this.tvDestinationCode = tvDestinationCode;
        this.tvOriginCode = tvOriginCode;
        this.tvOriginName = tvOriginName;
        this.tvStatus = tvStatus;
    }

    public abstract void setViewModel(SegmentViewModel viewModel);

    @androidx.annotation.Nullable
    public SegmentViewModel getViewModel() {
        return mViewModel;
    }
}
