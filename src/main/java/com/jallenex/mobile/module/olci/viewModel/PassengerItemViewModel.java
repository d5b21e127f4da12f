/*
 * Builds the data-binding state for one passenger card from that passenger's per-segment
 * BookingPassenger list. The first entry is the card's passenger, and child models are created for
 * the seat tab, passenger tab, cabin preference and store-profile item. The constructor runs the
 * init steps in a fixed order, maps the first entry's errors to alert flags, then sets up the
 * ready-to-fly banner. Seat taps go out through the seat listener, remark and banner links start
 * activities, and isReadyToProceed combines passenger-tab completion with the blocking error
 * flags.
 */
package com.jallenex.mobile.module.olci.viewModel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.activities.TravelDocumentCheckActivity;
import com.jallenex.mobile.core.utils.DateFormatPattern;
import com.jallenex.mobile.handlers.DateFormatHandler;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentSeat;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.OlssError;
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatTabContainer;
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatTabItemViewModel;
import com.jallenex.mobile.olss.olci.cabinPreference.CabinPreferenceItemModel;
import com.jallenex.mobile.olss.utils.ReadyToFlyBanner;
import com.jallenex.mobile.uicomponent.CXRemarkPanel;
import com.jallenex.mobile.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.session.PassengerBookingManager;

import callback.CxMobileCallback;


import app.mmb.passenger.BookingPassenger;

import seatselect.SeatSelectListener;

import app.travel.model.SelectorModel;

public class PassengerItemViewModel {

    /**
     * Seat item types written by updateSeatItem. onSeatSelected treats TYPE_SEAT_MAP as needing
     * the connected journey.
     */
    public static final int TYPE_SEAT_MAP = 1;
    public static final int TYPE_SEAT_PREFERENCE = 2;

    private CxMobileCallback mCxCallback;
    private Context mContext;
    private SeatTabContainer mSeatTabViewModel;
    private PassengerTabViewModel mPassengerTabViewModel;
    private CabinPreferenceItemModel mOlciCabinPreferenceItemViewModel;
    private PassengerCallbackNotifier mOlciStoreItemViewModel;
    /**
     * All segments of this passenger. Index 0 supplies mPassenger, and the last entry feeds the
     * single-segment banner.
     */
    private ArrayList<BookingPassenger> paxSegments;
    private BookingPassenger mPassenger;
    private boolean isInfant;
    private SeatSelectListener mSeatSelectCallback;
    /**
     * When true, an empty seat selection still counts as completed in updateSeatItem.
     */
    private boolean mOcciEligible;
    private boolean mCarrierConnectEligible;

    /**
     * Compared by exact string in applyOlssErrors to raise showMismatchAlert.
     */
    private final String ERROR_NAME_MISMATCH = "W13Z11000";

    public ObservableBoolean isFirstPaxItem = new ObservableBoolean(false);

    public ObservableBoolean isLastPaxItem = new ObservableBoolean(false);

    public ObservableField<String> passengerIndex = new ObservableField<>();

    public ObservableField<String> passengerName = new ObservableField<>();

    public ObservableField<String> infantName = new ObservableField<>();

    public ObservableBoolean isMaskingPassengerName = new ObservableBoolean(true);

    public ObservableBoolean showAqqError = new ObservableBoolean(false);

    public ObservableBoolean showAdcError = new ObservableBoolean(false);

    public ObservableBoolean showAdcAlert = new ObservableBoolean(false);

    public ObservableBoolean showMismatchAlert = new ObservableBoolean(false);

    public ObservableBoolean showNoticeView = new ObservableBoolean(false);

    public ObservableBoolean showCabinPreference = new ObservableBoolean(false);

    public ObservableBoolean showStoreProfileItem = new ObservableBoolean(false);

    /**
     * Loaded from messages when the object is built, and matched by containsErrorCode against each
     * entry's selected value. AQQ and red ADC matches block proceeding, while yellow ADC matches
     * only raise an alert.
     */
    private List<SelectorModel> mAqqErrorCodeList = MessageHandler.getSelectorList("olci.common.AQQErrorCodes");

    private List<SelectorModel> mAdcErrorCodeList = MessageHandler.getSelectorList("olci.common.redAdcErrorCodes");

    private List<SelectorModel> mAdcWarningCodeList = MessageHandler.getSelectorList("olci.common.yellowAdcErrorCodes");

