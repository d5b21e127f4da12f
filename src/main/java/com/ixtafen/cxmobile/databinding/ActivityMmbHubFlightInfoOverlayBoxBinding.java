/*
 * Binds one flight segment into an overlay of flight details: flight number, booking class,
 * departure and arrival times, airports, date difference, operated-by text, upgrade and aircraft
 * texts, and logo visibility. A SegmentModel arrives through setVariable or setSegment, which
 * store it, set a dirty bit and schedule a rebind. executeBindings later reads the stored segment,
 * derives every display value through SegmentModelHelper and TransportModelDataHelper, and writes
 * the values into the views. mDirtyFlags is the state shared between the setters and
 * executeBindings, and every access to it is synchronized on this binding. Fixed labels come from
 * MessageHandler and are written only when the full-refresh bit is set.
 */
package com.ixtafen.cxmobile.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.dataModel.common.BookingDataModel;
import com.jallenex.mobile.dataModel.viewBooking.SegmentModelHelper;
import com.jallenex.mobile.dataModel.viewBooking.TransportModelDataHelper;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.BookingDetailModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.EquipmentModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.FlightInfoModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.SegmentModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.TimeDateModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.TransportModel;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.utils.AppUtils;

public class ActivityMmbHubFlightInfoOverlayBoxBinding extends SegmentSummaryBinding  {

    /**
     * No included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tvTotalDuration is found by its id rather than by a binding tag and lands in slot 19,
        // the last of the 20 slots; it is handed to the superclass but no value is ever written to
        // it here.
        sViewsWithIds.put(R.id.tvTotalDuration, 19);
    }
    /**
     * Views captured from the bindings array that have no field in the superclass; each name
     * carries its slot index, so mboundView10 is slot 10.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final CustomTextView mboundView1;
    @NonNull
    private final LinearLayout mboundView10;
    /**
     * Its visibility follows isShowOperateBy, so the whole container in slot 10 is hidden or
     * shown, not only one text view.
     */
    @NonNull
    private final ImageView mboundView13;
    @NonNull
    private final CustomTextView mboundView14;
    @NonNull
    private final CustomTextView mboundView15;
    @NonNull
    private final CustomTextView mboundView16;
    @NonNull
    private final CustomTextView mboundView17;
    @NonNull
    private final CustomTextView mboundView2;
    @NonNull
    private final CustomTextView mboundView3;
    @NonNull
    private final CustomTextView mboundView5;
    @NonNull
    private final CustomTextView mboundView8;
    @NonNull
    private final CustomTextView mboundView9;
    // bit 0: segment, bit 1: static texts and images
    private long mDirtyFlags = -1L;

