/*
 * Binds one booking segment's status line to a BookingSegmentViewModel; the line has route, status
 * and time-and-flight-number texts. The route and status views are typed as plain TextViews, while
 * the time view is a CustomTextView, so callers get the narrower type only for the first two.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.BookingSegmentViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class FlightSegmentStatusBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvOriginAndDestination;
    @NonNull
    public final TextView tvSegmentStatus;
    @NonNull
    public final CustomTextView tvTimeAndFlightNumber;
    /**
     * Null until setViewModel stores a segment, and getViewModel returns it as is.
     */
    @Bindable
    protected BookingSegmentViewModel mViewModel;

    public FlightSegmentStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvOriginAndDestination, TextView tvSegmentStatus, CustomTextView tvTimeAndFlightNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvOriginAndDestination = tvOriginAndDestination;
        this.tvSegmentStatus = tvSegmentStatus;
        this.tvTimeAndFlightNumber = tvTimeAndFlightNumber;
    }

    public abstract void setViewModel(BookingSegmentViewModel viewModel);

    @androidx.annotation.Nullable
    public BookingSegmentViewModel getViewModel() {
        return mViewModel;
    }
}