    public ObservableField<String> aqqErrorMessage = new ObservableField<>();

    public ObservableField<String> adcErrorMessage = new ObservableField<>();

    public ObservableField<String> adcAlertMessage = new ObservableField<>();

    public ObservableField<String> mismatchMessage = new ObservableField<>();

    public ObservableField<CXRemarkPanel.RemarkPanelEventListener> remarkPanelListener = new ObservableField<CXRemarkPanel.RemarkPanelEventListener>();

    /**
     * The banner starts hidden with empty text and link. updateReadyToFlyBanner overwrites these
     * only when both a segment and a ready-to-fly time are present.
     */
    public ObservableField<Boolean> showReadyToFlyBanner = new ObservableField<>(false);

    public ObservableField<String> readyToFlyBannerContent = new ObservableField<>("");

    public ObservableField<String> readyToFlyBannerLink = new ObservableField<>("");

    public PassengerItemViewModel(
            Context context,
            int paxViewIndex,
            ArrayList<BookingPassenger> paxSegmentList,
            boolean isInfant,
            SeatSelectListener paxSelectListener,
            CxMobileCallback mCxCallback,
            boolean occiElibible,
            boolean carrierConnectEligible,
            Long readyToFlyTime,
            Boolean readyTOFlyBannerRecovery
    ) {
        mContext = context;
        // A null or empty list returns early with only the context stored, so every child model
        // stays null and the getters return null.
        if (paxSegmentList == null || paxSegmentList.size() < 1) {
            return;
        }
        paxSegments = paxSegmentList;
        mPassenger = paxSegmentList.get(0);
        this.isInfant = isInfant;
        mSeatSelectCallback = paxSelectListener;
        mOcciEligible = occiElibible;
        mCarrierConnectEligible = carrierConnectEligible;
        this.mCxCallback = mCxCallback;
        passengerName.set(mPassenger.getDisplayName());
        // initSeatTab, initPassengerTab and initStoreItem read paxSegments, mPassenger, isInfant,
        // the listener and the callback, so those fields must be assigned before these calls.
        initSeatTab();
        initPassengerTab();
        initMessages();
        initCabinPreference();
        initStoreItem();
        // Only the first segment's errors feed the alert flags, while hasNoSegmentErrors looks at
        // every segment.
        applyOlssErrors(mPassenger.getErrors());
        if (paxSegmentList.size() > 1) {
            // with several segments the banner follows the first one arriving in Hong Kong
            for (BookingPassenger mBookingPassenger: paxSegmentList) {
               // If no segment arrives in HKG, the loop ends without a call and the banner keeps
               // its hidden default.
               if (TextUtils.equals("HKG", mBookingPassenger.getDestinationCode())) {
                   updateReadyToFlyBanner(mBookingPassenger, readyToFlyTime, readyTOFlyBannerRecovery, true);
                   break;
               }
           }
        } else {
           // With one segment, getLastSegment returns that entry and the banner is computed with
           // the multiple-segments flag false.
           updateReadyToFlyBanner(getLastSegment(paxSegmentList), readyToFlyTime, readyTOFlyBannerRecovery, false);
        }

    }

    /**
     * Only AQQ and red ADC errors block; yellow ADC and name-mismatch alerts do not.
     */
    public final boolean hasNoBlockingErrors() {
        return !showAqqError.get() && !showAdcError.get();
    }

