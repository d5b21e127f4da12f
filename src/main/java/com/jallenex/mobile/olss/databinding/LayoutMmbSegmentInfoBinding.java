package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentAirport;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingTransportation;

import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbHubPaymentViewModel;
import com.jallenex.mobile.uicomponent.CXRemarkPanel;
import com.jallenex.mobile.uicomponent.CustomTextView;

import app.flighttime.FlightTimeData;

/**
 * The binding that DataBinderMapperImpl makes for layout/layout_mmb_segment_info: the views of FlightSegmentBinding, found by id
 * in the layout; the selected flight's route, times and cabin come from its MmbHubPaymentViewModel, and each
 * observed field rebinds the layout when it changes.
 */
public class LayoutMmbSegmentInfoBinding extends FlightSegmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrierFlightDate, 1);
        sViewsWithIds.put(R.id.barrierFlightTime, 2);
        sViewsWithIds.put(R.id.bookingLabelInfoContainer, 3);
        sViewsWithIds.put(R.id.clAirportCode, 4);
        sViewsWithIds.put(R.id.clBottomContainer, 5);
        sViewsWithIds.put(R.id.clODName, 6);
        sViewsWithIds.put(R.id.clODTerminal, 7);
        sViewsWithIds.put(R.id.clSegInfo, 8);
        sViewsWithIds.put(R.id.clTicketInfo, 9);
        sViewsWithIds.put(R.id.cxRemarkPanelTravelBubbleContent, 10);
        sViewsWithIds.put(R.id.footerDivider, 11);
        sViewsWithIds.put(R.id.iconBenefit, 12);
        sViewsWithIds.put(R.id.ivDashedLine, 13);
        sViewsWithIds.put(R.id.ivDashedLineRemark, 14);
        sViewsWithIds.put(R.id.ivDestinationDot, 15);
        sViewsWithIds.put(R.id.ivDestinationTransportIcon, 16);
        sViewsWithIds.put(R.id.ivOriginDot, 17);
        sViewsWithIds.put(R.id.ivOriginTransportIcon, 18);
        sViewsWithIds.put(R.id.ivStopOverDot, 19);
        sViewsWithIds.put(R.id.ivTransportLine, 20);
        sViewsWithIds.put(R.id.layMmbOLCIReminder, 21);
        sViewsWithIds.put(R.id.llCabinClassContainer, 22);
        sViewsWithIds.put(R.id.remarkPanelCancelledByUn, 23);
        sViewsWithIds.put(R.id.remarkPanelDisruptionMessage, 24);
        sViewsWithIds.put(R.id.rlReadyToFly, 25);
        sViewsWithIds.put(R.id.rlTicketInfo, 26);
        sViewsWithIds.put(R.id.rlTravelNoticeContainer, 27);
        sViewsWithIds.put(R.id.travelBubble, 28);
        sViewsWithIds.put(R.id.tvAircraftType, 29);
        sViewsWithIds.put(R.id.tvArrivalTime, 30);
        sViewsWithIds.put(R.id.tvArrivalTimeSchedule, 31);
        sViewsWithIds.put(R.id.tvBookingReference, 32);
        sViewsWithIds.put(R.id.tvBrandNameOrFareClass, 33);
        sViewsWithIds.put(R.id.tvCabinClass, 34);
        sViewsWithIds.put(R.id.tvCodeShareBenefits, 35);
        sViewsWithIds.put(R.id.tvCorporateBannerLinkTitle, 36);
        sViewsWithIds.put(R.id.tvCorporateBannerTitle, 37);
        sViewsWithIds.put(R.id.tvCorporateBannerTitleDesc, 38);
        sViewsWithIds.put(R.id.tvDepartureTime, 39);
        sViewsWithIds.put(R.id.tvDepartureTimeSchedule, 40);
        sViewsWithIds.put(R.id.tvDestinationCode, 41);
        sViewsWithIds.put(R.id.tvDestinationName, 42);
        sViewsWithIds.put(R.id.tvDestinationTerminal, 43);
        sViewsWithIds.put(R.id.tvEstimateArrivalDate, 44);
        sViewsWithIds.put(R.id.tvEstimateDepartureDate, 45);
        sViewsWithIds.put(R.id.tvLastUpdatedTime, 46);
        sViewsWithIds.put(R.id.tvMarketFareClass, 47);
        sViewsWithIds.put(R.id.tvMmbCheckIn, 48);
        sViewsWithIds.put(R.id.tvMmbGetMbp, 49);
        sViewsWithIds.put(R.id.tvMmbOLCIReminder, 50);
        sViewsWithIds.put(R.id.tvMmbReviewCheckIn, 51);
        sViewsWithIds.put(R.id.tvMmbViewBg, 52);
        sViewsWithIds.put(R.id.tvOperatingCompany, 53);
        sViewsWithIds.put(R.id.tvOriginCode, 54);
        sViewsWithIds.put(R.id.tvOriginName, 55);
        sViewsWithIds.put(R.id.tvOriginTerminal, 56);
        sViewsWithIds.put(R.id.tvRemarkMessage, 57);
        sViewsWithIds.put(R.id.tvSeparator, 58);
        sViewsWithIds.put(R.id.tvStopOverCode, 59);
    }

    private long mDirtyFlags = -1L;

    public LayoutMmbSegmentInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }

    private LayoutMmbSegmentInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Barrier) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.jallenex.mobile.uicomponent.CXRemarkPanel) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.view.View) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.jallenex.mobile.uicomponent.CXRemarkPanel) bindings[23]
            , (com.jallenex.mobile.uicomponent.CXRemarkPanel) bindings[24]
            , (com.jallenex.mobile.uicomponent.CXRemarkPanel) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (com.jallenex.mobile.uicomponent.CXRemarkPanel) bindings[27]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[28]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[29]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[30]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[31]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[32]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[33]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[34]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[35]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[36]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[37]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[38]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[39]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[40]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[41]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[42]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[43]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[44]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[45]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[46]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[47]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[48]
            , (android.widget.LinearLayout) bindings[49]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[50]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[51]
            , (android.widget.LinearLayout) bindings[52]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[53]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[54]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[55]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[56]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[57]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[58]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[59]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((MmbHubPaymentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MmbHubPaymentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        MmbHubPaymentViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        updateRegistration(0, viewModel.currentSegment);
        updateRegistration(1, viewModel.flightTimeData);
        updateRegistration(2, viewModel.brandNameOrFareClass);
        updateRegistration(3, viewModel.marketFareClass);
        BookingSegment segment = viewModel.currentSegment.get();
        if (segment != null && segment.getOdPair() != null) {
            BookingSegmentAirport origin = segment.getOdPair().getOrigin();
            BookingSegmentAirport destination = segment.getOdPair().getDestination();
            TextViewBindingAdapter.setText(tvOriginCode, origin == null ? null : origin.getCode());
            TextViewBindingAdapter.setText(tvOriginName, origin == null ? null : origin.getDisplayName());
            TextViewBindingAdapter.setText(tvOriginTerminal, origin == null ? null : origin.getDisplayTerminal());
            TextViewBindingAdapter.setText(tvDestinationCode, destination == null ? null : destination.getCode());
            TextViewBindingAdapter.setText(tvDestinationName, destination == null ? null : destination.getDisplayName());
            TextViewBindingAdapter.setText(tvDestinationTerminal, destination == null ? null : destination.getDisplayTerminal());
        }
        BookingTransportation transport = segment == null ? null : segment.getTransportInfo();
        if (transport != null) {
            TextViewBindingAdapter.setText(tvOperatingCompany, segment.getMarketInfo() + "  " + transport.getDisplayFlightDate());
            TextViewBindingAdapter.setText(tvSeparator, transport.getDisplayDuration());
            TextViewBindingAdapter.setText(tvAircraftType, transport.getDisplayAircraftType());
            TextViewBindingAdapter.setText(tvCabinClass, transport.getDisplayCabinClass());
        }
        // The check-in entry of a segment open to check-in: the hub's action 13.
        tvMmbCheckIn.setVisibility(segment != null && segment.getCanCheckIn() ? View.VISIBLE : View.GONE);
        TextViewBindingAdapter.setText(tvMmbCheckIn, localization.LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.checkInNow"));
        tvMmbCheckIn.setOnClickListener(v -> viewModel.getCallback().handleEntryPoint(13, null, "", -1, false));
        // The boarding pass entry of a segment with a passenger checked in: the hub's action 14.
        tvMmbGetMbp.setVisibility(segment != null && !segment.getIsAllPaxNotCheckedIn() ? View.VISIBLE : View.GONE);
        TextViewBindingAdapter.setText((android.widget.TextView) tvMmbGetMbp.getChildAt(0), localization.LocalizedStrings.getLocalizedString("olci.frmOlciSelectPassengers.formHeaderGetBoardingPasses"));
        tvMmbGetMbp.setOnClickListener(v -> viewModel.getCallback().handleEntryPoint(14, null, "", -1, false));
        FlightTimeData times = viewModel.flightTimeData.get();
        if (times != null) {
            TextViewBindingAdapter.setText(tvDepartureTime, times.getDisplayDepartureTime());
            TextViewBindingAdapter.setText(tvArrivalTime, times.getDisplayArrivalTime() + times.getDisplayArrivalTimeDiff());
            TextViewBindingAdapter.setText(tvDepartureTimeSchedule, times.getDisplayScheduleDepartureTime());
            TextViewBindingAdapter.setText(tvArrivalTimeSchedule, times.getDisplayScheduleArrivalTime());
            TextViewBindingAdapter.setText(tvEstimateDepartureDate, times.getDisplayDepartTimeEstimatedDate());
            TextViewBindingAdapter.setText(tvEstimateArrivalDate, times.getDisplayArrivalTimeEstimatedDate());
        }
        TextViewBindingAdapter.setText(tvBrandNameOrFareClass, viewModel.brandNameOrFareClass.get());
        TextViewBindingAdapter.setText(tvMarketFareClass, viewModel.marketFareClass.get());
    }
}
