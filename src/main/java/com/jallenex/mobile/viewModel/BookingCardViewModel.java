/*
 * Feeds one booking card on the home screen through observable fields that a data-bound layout
 * reads. The constructor loads the button labels, stores the booking's compound key, copies the
 * first segment's flight data into the fields, attaches the remark-panel listener and sets the
 * disruption state. The card opens the manage-booking hub or the flight-rearrange screen and
 * passes the compound key along. Populating reads the segment at the booking's first-segment
 * index; if that index is out of range it logs the error and posts a BookingRefreshEvent on the
 * default EventBus.
 */
package com.jallenex.mobile.viewModel;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.handlers.DateFormatHandler;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingTransportation;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.olss.mmb.flightRearrangement.activity.FlightRearrangeActivity;
import com.jallenex.mobile.olss.mmb.mmbHub.activities.MmbHubActivity;
import com.jallenex.mobile.uicomponent.CXRemarkPanel;
import com.jallenex.mobile.utils.TransportUtils;
import com.orhanobut.logger.Logger;

import java.io.Serializable;

import events.BookingRefreshEvent;

public class BookingCardViewModel implements Serializable {

    /**
     * Tag for debug logging, taken from the runtime class name.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Stays null until setBookingReference is called, and openFlightRearrange sends it as it is.
     */
    private String mBookingReference;

    public final ObservableField<String> flightNumber = new ObservableField<>();
    public final ObservableField<String> arrivalCityAndPort = new ObservableField<>();
    public final ObservableField<String> originCode = new ObservableField<>();
    public final ObservableField<String> destinationCode = new ObservableField<>();
    public final ObservableField<String> departureDate = new ObservableField<>();
    public final ObservableField<String> departureTime = new ObservableField<>();
    public final ObservableField<String> lastUpdateTime = new ObservableField<>();
    /**
     * Kept in step with disruptionAlertVisibility by updateDisruption, so the layout can use
     * either the flag or the visibility.
     */
    public ObservableField<Boolean> isDisrupted = new ObservableField<Boolean>(false);
    public final ObservableField<Spanned> alertMessage = new ObservableField<>();
    public ObservableField<String> stBtnManageBooking = new ObservableField<>();
    public ObservableField<String> stBtnCheckIn = new ObservableField<>();
    public ObservableInt icnTransportation = new ObservableInt(R.drawable.icn_home_booking_plane);
    public ObservableField<String> displayDisruptionAlertMessage = new ObservableField<>();
    public ObservableField<Integer> disruptionAlertVisibility = new ObservableField<>(View.GONE);

    /**
     * Transient because the panel listener holds a reference to this card; after deserialization
     * these fields are null and bindRemarkPanel must run again.
     */
    public transient ObservableInt remarkPanelType = new ObservableInt(1);
    public transient ObservableField<CXRemarkPanel.RemarkPanelEventListener> remarkPanelListener = new ObservableField<>();

    /**
     * Identifies the booking to the screens this card opens and is set only from the booking model
     * in the constructor.
     */
    private String compoundKey;

    public BookingCardViewModel(MmbBookingModel mmbBookingModel) {
        stBtnManageBooking.set(MessageHandler.getMessage("general.frmHome.manageBooking"));
        stBtnCheckIn.set(MessageHandler.getMessage("general.frmHome.checkIn"));
        displayDisruptionAlertMessage.set(MessageHandler.getMessage("general.frmHome.disruptionAlertMsg"));
        // The key is stored before populate, so it is already available to the remark-panel
        // listener bound next.
        this.compoundKey = mmbBookingModel.getCompoundKey();
        populate(mmbBookingModel);
        bindRemarkPanel();
        // Runs after populate, which sets the transport icon from the same disruption flag
        // independently.
        updateDisruption(mmbBookingModel.getIsDisrupted());
    }

    public final void updateDisruption(boolean isDisrupted) {
        // VISIBLE when disrupted and GONE otherwise, which is also the field's starting value.
        disruptionAlertVisibility.set(isDisrupted ? View.VISIBLE : View.GONE);
        this.isDisrupted.set(isDisrupted);
    }

    public final void bindRemarkPanel() {
        remarkPanelListener.set(new CXRemarkPanel.RemarkPanelEventListener() {
            @Override
            public void onHyperLinkClick(final CXRemarkPanel target, final String type, final String url, final String displayText) {
                openFlightRearrange(target);
            }
        });
    }