    public final void updateSeatItem(BookingPassenger bPax, SeatTabItemViewModel aSeatItem) {
        String seatInfo = "";

        // Preference path, taken when there is no seat or the seat is not a seat-map seat. A
        // selected seat's message wins when there is no operating company. Otherwise the subclass
        // case gets the not-available label, and anything else gets the label for the stored
        // preference value.
        if (bPax.getSeat() == null || !bPax.getSeat().getIsSeatMap()) {
            if (!bPax.getHasOperateCompany() && !AppUtils.isEmptyText(bPax.getFirstSelectedSeat()) && bPax.getSeat() != null) {
                seatInfo = bPax.getSeat().getDisplayMessage();
            } else if (bPax.isOperateCompanyEmpty() && bPax.isSubClassOtherThanYB()) {
                seatInfo = MessageHandler.getString("olci.hubpage.seat.notAvailable");
            } else {
                seatInfo = MessageHandler.getLabelByValue("olci.frmOlciRequireInfo.requestType", bPax.getSeatPref());
            }
            aSeatItem.setSeatType(TYPE_SEAT_PREFERENCE);
            aSeatItem.seatInfo.set(seatInfo);
        } else {
            aSeatItem.setSeatType(TYPE_SEAT_MAP);
            BookingSegmentSeat bSegSeat = bPax.getSeat();
            // Seat map with no selected seat. The label and value lists come from the same key and
            // are matched by index, so a preference equal to the value at position 2 takes the
            // label at position 2. With no match, seatInfo stays null.
            if (bSegSeat == null || bSegSeat.getSelectedSeat() == null || bSegSeat.getSelectedSeat().isEmpty()) {
                String id = "olci.frmOlciRequireInfo.requestType";
                seatInfo = null;
                List<String> labelOptions = MessageHandler.getLabelList(id);
                List<String> valueOptions = MessageHandler.getValueList(id);
                for (int i = 0; i < valueOptions.size(); i++) {
                    if (valueOptions.get(i).equals(bSegSeat.getSeatPref())) {
                        seatInfo = labelOptions.get(i);
                        break;
                    }
                }
                aSeatItem.seatInfo.set(seatInfo);
            } else {
                aSeatItem.seatInfo.set(bSegSeat.getDisplayMessage());
            }

        }

        // Null or empty text becomes a link-coloured select prompt, which counts as completed only
        // when mOcciEligible is true.
        if (TextUtils.isEmpty(aSeatItem.seatInfo.get())) {
            aSeatItem.seatInfo.set(MessageHandler.getString("common.select"));
            aSeatItem.seatInfoTextColor.set(ContextCompat.getColor(mContext, R.color.cx_link));
            if (mOcciEligible) {
                aSeatItem.isSeatCompleted.set(true);
            } else {
                aSeatItem.isSeatCompleted.set(false);
            }
        } else {
            aSeatItem.seatInfoTextColor.set(ContextCompat.getColor(mContext, R.color.greyishBrown));
            aSeatItem.isSeatCompleted.set(true);

            // seat info of these operated flights is shown greyed out and without an arrow
            if (bPax.getOperateCompany() != null && bPax.getSubClass() != null &&
                    app.booking3.AppUtils.isUoCode(bPax.getOperateCompany()) && !app.booking3.AppUtils.isUoCode(bPax.getSubClass())) {
                aSeatItem.seatInfoTextColor.set(ContextCompat.getColor(mContext, R.color.ndc_text_light_grey));
                aSeatItem.seatInfoTextStyle.set(mContext.getString(R.string.font_regular));
                aSeatItem.showTheArrow.set(false);
            }
        }

        // The listener captures this segment's passenger, so a tap reports the segment the item
        // was built for.
        aSeatItem.setListener((v, m) -> onSeatSelected(aSeatItem, bPax, v, m));
    }

    public CabinPreferenceItemModel getCabinPreferenceItemViewModel() {
        return mOlciCabinPreferenceItemViewModel;
    }

    /**
     * The list must be non-empty, since get(-1) on an empty list throws. The constructor only
     * calls this after checking the size.
     */
    public final BookingPassenger getLastSegment(ArrayList<BookingPassenger> paxSegmentList) {
        return paxSegmentList.get(paxSegmentList.size() - 1);
    }

    public PassengerTabViewModel getPassengerTabViewModel() {
        return mPassengerTabViewModel;
    }

    public SeatTabContainer getSeatTabViewModel() {
        return mSeatTabViewModel;
    }

    public PassengerCallbackNotifier getStoreItemViewModel() {
        return mOlciStoreItemViewModel;
    }

    /**
     * The result is exactly whether the first segment's passenger has an infant.
     */
    public boolean isPassengerEligible() {
        return mPassenger.getHasInfant();
    }

    /**
     * Null entries and entries with a null or empty error list are skipped, and the first entry
     * with any error returns false. A null or empty segment list counts as error-free.
     */
    public boolean hasNoSegmentErrors() {
        if (paxSegments != null && !paxSegments.isEmpty()) {
            for (BookingPassenger pax : paxSegments) {
                if (pax == null || pax.getErrors() == null || pax.getErrors().isEmpty()) {
                    continue;
                }

                return false;
            }
        }
        return true;
    }

