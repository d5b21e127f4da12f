package com.jallenex.mobile.olss.mmb.mmbHub.viewModel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;

import localization.LocalizedStrings;

/**
 * Display values for one booking segment. Each field stays unset when the data it depends on is
 * missing, or when the segment itself is null.
 */
public class BookingSegmentViewModel  {
    public ObservableField<String> displayMarketCompanyAndSegmentNo = new ObservableField<>();
    public MutableLiveData<String> displayRoute = new MutableLiveData<>();
    public MutableLiveData<String> displayStatus = new MutableLiveData<>();

    public BookingSegmentViewModel(BookingSegment bookingSegment, boolean isSegmentFlightNumberOnhold) {
        if (bookingSegment != null) {
            // Ready: set formatted flight date + marketing carrier + market number
            if (bookingSegment.getTransportInfo() != null && bookingSegment.getTransportInfo().getDisplayFlightDate() != null
                    && bookingSegment.getMarketCompany() != null && bookingSegment.getMarketSegmentNo() != null) {
                this.displayMarketCompanyAndSegmentNo.set(this.formatSegmentHeader(bookingSegment.getTransportInfo().getDisplayFlightDate(),
                        bookingSegment.getMarketCompany(), bookingSegment.getMarketSegmentNo()));
            }

            // Ready: set display status, or the on-hold label when the flight number is on hold
            if (bookingSegment.getDisplayStatus() != null) {
                // The on-hold label applies only when the segment has a display status; with no
                // status, the label is not shown even if the flight number is on hold.
                this.displayStatus.setValue(isSegmentFlightNumberOnhold
                        ? LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.onHold")
                        : bookingSegment.getDisplayStatus());
            }

            if (bookingSegment.getOdPair() != null && bookingSegment.getOdPair().getDisplayRoute() != null) {
                this.displayRoute.setValue(bookingSegment.getOdPair().getDisplayRoute());
            }
        }
    }

    /**
     * Will return a formatted string @display format: {date} | {marketing carrier + market number}
     *
     * @param date             {@link BookingSegment#transportInfo#getDisplayFlightDate}
     * @param marketingCarrier {@link BookingSegment#marketCompany}
     * @param marketNo         {@link BookingSegment#marketSegmentNo}
     * @return merged and formatted string {@param date} | {@param marketingCarrier} {@param marketNo}
     */
    public final String formatSegmentHeader(String date, String marketingCarrier, String marketNo) {
        // Three spaces surround the bar. For example, "12 May", "CX", "123" gives "12 May   |   CX
        // 123".
        return String.format("%s   |   %s %s", date, marketingCarrier, marketNo);
    }

}