    /**
     * Maps the transport code to a type name: TRN to train, BUS to bus, YFT to ferry, and every
     * other code to aircraft; a null code makes the String switch throw NullPointerException.
     */
    public final void setTransportType(BookingTransportation bookingTransportation) {
        switch (bookingTransportation.getTransportCode()) {
            case "TRN":
                bookingTransportation.setTransportType(TransportUtils.TransportType.TRANSPORT_TYPE_TRAIN.name());
                break;
            case "BUS":
                bookingTransportation.setTransportType(TransportUtils.TransportType.TRANSPORT_TYPE_BUS.name());
                break;
            case "YFT":
                bookingTransportation.setTransportType(TransportUtils.TransportType.TRANSPORT_TYPE_FERRY.name());
                break;
            default:
                bookingTransportation.setTransportType(TransportUtils.TransportType.TRANSPORT_TYPE_AIRCRAFT.name());
                break;
        }
    }

    public void populate(MmbBookingModel mmbBookingModel) {
        try {
            // Throws IndexOutOfBoundsException when the first-segment index lies outside the
            // segment list, which the catch below handles; fields set before the throw keep their
            // new values.
            BookingSegment segment = mmbBookingModel.getSegments().get(mmbBookingModel.getFirstSegmentIndex());
            BookingTransportation transportInfo = segment.getTransportInfo();
            // The type has to be set first, because the icon lookup below reads it back from the
            // same transport info.
            setTransportType(transportInfo);
            // Concatenates without a separator, so a carrier "AB" with segment number "123" shows
            // as "AB123".
            flightNumber.set(segment.getMarketCompany() + segment.getMarketSegmentNo());
            originCode.set(segment.getOdPair().getOrigin().getCode());
            destinationCode.set(segment.getOdPair().getDestination().getCode());
            // The green shield appears only for a booking that is not disrupted and whose segment
            // has a rebooking with protection accepted; all other cases show the transport-type
            // icon.
            if (!mmbBookingModel.getIsDisrupted() && segment.getRebookInfo()!=null&&segment.getRebookInfo().isProtectAccepted()) {
                icnTransportation.set(R.drawable.icon_disruption_shield_green);
            } else {
                icnTransportation.set(TransportUtils.getTransportIcon(transportInfo.getTransportType()));
            }
            // Builds a single string such as "<display date>, <display time>" and stores it in
            // departureDate; departureTime is left unset here.
            String departureDateTime = transportInfo.getDisplayFlightDate() + ", " + transportInfo.getDisplayDepartureTime();
            departureDate.set(departureDateTime);
            // The numeric timestamp is turned into a string before it is handed to the formatter
            // with the long last-update pattern key.
            String lastUpdateTimestamp = String.valueOf(mmbBookingModel.getLastUpdateTimestamp());
            lastUpdateTime.set(DateFormatHandler.formatTimestamp(lastUpdateTimestamp, "common.lastUpdateTimestampLong"));

        } catch (IndexOutOfBoundsException e) {
            Logger.e("IndexOutOfBoundsException");
            e.printStackTrace();
            org.greenrobot.eventbus.EventBus.getDefault().post(new BookingRefreshEvent());
        }
    }

    public void openFlightRearrange(View view) {
        Context context = view.getContext();
        Intent intent = new Intent(context, FlightRearrangeActivity.class);
        // A null key is only logged, and the intent is still sent with a null extra.
        if (compoundKey == null) {
            Logger.d(TAG, "compoundKey == null");
        }
        intent.putExtra("MMB_HUB_BOOKING_IDENTIFIER_COMPOUND_KEY", compoundKey);
        // Flag value 1 tells the rearrange screen that it was opened from a disruption.
        intent.putExtra("KEY_DISRUPTION_FROM_FLAG", 1);
        intent.putExtra("KEY_MMB_DISRUPTION_BOOKING_REFERENCE", mBookingReference);
        context.startActivity(intent);
    }

    public void openManageBooking(View view) {
        Context context = view.getContext();
        Intent intent = new Intent(context, MmbHubActivity.class);
        if (compoundKey == null) {
            Logger.d(TAG, "compoundKey == null");
        }

        intent.putExtra("MMB_HUB_BOOKING_IDENTIFIER_COMPOUND_KEY", compoundKey);
        intent.putExtra("KEY_MMB_HUB_OPEN_BY", "MMB_HUB_OPEN_BY_HOME_PAGE");
        context.startActivity(intent);
    }

    /**
     * Call before openFlightRearrange, which reads this value when it builds the intent.
     */
    public void setBookingReference(String mBookingReference) {
        this.mBookingReference = mBookingReference;
    }

}
