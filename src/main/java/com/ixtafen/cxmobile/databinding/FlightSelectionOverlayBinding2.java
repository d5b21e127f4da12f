/*
 * Binds one flight segment model to a flight-selection overlay layout. The constructor collects 28
 * views found by the data binding library into fields, and setSegment or invalidateAll set dirty
 * bits and request a rebind. executeBindings then takes and clears those bits under the object
 * lock, reads every displayed value from the segment once, and turns the boolean flags into
 * VISIBLE or GONE. It then pushes text, images and visibility into the views. Bit 0x1 means the
 * segment changed and bit 0x2 means a full rebind; only the full rebind also sets the content
 * descriptions and the logo image.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import cn.ixtafen.cxmobile.R;

public class FlightSelectionOverlayBinding2 extends FlightSelectionOverlayBinding {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three view ids to slots 25, 26 and 27 of the bindings array, so these views land at
     * fixed indexes that the array constructor can cast.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlFlightSelectionOverlayTransit, 25);
        sViewsWithIds.put(R.id.ctvFlightSelectionOverlayTransit, 26);
        sViewsWithIds.put(R.id.ctvFlightSelectionOverlayFareRule, 27);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView14;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView15;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView16;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView19;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView2;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView20;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView23;
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    @NonNull
    private final android.widget.ImageView mboundView22;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView24;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView3;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView5;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView6;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView8;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView9;
    /**
     * Pending-change bits: 0x1 means the segment changed and 0x2 means a full rebind. The field
     * starts as all ones until the constructor's invalidateAll replaces it with 0x2, and it is
     * read and written only inside synchronized blocks.
     */
    private long mDirtyFlags = -1L;

    /**
     * Builds a 28-slot array (indexes 0 to 27) of views from the root and hands it to the array
     * constructor.
     */
    public FlightSelectionOverlayBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to its view type, so a layout whose views don't match these types fails here
     * with ClassCastException. Slots 25 to 27 come from sViewsWithIds.
     */
    public FlightSelectionOverlayBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, so no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[27]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[7]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[26]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.RelativeLayout) bindings[25]
                );
        // Each view's tag is set to null after mapping, for the three views held by the superclass
        // and for every mboundView field below.
        this.ctvFlightSelectionOverlayMonth.setTag(null);
        this.ivFlightSelectionOverlayIcon.setTag(null);
        this.ivFlightSelectionOverlayKaLogo.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[11];
        this.mboundView11.setTag(null);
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
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.ImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView3 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding before the first pass is queued.
        setRootTag(root);
        // Queues the first full pass with bit 0x2, so the content descriptions and logo image are
        // applied even before any segment is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, so any pending 0x1 is dropped; that is harmless because
            // 0x2 alone passes every 0x3 check in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while either bit is set, that is, until executeBindings copies and zeroes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 127 is the only variable id this binding accepts. A value of another type throws
        // ClassCastException in the cast, and any other id returns false and changes nothing.
        if (127 == variableId) {
            setSegment((com.jallenex.mobile.dataModel.bookingPanel.FlightQuoteFlightSegments) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSegment(com.jallenex.mobile.dataModel.bookingPanel.FlightQuoteFlightSegments Segment) {
        // Null is accepted; the next pass then blanks every text and hides every conditional row.
        this.mSegment = Segment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 127 are notified before the rebind is requested.
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes the pending bits under the lock, so a setSegment that arrives during
        // this pass sets fresh bits for another pass and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a null segment leaves in place: null texts, false flags (every
        // conditional row ends up GONE) and image resource 0.
        java.lang.String ctvFlightSelectionOverlayFromSegmentDisplayDepartureDate = null;
        boolean segmentNeedShowOperateBy = false;
        java.lang.String segmentDisplayAircraftTitle = null;
        boolean segmentHasArriveDayDiff = false;
        java.lang.String ctvFlightSelectionOverlayToSegmentDisplayODAirportArrivalCode = null;
        java.lang.String segmentArrivalDayDiff = null;
        boolean segmentHasStopOver = false;
        java.lang.String segmentAircraftType = null;
        java.lang.String segmentDisplayStopOverTitle = null;
        java.lang.String segmentUpgradeWithMileContent = null;
        boolean segmentOperateByKa = false;
        java.lang.String segmentDisplayBookingClass = null;
        java.lang.String segmentTransitVisaDetail = null;
        java.lang.String segmentDisplayFlightNum = null;
        int ivFlightSelectionOverlayIconAndroidSrcSegmentTransitIcon = 0;
        java.lang.String segmentArrivalTime = null;
        int segmentHasStopOverViewVISIBLEViewGONE = 0;
        // Read once into a local, so the whole pass works from one segment reference.
        com.jallenex.mobile.dataModel.bookingPanel.FlightQuoteFlightSegments segment = mSegment;

        boolean segmentIsVisaRequired = false;
        boolean segmentHasStopOverSegmentIsVisaRequired = false;
        int ivFlightSelectionOverlayKaLogoAndroidVisibilityVisibleGone = 0;
        java.lang.String segmentTransitVisaTitle = null;
        java.lang.String segmentDepartureCode = null;
        java.lang.String segmentArrivalCode = null;
        java.lang.String segmentOperateByContent = null;
        java.lang.String segmentUpgradeWithMileTitle = null;
        java.lang.String segmentDepartureTime = null;
        java.lang.String segmentDisplayODAirportDepartureCode = null;
        int segmentIsVisaRequiredSegmentHasStopOverViewVISIBLEViewGONE = 0;
        int segmentNeedShowOperateByViewVISIBLEViewGONE = 0;
        int segmentHasArriveDayDiffViewVISIBLEViewGONE = 0;
        java.lang.String segmentStopOverAirport = null;

        // 0x3 matches either a segment change or a full rebind, and both need every value read
        // again.
        if ((dirtyFlags & 0x3L) != 0) {
            if (segment != null) {
                // read segment.operateByKa
                segmentOperateByKa = segment.isOperateByKa();
                // read segment.transitVisaDetail
                segmentTransitVisaDetail = segment.getTransitVisaDetail();
                // read segment.displayFlightNum
                segmentDisplayFlightNum = segment.getDisplayFlightNum();
                // read segment.transitVisaTitle
                segmentTransitVisaTitle = segment.getTransitVisaTitle();
                // read segment.upgradeWithMileTitle
                segmentUpgradeWithMileTitle = segment.getUpgradeWithMileTitle();
                // read segment.arrivalTime
                segmentArrivalTime = segment.getArrivalTime();
                // read segment.upgradeWithMileContent
                segmentUpgradeWithMileContent = segment.getUpgradeWithMileContent();
                // read segment.arrivalCode
                segmentArrivalCode = segment.getArrivalCode();
                // read segment.needShowOperateBy
                segmentNeedShowOperateBy = segment.needShowOperateBy();
                // read segment.arrivalDayDiff
                segmentArrivalDayDiff = segment.getArrivalDayDiff();
                // read segment.displayStopOverTitle
                segmentDisplayStopOverTitle = segment.getDisplayStopOverTitle();
                // read segment.operateByContent
                segmentOperateByContent = segment.getOperateByContent();
                // read segment.stopOverAirport
                segmentStopOverAirport = segment.getStopOverAirport();
                // read segment.hasStopOver
                segmentHasStopOver = segment.hasStopOver();
                // read segment.displayAircraftTitle
                segmentDisplayAircraftTitle = segment.getDisplayAircraftTitle();
                // read segment.departureTime
                segmentDepartureTime = segment.getDepartureTime();
                // read segment.transitIcon
                ivFlightSelectionOverlayIconAndroidSrcSegmentTransitIcon = segment.getTransitIcon();
                // read segment.displayDepartureDate
                ctvFlightSelectionOverlayFromSegmentDisplayDepartureDate = segment.getDisplayDepartureDate();
                // read segment.aircraftType
                segmentAircraftType = segment.getAircraftType();
                // read segment.hasArriveDayDiff
                segmentHasArriveDayDiff = segment.hasArriveDayDiff();
                // read segment.displayBookingClass
                segmentDisplayBookingClass = segment.getDisplayBookingClass();
                // read segment.departureCode
                segmentDepartureCode = segment.getDepartureCode();
            }
            // The bits added in these branches (0x4 to 0x800) only record which way each flag
            // went; of these, only 0x80 is tested later.
            if ((dirtyFlags & 0x3L) != 0) {
                if (segmentOperateByKa) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (segmentNeedShowOperateBy) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // hasStopOver true adds 0xa0, which contains 0x80, and that bit gates the
            // isVisaRequired read below; false adds 0x50, which does not.
            if ((dirtyFlags & 0x3L) != 0) {
                if (segmentHasStopOver) {
                    dirtyFlags |= 0xa0L;
                } else {
                    dirtyFlags |= 0x50L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (segmentHasArriveDayDiff) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // Each flag becomes VISIBLE when true and GONE when false, so a hidden row takes no
            // space in the layout.
            ivFlightSelectionOverlayKaLogoAndroidVisibilityVisibleGone = segmentOperateByKa ? android.view.View.VISIBLE : android.view.View.GONE;
            segmentNeedShowOperateByViewVISIBLEViewGONE = segmentNeedShowOperateBy ? android.view.View.VISIBLE : android.view.View.GONE;
            segmentHasStopOverViewVISIBLEViewGONE = segmentHasStopOver ? android.view.View.VISIBLE : android.view.View.GONE;
            segmentHasArriveDayDiffViewVISIBLEViewGONE = segmentHasArriveDayDiff ? android.view.View.VISIBLE : android.view.View.GONE;
            // Comes after the reads above because the airport texts are derived from the arrival
            // and departure codes just fetched.
            if (segment != null) {
                // read segment.getDisplayODAirport(segment.arrivalCode)
                ctvFlightSelectionOverlayToSegmentDisplayODAirportArrivalCode = segment.getDisplayODAirport(segmentArrivalCode);
                // read segment.getDisplayODAirport(segment.departureCode)
                segmentDisplayODAirportDepartureCode = segment.getDisplayODAirport(segmentDepartureCode);
            }
        }

        // Example: a segment without a stop-over leaves 0x80 clear, so isVisaRequired is never
        // called and stays false.
        if ((dirtyFlags & 0x80L) != 0) {
            if (segment != null) {
                // read segment.isVisaRequired
                segmentIsVisaRequired = segment.isVisaRequired();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // the visa row only shows for a stop-over segment
            segmentHasStopOverSegmentIsVisaRequired = segmentHasStopOver && segmentIsVisaRequired;
            // 0x1000 and 0x2000 are recorded the same way and are not tested afterwards.
            if ((dirtyFlags & 0x3L) != 0) {
                if (segmentHasStopOverSegmentIsVisaRequired) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            segmentIsVisaRequiredSegmentHasStopOverViewVISIBLEViewGONE = segmentHasStopOverSegmentIsVisaRequired ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Writes every segment-derived value in one block; with a null segment these calls clear
        // the texts, set image 0 and hide the rows.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvFlightSelectionOverlayMonth, ctvFlightSelectionOverlayFromSegmentDisplayDepartureDate);
            com.jallenex.mobile.dataModel.common.BookingDataModel.setImageResource(this.ivFlightSelectionOverlayIcon, ivFlightSelectionOverlayIconAndroidSrcSegmentTransitIcon);
            this.ivFlightSelectionOverlayKaLogo.setVisibility(ivFlightSelectionOverlayKaLogoAndroidVisibilityVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, segmentDisplayFlightNum);
            this.mboundView10.setVisibility(segmentNeedShowOperateByViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, segmentOperateByContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, segmentUpgradeWithMileTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, segmentDisplayAircraftTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, segmentUpgradeWithMileContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, segmentAircraftType);
            this.mboundView18.setVisibility(segmentHasStopOverViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, segmentDisplayStopOverTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, segmentDisplayBookingClass);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, segmentStopOverAirport);
            this.mboundView21.setVisibility(segmentIsVisaRequiredSegmentHasStopOverViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, segmentTransitVisaTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, segmentTransitVisaDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, segmentDepartureTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, segmentArrivalTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, segmentArrivalDayDiff);
            // This view gets both the day-difference text and its own visibility, so its text is
            // set even while it is hidden.
            this.mboundView6.setVisibility(segmentHasArriveDayDiffViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, segmentDisplayODAirportDepartureCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, ctvFlightSelectionOverlayToSegmentDisplayODAirportArrivalCode);
        }
        // Runs only when 0x2 is set: on the constructor's first pass and after later invalidateAll
        // calls, not on a segment change alone.
        if ((dirtyFlags & 0x2L) != 0) {
            // Content descriptions are applied only when the build SDK level is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.ivFlightSelectionOverlayIcon.setContentDescription("TODO");
                this.ivFlightSelectionOverlayKaLogo.setContentDescription("TODO");
                this.mboundView13.setContentDescription("TODO");
                this.mboundView22.setContentDescription("TODO");
            }
            // The logo image comes from AppUtils.getLogoResId, not from the segment, so a new
            // segment changes only the logo's visibility, not its image.
            com.jallenex.mobile.dataModel.common.BookingDataModel.setImageResource(this.ivFlightSelectionOverlayKaLogo, com.jallenex.mobile.utils.AppUtils.getLogoResId());
        }
    }
}