    /**
     * Each error raises at most one flag, checked in the order AQQ, red ADC, yellow ADC, then name
     * mismatch. Flags are only turned on here, apart from the final yellow reset, so a later call
     * adds to earlier results.
     */
    public final void applyOlssErrors(List<OlssError> errors) {
        if (null != errors && errors.size() > 0) {
            for (OlssError olssError : errors) {
                if (containsErrorCode(mAqqErrorCodeList, olssError.getCode())) {
                    showAqqError.set(true);
                    continue;
                }

                if (containsErrorCode(mAdcErrorCodeList, olssError.getCode())) {
                    showAdcError.set(true);
                    continue;
                }

                if (containsErrorCode(mAdcWarningCodeList, olssError.getCode())) {
                    showAdcAlert.set(true);
                    continue;
                }

                if (olssError.getCode().equals(ERROR_NAME_MISMATCH)) {
                    showMismatchAlert.set(true);
                }
            }
        }

        if (showAdcError.get() && showAdcAlert.get()) {
            //make sure adc red show first when both adc yellow and red error is return
            showAdcAlert.set(false);
        }
    }

    public final void initCabinPreference() {
        mOlciCabinPreferenceItemViewModel = new CabinPreferenceItemModel(mPassenger, mCxCallback);
        showCabinPreference.set(PassengerBookingManager.getInstance().isCabinClassPreferenceEligible());
    }

    public final void initMessages() {
        aqqErrorMessage.set(MessageHandler.getString("olci.frmOlciRequireInfo.aqqAlertBarHub"));
        adcErrorMessage.set(MessageHandler.getString("olci.frmOlciRequireInfo.adcRedAlertBarHub"));
        adcAlertMessage.set(MessageHandler.getString("olci.frmOlciRequireInfo.adcYellowAlertBarHub"));
        mismatchMessage.set(MessageHandler.getString("olci.frmOlciRequireInfo.nameMismatchRemark"));
        // Link taps in the remark panel are routed to onRemarkLinkClicked.
        remarkPanelListener.set((panel, msg, href, msgAttribute) -> onRemarkLinkClicked(panel, msg, href, msgAttribute));
    }

    public final void initPassengerTab() {
        mPassengerTabViewModel = new PassengerTabViewModel(mPassenger, isInfant, mContext, mCxCallback);
    }

    /**
     * The container always starts with a type-0 header item. Each segment whose flight can be
     * checked in then adds one type-1 item, which updateSeatItem fills after it is added. For
     * example, three segments with one closed to check-in give the header plus two items.
     */
    public final void initSeatTab() {
        mSeatTabViewModel = new SeatTabContainer();
        SeatTabItemViewModel header = new SeatTabItemViewModel();
        header.setSeatTabType(0);
        mSeatTabViewModel.addSeatTabItemViewModel(header);
        if (paxSegments != null && !paxSegments.isEmpty()) {
            for (BookingPassenger pax : paxSegments) {
                BookingSegment seg = pax.getFlightInfo();
                if (seg != null && seg.getCanCheckIn()) {
                    SeatTabItemViewModel seatItem = new SeatTabItemViewModel();
                    seatItem.setSeatTabType(1);
                    seatItem.flightNumber.set(pax.getOperateFlightId());
                    seatItem.departureCity.set(pax.getOriginCode());
                    seatItem.arrivalCity.set(pax.getDestinationCode());
                    mSeatTabViewModel.addSeatTabItemViewModel(seatItem);
                    updateSeatItem(pax, seatItem);
                }
            }
        }
    }

    public final void initStoreItem() {
        mOlciStoreItemViewModel = new PassengerCallbackNotifier(mPassenger, mCxCallback);
        // Shown only when no segment has errors and the booking manager allows storing for this
        // passenger type.
        showStoreProfileItem.set(hasNoSegmentErrors() && PassengerBookingManager.getInstance().isStoreAllowed(mPassenger.getPassengerType(), "", false, null));
    }

    /**
     * Here, logged out means the booking is not a staff booking.
     */
    public boolean isLoggedOut() {
        return !PassengerBookingManager.getInstance().isStaffBooking();
    }

