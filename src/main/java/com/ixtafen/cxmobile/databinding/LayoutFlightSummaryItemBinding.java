/*
 * Abstract binding for a flight summary row. It holds twelve non-null view references and two
 * bindable inputs, a Date and a FlightModel. A subclass resolves the views and passes them to the
 * constructor in declared order, then must supply setDate and setFlight. Only the flight has a
 * public getter here; the date has none.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.dataModel.common.FlightModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

import java.util.Date;

public abstract class LayoutFlightSummaryItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivFlight;

    @NonNull
    public final RelativeLayout rlFlightSummary;

    /**
     * Despite its name this field is an ImageView, and the constructor takes it as the third view
     * argument, between rlFlightSummary and the text views.
     */
    @NonNull
    public final ImageView textView;

    @NonNull
    public final CustomTextView tvCategoryArrival;

    @NonNull
    public final CustomTextView tvCategoryDeparture;

    @NonNull
    public final CustomTextView tvDateArrival;

    @NonNull
    public final CustomTextView tvDateDeparture;

    @NonNull
    public final CustomTextView tvFlightNumber;

    @NonNull
    public final CustomTextView tvFlightStatus;

    @NonNull
    public final CustomTextView tvNumStop;

    @NonNull
    public final CustomTextView tvTimeArrival;

    @NonNull
    public final CustomTextView tvTimeDeparture;

    @Bindable
    protected Date mDate;

    @Bindable
    protected FlightModel mFlight;

    /**
     * Nine CustomTextView parameters follow one another, so a reordered argument still compiles;
     * each must match the field of the same name.
     */
    public LayoutFlightSummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFlight, RelativeLayout rlFlightSummary, ImageView textView,
                                             CustomTextView tvCategoryArrival, CustomTextView tvCategoryDeparture, CustomTextView tvDateArrival, CustomTextView tvDateDeparture,
                                             CustomTextView tvFlightNumber, CustomTextView tvFlightStatus, CustomTextView tvNumStop, CustomTextView tvTimeArrival, CustomTextView tvTimeDeparture) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFlight = ivFlight;
        this.rlFlightSummary = rlFlightSummary;
        this.textView = textView;
        this.tvCategoryArrival = tvCategoryArrival;
        this.tvCategoryDeparture = tvCategoryDeparture;
        this.tvDateArrival = tvDateArrival;
        this.tvDateDeparture = tvDateDeparture;
        this.tvFlightNumber = tvFlightNumber;
        this.tvFlightStatus = tvFlightStatus;
        this.tvNumStop = tvNumStop;
        this.tvTimeArrival = tvTimeArrival;
        this.tvTimeDeparture = tvTimeDeparture;
    }

    public abstract void setDate(Date date);

    public abstract void setFlight(FlightModel flight);

    /**
     * Returns the last stored flight; it is null if no subclass has assigned mFlight yet.
     */
    public FlightModel getFlight() {
        return mFlight;
    }
}