    /**
     * Casts each slot of the bindings array to its view type: slots 18, 11, 4, 6, 12, 7 and 19 go
     * to the superclass fields, and the rest go to the mboundView fields here. The localFieldCount
     * of 0 matches onFieldChange never observing anything.
     */
    public ActivityMmbHubFlightInfoOverlayBoxBinding(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[18]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[7]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[19]
        );
        // Each captured view's tag is cleared, so the tags mapBindings used to locate the views
        // are no longer left on them.
        this.btClose.setTag(null);
        this.customTextView.setTag(null);
        this.ivFlightIcon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvDifferenceDate.setTag(null);
        this.tvKaLogo.setTag(null);
        this.tvMonth.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Starts with only the full-refresh bit, but the first executeBindings still binds every
        // view, because the segment block tests the combined mask 0x3.
        invalidateAll();
    }

    /**
     * mapBindings walks root and fills a 20-slot array, slots 0 to 19, which the main constructor
     * then unpacks.
     */
    public ActivityMmbHubFlightInfoOverlayBoxBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: 0x2 alone is enough, because every segment-derived view
            // is also bound under mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the bit for a segment that was set but not
            // yet bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 127 is handled, the same id setSegment notifies with; any other id returns false
        // so the caller knows the variable is not part of this layout. A value that is not a
        // SegmentModel fails the cast.
        if (127 == variableId) {
            setSegment((SegmentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSegment(@Nullable SegmentModel Segment) {
        // The field is written outside the lock and only the dirty bit is synchronized;
        // executeBindings reads mSegment after taking its own snapshot of the flags.
        this.mSegment = Segment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the segment property, then schedules a rebind instead of binding
        // now, so several setter calls in a row can be folded into one executeBindings pass.
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never makes this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock; a setter that runs during this pass sets
        // fresh bits and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SegmentModel segment = mSegment;
        // Defaults stay 0 or null and are written to views only inside blocks whose mask matches,
        // so a pass with no matching bit touches no view.
        int mainBookingTypeIcon = 0;
        int operatedByVisibility = 0;
        int kaLogoVisibility = 0;
        int dateDiffVisibility = 0;
        String dayAndMonth = null;
        String operatedBy = null;
        String updateWithMiles = null;
        String dateDiff = null;
        String destinationAirport = null;
        String originAirport = null;
        String bookingClass = null;
        String flightNumber = null;
        String timeOfDeparture = null;
        String timeOfArrival = null;
        String equipmentValue = null;

        // Runs when the segment changed (0x1) or on a full refresh (0x2). Example: after
        // invalidateAll, dirtyFlags is 0x2 and 0x2 & 0x3 is 2, so all segment values are
        // recomputed even while mSegment is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            dayAndMonth = SegmentModelHelper.getDayAndMonth(segment);
            // A null segment leaves segmentTransport null, and that null is passed on to each
            // TransportModelDataHelper call below.
            TransportModel segmentTransport = null;
            if (segment != null) {
                segmentTransport = segment.getTransport();
            }
            mainBookingTypeIcon = TransportModelDataHelper.getMainBookingTypeIcon(segmentTransport);
            boolean showOperateBy = TransportModelDataHelper.isShowOperateBy(segmentTransport);
            operatedBy = TransportModelDataHelper.getOperatedBy(segmentTransport);
            updateWithMiles = TransportModelDataHelper.getUpdateWithMiles(segmentTransport);
            dateDiff = TransportModelDataHelper.arrivalDateAndDepartureDateDiff(segmentTransport);
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= showOperateBy ? 0x8L : 0x4L;
            }

            BookingDetailModel bookingDetail = null;
            boolean isMarketedByCXOperatedByKA = false;
            FlightInfoModel flightInfo = null;
            TimeDateModel timeAndDate = null;
            // When the transport is null, all of its getters are skipped, so the airports and the
            // nested models stay null.
            if (segmentTransport != null) {
                bookingDetail = segmentTransport.getBookingDetail();
                isMarketedByCXOperatedByKA = segmentTransport.getIsMarketedByCXOperatedByKA();
                flightInfo = segmentTransport.getFlightInfo();
                destinationAirport = segmentTransport.getDestinationAirport();
                originAirport = segmentTransport.getOriginAirport();
                timeAndDate = segmentTransport.getTimeAndDate();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= isMarketedByCXOperatedByKA ? 0x80L : 0x40L;
            }
            // The operated-by row is removed from the layout (GONE) when hidden, while the logo
            // below uses INVISIBLE and keeps its space.
            operatedByVisibility = showOperateBy ? android.view.View.VISIBLE : android.view.View.GONE;
            // TextUtils.isEmpty is true for both null and "", so either one hides the
            // date-difference view further down.
            boolean dateDiffEmpty = TextUtils.isEmpty(dateDiff);
            kaLogoVisibility = isMarketedByCXOperatedByKA ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= dateDiffEmpty ? 0x20L : 0x10L;
            }

            EquipmentModel equipment = null;
            // Each nested model is null-checked on its own, so a missing booking detail, flight
            // info or time model blanks only its own fields.
            if (bookingDetail != null) {
                bookingClass = bookingDetail.getBookingClass();
                equipment = bookingDetail.getEquipment();
            }
            if (flightInfo != null) {
                flightNumber = flightInfo.getFlightNumber();
            }
            if (timeAndDate != null) {
                timeOfDeparture = timeAndDate.getTimeOfDeparture();
                timeOfArrival = timeAndDate.getTimeOfArrival();
            }
            dateDiffVisibility = dateDiffEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            if (equipment != null) {
                equipmentValue = equipment.getTitle();
            }
        }
        // Full refresh only: setSegment alone never rewrites these labels or the logo, which come
        // from MessageHandler keys and AppUtils rather than from the segment.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(this.btClose, MessageHandler.getMessage("mmb.frmMmbFlightDetails.close"));
            TextViewBindingAdapter.setText(this.mboundView14, MessageHandler.getMessage("ibe.popIbeFlightDetail.upgrade"));
            TextViewBindingAdapter.setText(this.mboundView15, MessageHandler.getMessage("ibe.popIbeFlightDetail.aircraft"));
            // The logo image is set here, but whether it is shown is decided from
            // isMarketedByCXOperatedByKA in the segment block below.
            BookingDataModel.setImageResource(this.tvKaLogo, AppUtils.getLogoResId());
            if(getBuildSdkInt() >= 4) {
                    this.ivFlightIcon.setContentDescription("TODO");
                    this.mboundView13.setContentDescription("TODO");
                    this.tvKaLogo.setContentDescription("TODO");
            }
        }
        // Writes every segment-derived value; with a null segment, the text views receive null and
        // the icon receives whatever getMainBookingTypeIcon returns for a null transport.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.customTextView, operatedBy);
            BookingDataModel.setImageResource(this.ivFlightIcon, mainBookingTypeIcon);
            TextViewBindingAdapter.setText(this.mboundView1, flightNumber);
            this.mboundView10.setVisibility(operatedByVisibility);
            TextViewBindingAdapter.setText(this.mboundView16, updateWithMiles);
            TextViewBindingAdapter.setText(this.mboundView17, equipmentValue);
            TextViewBindingAdapter.setText(this.mboundView2, bookingClass);
            TextViewBindingAdapter.setText(this.mboundView3, timeOfDeparture);
            TextViewBindingAdapter.setText(this.mboundView5, timeOfArrival);
            TextViewBindingAdapter.setText(this.mboundView8, originAirport);
            TextViewBindingAdapter.setText(this.mboundView9, destinationAirport);
            TextViewBindingAdapter.setText(this.tvDifferenceDate, dateDiff);
            // Text and visibility are both written on every pass, so a later segment with no date
            // difference hides a view that an earlier segment showed.
            this.tvDifferenceDate.setVisibility(dateDiffVisibility);
            this.tvKaLogo.setVisibility(kaLogoVisibility);
            TextViewBindingAdapter.setText(this.tvMonth, dayAndMonth);
        }
    }
}