    /**
     * code must be non-null, because code.equals is called on it; a null selected value simply
     * does not match. An empty list returns false.
     */
    public final boolean containsErrorCode(List<SelectorModel> errorList, String code) {
        for (SelectorModel selectorItem : errorList) {
            if (code.equals(selectorItem.getSelectedValue())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Unlike hasNoBlockingErrors, this also counts the yellow ADC and name-mismatch alerts.
     */
    public boolean hasAnyAlert() {
        return showAqqError.get() ||
                showAdcError.get() ||
                showAdcAlert.get() ||
                showMismatchAlert.get();
    }

    public boolean isInfantPassenger() {
        return isInfant;
    }

    public final void onRemarkLinkClicked(CXRemarkPanel panel, String msg, String href, String msgAttribute) {
        // Only the travel-document-check link is handled. It opens TravelDocumentCheckActivity
        // with the first segment's display name and passenger id, and does nothing if there is no
        // passenger. Other links are ignored.
        if (null != href && href.equals("frm://frmTravelDocumentCheck")) {
            Intent intent = new Intent(mContext, TravelDocumentCheckActivity.class);
            Bundle bundle = new Bundle();
            if (mPassenger != null) {
                bundle.putString("name", mPassenger.getDisplayName());
                bundle.putString("selected_booking_segment_pax_id", mPassenger.getPassengerId());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        }
    }

    public final void onSeatSelected(SeatTabItemViewModel seatVM, BookingPassenger item, View v, SeatTabItemViewModel m) {
        if (mSeatSelectCallback != null) {
            // The tapped item's own type decides this: true for seat-map items, false for
            // preference items. The view and the last item argument are not read.
            boolean needConnectJourney = seatVM.getSeatType() == TYPE_SEAT_MAP;
            mSeatSelectCallback.onSeatSelect(needConnectJourney, item);
        }
    }

    public boolean isReadyToProceed() {
        boolean isComplete = isPassengerTabComplete();
        // isSeatStepRequired always returns true, so the result is passenger-tab completion and no
        // blocking errors. For example, a complete tab with a red ADC error gives false.
        if (isSeatStepRequired()) {
            isComplete &= hasNoBlockingErrors();
        } else {
            isComplete = hasNoBlockingErrors();
        }
        return isComplete;
    }

    public final boolean isSeatStepRequired() {
        return true;
    }

    public final boolean isPassengerTabComplete() {
        return mPassengerTabViewModel.isPaxComplete();
    }

    public void onReadyToFlyLinkClick(View v) {
        // Opens the banner link with an ACTION_VIEW intent, started from the tapped view's
        // context.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(readyToFlyBannerLink.get()));
        v.getContext().startActivity(intent);
    }

    public final void updateReadyToFlyBanner(BookingPassenger bookingPassenger, Long mReadyToFlyTime, Boolean readyToFlyBannerRecovery, Boolean isFccMultipleSegments) {
        // Nothing changes when the segment or the ready-to-fly time is null. The flight time is
        // reformatted to a full date with time zone, using the origin code, before
        // ReadyToFlyBanner decides the state.
        if (null != bookingPassenger && null != mReadyToFlyTime) {
            String departureTime = DateFormatHandler.reformatLocalDate(
                    bookingPassenger.getFlightDateTime(),
                    DateFormatPattern.DATE_FORMAT_OLCI_CONFIRMATION_FLIGHT_TIME_FORMAT.getFormat(),
                    DateFormatPattern.DATE_FORMAT_FULL_DATE_VALUE_INCLUDE_TIMEZONE.getFormat(),
                    bookingPassenger.getOriginCode(),
                    Locale.US
            );
            ReadyToFlyBanner.BannerState mBannerState = ReadyToFlyBanner.Companion.getBannerState(
                    departureTime,
                    mReadyToFlyTime,
                    bookingPassenger.getOriginCode(),
                    bookingPassenger.getDestinationCode(),
                    bookingPassenger.getOperateCompany(),
                    isFccMultipleSegments
            );
            // The banner shows only when the recovery flag is true and the banner state asks for
            // it, but content and link are copied either way.
            this.showReadyToFlyBanner.set(readyToFlyBannerRecovery && mBannerState.getShowReadyToFlyBanner());
            this.readyToFlyBannerContent.set(mBannerState.getBannerContent());
            this.readyToFlyBannerLink.set(mBannerState.getBannerLink());
        }
    }
}
