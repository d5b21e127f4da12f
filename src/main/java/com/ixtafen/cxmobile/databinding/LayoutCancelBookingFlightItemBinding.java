/*
 * Binds a flight segment row for booking cancellation from a BookingSegment: flight-type icon,
 * day, month, flight number, and origin and destination codes. setSegment stores the segment, sets
 * a dirty bit and requests a rebind. executeBindings takes and clears the bits under the lock and,
 * when any is set, walks the segment's nested objects and writes all six views together. Bit 0x1
 * is a new segment and 0x2 a full invalidation; no observables are registered, so later changes
 * inside the segment show only after setSegment or invalidateAll.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.binder.TextBinder;
import com.jallenex.mobile.dataModel.common.BookingDataModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentAirport;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentOD;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingTransportation;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class LayoutCancelBookingFlightItemBinding extends FlightSegmentBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {

        // Only the date container is listed by id, in slot 8; the other slots are located by
        // mapBindings without an id entry, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.llDepartureDateContainer, 8);

    }

    // views

    @NonNull

    private final LinearLayout rootLayout;



    private long mDirtyFlags = -1;

    public LayoutCancelBookingFlightItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {

        // Nine slots, 0 to 8, are mapped, as read by the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));

    }

    public LayoutCancelBookingFlightItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // There are zero observable fields, so onFieldChange always returns false. The views are
        // passed by position, so this order follows the parent constructor's parameters rather
        // than slot numbers.
        super(bindingComponent, root, 0

                , (ImageView) bindings[4]

                , (ImageView) bindings[1]

                , (LinearLayout) bindings[8]

                , (CustomTextView) bindings[3]

                , (CustomTextView) bindings[6]

                , (CustomTextView) bindings[7]

                , (CustomTextView) bindings[2]

                , (CustomTextView) bindings[5]

        );

        this.ivFlightIcon.setTag(null);

        this.ivSeparator.setTag(null);

        this.rootLayout = (LinearLayout) bindings[0];

        this.rootLayout.setTag(null);

        this.tvDay.setTag(null);

        this.tvDestination.setTag(null);

        this.tvFlightNumber.setTag(null);

        this.tvMonth.setTag(null);

        this.tvOrigin.setTag(null);

        setRootTag(root);

        invalidateAll();

    }



    @Override

    public void invalidateAll() {



        synchronized (this) {

            mDirtyFlags = 0x2L;

        }

        requestRebind();

    }



    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }



    public boolean setVariable(int variableId, Object variable)  {

        boolean variableSet = true;

        // Only id 127 is accepted; a non-BookingSegment value throws ClassCastException and any
        // other id returns false.
        if (127 == variableId) {

            setSegment((BookingSegment) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }



    public void setSegment(BookingSegment Segment) {

        this.mSegment = Segment;

        synchronized (this) {

            mDirtyFlags |= 0x1L;

        }

        notifyPropertyChanged(127);

        super.requestRebind();

    }



    @Override

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }



    @Override

    public void executeBindings() {

        long dirtyFlags = 0;

        // The snapshot and clear happen under the lock, so a setSegment call during the pass
        // leaves its bit for the next pass.
        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        String segmentOdPairDestinationCode = null;

        String segmentDay = null;

        BookingSegment segment = mSegment;

        String segmentOdPairOriginCode = null;

        int segmentTransportInfoMainBookingTypeIcon = 0;

        BookingSegmentOD segmentOdPair = null;

        BookingTransportation segmentTransportInfo = null;

        BookingSegmentAirport segmentOdPairOrigin = null;

        String segmentMarketInfo = null;

        BookingSegmentAirport segmentOdPairDestination = null;



        // 0x3 is either a new segment or a full invalidation, and both rebuild every value.
        if ((dirtyFlags & 0x3L) != 0) {

                if (segment != null) {

                    // read Segment.odPair

                    segmentOdPair = segment.getOdPair();

                    // read Segment.transportInfo

                    segmentTransportInfo = segment.getTransportInfo();

                    // read Segment.marketInfo

                    segmentMarketInfo = segment.getMarketInfo();

                    // read Segment.day

                    segmentDay = segment.getDay();

                }



                // Each link is read only when the one above is not null, and a null anywhere
                // leaves the values below it null, or 0 for the icon. Example: a segment whose
                // odPair has no destination gives tvDestination null text, while tvOrigin still
                // gets the origin code.
                if (segmentOdPair != null) {

                    // read Segment.odPair.origin

                    segmentOdPairOrigin = segmentOdPair.getOrigin();

                    // read Segment.odPair.destination

                    segmentOdPairDestination = segmentOdPair.getDestination();

                }



                if (segmentTransportInfo != null) {

                    // read Segment.transportInfo.mainBookingTypeIcon

                    segmentTransportInfoMainBookingTypeIcon = segmentTransportInfo.getMainBookingTypeIcon();

                }



                if (segmentOdPairOrigin != null) {

                    // read Segment.odPair.origin.code

                    segmentOdPairOriginCode = segmentOdPairOrigin.getCode();

                }



                if (segmentOdPairDestination != null) {

                    // read Segment.odPair.destination.code

                    segmentOdPairDestinationCode = segmentOdPairDestination.getCode();

                }

        }

        if ((dirtyFlags & 0x3L) != 0) {

            BookingDataModel.setImageResource(this.ivFlightIcon, segmentTransportInfoMainBookingTypeIcon);

            TextViewBindingAdapter.setText(this.tvDay, segmentDay);

            TextViewBindingAdapter.setText(this.tvDestination, segmentOdPairDestinationCode);

            TextViewBindingAdapter.setText(this.tvFlightNumber, segmentMarketInfo);

            // The month view receives the whole segment, null included, rather than a single
            // field.
            TextBinder.setSegmentMonthText(this.tvMonth, segment);

            TextViewBindingAdapter.setText(this.tvOrigin, segmentOdPairOriginCode);

        }

        // Content descriptions for both images are set only on a full invalidation, when the build
        // SDK is 4 or higher.
        if ((dirtyFlags & 0x2L) != 0) {

            if (getBuildSdkInt() >= 4) {

                this.ivFlightIcon.setContentDescription("TODO");

                this.ivSeparator.setContentDescription("TODO");

            }

        }

    }
}
