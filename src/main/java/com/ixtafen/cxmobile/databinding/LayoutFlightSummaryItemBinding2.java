/*
 * Binds a flight model and a reference date to a flight summary row. The row shows the flight
 * number, the status, the stop count, and departure and arrival times, dates and sources. Setting
 * the date marks bit 0x1, setting the flight marks 0x2, and a full refresh marks 0x4. Neither
 * variable is observed for inner changes, so the row refreshes only when a setter runs or a full
 * refresh happens. executeBindings takes and clears the bits. Values drawn only from the flight
 * are rebuilt and applied under mask 0x6. The date visibility depends on both variables and uses
 * mask 0x7.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.dataModel.common.ArrivalModel;
import com.jallenex.mobile.dataModel.common.DepartureModel;
import com.jallenex.mobile.dataModel.common.FlightModel;
import com.jallenex.mobile.dataModel.common.LatestUpdatedTimeModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

import java.util.Date;

public class LayoutFlightSummaryItemBinding2 extends LayoutFlightSummaryItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // rlFlightSummary has no binding expression. This entry places it in slot 12 so the
        // superclass receives it.
        sViewsWithIds.put(R.id.rlFlightSummary, 12);
    }
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public LayoutFlightSummaryItemBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public LayoutFlightSummaryItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no listener slots, which fits onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[12]
            , (ImageView) bindings[3]
            , (CustomTextView) bindings[8]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[1]
            , (CustomTextView) bindings[11]
            , (CustomTextView) bindings[10]
            , (CustomTextView) bindings[7]
            );
        this.ivFlight.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        this.tvCategoryArrival.setTag(null);
        this.tvCategoryDeparture.setTag(null);
        this.tvDateArrival.setTag(null);
        this.tvDateDeparture.setTag(null);
        this.tvFlightNumber.setTag(null);
        this.tvFlightStatus.setTag(null);
        this.tvNumStop.setTag(null);
        this.tvTimeArrival.setTag(null);
        this.tvTimeDeparture.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both masks, so the first pass fills every text view and sets both
                // visibilities.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 28 routes to setDate and id 48 to setFlight. Any other id returns false.
        if (28 == variableId) {
            setDate((Date) variable);
        }
        else if (48 == variableId) {
            setFlight((FlightModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDate(Date Date) {
        // A null date is stored as is and passed on to the flight's same-date check.
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setFlight(FlightModel Flight) {
        // The flight is stored without updateRegistration, so a later change inside the
        // FlightModel is not seen until setFlight or invalidateAll runs again.
        this.mFlight = Flight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no registered observables, so no field change can mark anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step. A setter called during the
            // update sets fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String flightStatusDetailCardDateFormat1 = null;
        DepartureModel flightDeparture = null;
        boolean flightNoOfStopGreaterFlightNoOfStop0 = false;
        int viewVISIBLEViewGONE0 = 0;
        String timeString1 = null;
        String source = null;
        String timeString = null;
        LatestUpdatedTimeModel flightArrivalLatestUpdatedTime = null;
        LatestUpdatedTimeModel flightDepartureLatestUpdatedTime = null;
        String noOfStopString = null;
        int dateVisibilityDateGONEDateVISIBLE0 = 0;
        String source1 = null;
        boolean flightSameDateToDepartureAndArrivalDate = false;
        String flightSummaryFlightNumber = null;
        String status = null;
        ArrivalModel flightArrival = null;
        Date date1 = mDate;
        String flightStatusDetailCardDateFormat = null;
        int flightNoOfStop = 0;
        FlightModel flight = mFlight;

        if ((dirtyFlags & 0x7L) != 0) {

            // 0x6 means flight or full refresh. When only the date changed, these reads are
            // skipped, and the texts stay as they were because their apply step uses the same
            // mask.
            if ((dirtyFlags & 0x6L) != 0) {

                if (flight != null) {
                        // read flight.arrival
                        flightArrival = flight.getArrival();
                        // read flight.noOfStop
                        flightNoOfStop = flight.getNoOfStop();
                        // read flight.departure
                        flightDeparture = flight.getDeparture();
                        // read flight.status
                        status = flight.getStatus();
                        // read flight.noOfStopString
                        noOfStopString = flight.getNoOfStopString();
                        // read flight.getFlightSummaryFlightNumber(true)
                        flightSummaryFlightNumber = flight.getFlightSummaryFlightNumber(true);
                }

                // Each nested model is checked for null before it is read. A missing arrival or
                // timestamp leaves its strings null, which clears those text views.
                if( flightArrival != null) {
                        // read flight.arrival.latestUpdatedTime
                        flightArrivalLatestUpdatedTime = flightArrival.getLatestUpdatedTime();
                }
                    // read flight.noOfStop > 0
                    flightNoOfStopGreaterFlightNoOfStop0 = flightNoOfStop > 0;
                    if ((dirtyFlags & 0x6L) != 0) {

                        if(flightNoOfStopGreaterFlightNoOfStop0) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                if( flightDeparture != null) {
                        // read flight.departure.latestUpdatedTime
                        flightDepartureLatestUpdatedTime = flightDeparture.getLatestUpdatedTime();
                }
                if( flightArrivalLatestUpdatedTime != null) {
                        // read flight.arrival.latestUpdatedTime.flightStatusDetailCardDateFormat
                        flightStatusDetailCardDateFormat = flightArrivalLatestUpdatedTime.getFlightStatusDetailCardDateFormat();
                        // read flight.arrival.latestUpdatedTime.timeString
                        timeString = flightArrivalLatestUpdatedTime.getTimeString();
                        // read flight.arrival.latestUpdatedTime.source
                        source1 = flightArrivalLatestUpdatedTime.getSource();
                }

                    // read flight.noOfStop > 0 ? View.VISIBLE : View.GONE
                    viewVISIBLEViewGONE0 = flightNoOfStopGreaterFlightNoOfStop0 ? View.VISIBLE : View.GONE;

                // Departure values go into the variables ending in 1 or named source, while
                // arrival values go into the other set. The apply step below must keep these pairs
                // matched to their views.
                if( flightDepartureLatestUpdatedTime != null) {
                        // read flight.departure.latestUpdatedTime.source
                        source = flightDepartureLatestUpdatedTime.getSource();
                        // read flight.departure.latestUpdatedTime.flightStatusDetailCardDateFormat
                        flightStatusDetailCardDateFormat1 = flightDepartureLatestUpdatedTime.getFlightStatusDetailCardDateFormat();
                        // read flight.departure.latestUpdatedTime.timeString
                        timeString1 = flightDepartureLatestUpdatedTime.getTimeString();
                }
            }

            // This runs for any bit, including a date-only change, because the result depends on
            // both the flight and the date. A null flight leaves it false, so both dates stay
            // visible.
            if (flight != null) {
                    // read flight.isSameDateToDepartureAndArrival(date)
                    flightSameDateToDepartureAndArrivalDate = flight.isSameDateToDepartureAndArrival(date1);
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(flightSameDateToDepartureAndArrivalDate) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // the dates are hidden when departure and arrival fall on the same day
            dateVisibilityDateGONEDateVISIBLE0 = flightSameDateToDepartureAndArrivalDate ? View.GONE : View.VISIBLE;
        }
        // Every text here was computed under this same mask, so none is set from an uncomputed
        // null.
        if ((dirtyFlags & 0x6L) != 0) {

                TextViewBindingAdapter.setText(this.tvCategoryArrival, source1);
                TextViewBindingAdapter.setText(this.tvCategoryDeparture, source);
                TextViewBindingAdapter.setText(this.tvDateArrival, flightStatusDetailCardDateFormat);
                TextViewBindingAdapter.setText(this.tvDateDeparture, flightStatusDetailCardDateFormat1);
                TextViewBindingAdapter.setText(this.tvFlightNumber, flightSummaryFlightNumber);
                TextViewBindingAdapter.setText(this.tvFlightStatus, status);
                TextViewBindingAdapter.setText(this.tvNumStop, noOfStopString);
                this.tvNumStop.setVisibility(viewVISIBLEViewGONE0);
                TextViewBindingAdapter.setText(this.tvTimeArrival, timeString);
                TextViewBindingAdapter.setText(this.tvTimeDeparture, timeString1);
        }
        // For example, setDate alone gives bits 0x1. Only the two date views change visibility,
        // and their text is left as it was.
        if ((dirtyFlags & 0x7L) != 0) {

                this.tvDateArrival.setVisibility(dateVisibilityDateGONEDateVISIBLE0);
                this.tvDateDeparture.setVisibility(dateVisibilityDateGONEDateVISIBLE0);
        }
        if ((dirtyFlags & 0x4L) != 0) {

                if(getBuildSdkInt() >= 4) {
                    this.ivFlight.setContentDescription("TODO");
                    this.textView.setContentDescription("TODO");
                }
        }
    }
}
