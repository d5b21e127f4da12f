/*
 * Keeps booking-panel airport maps in one lazily created shared instance. The origin map is set
 * and read through its accessors, and TrackingDataHelper reads it to map airport codes to city
 * codes. clearAirportLists resets it to null along with the destination map and the list model.
 */
package com.jallenex.mobile.utils;

import android.content.Context;

import com.jallenex.mobile.dataModel.bookingPanel.BookingPanelAirportListModel;
import com.jallenex.mobile.dataModel.bookingPanel.BookingPanelAirportModel;

import java.util.Map;

public class BookingHelper {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static BookingHelper bookingHelper;

    private Map<String, BookingPanelAirportModel> airportsOriginList;
    private Map<String, BookingPanelAirportModel> airportsDestinationList;
    private BookingPanelAirportListModel bookingPanelAirportListModel;

    public static BookingHelper getInstance() {
        if (bookingHelper == null)
            bookingHelper = new BookingHelper();
        return bookingHelper;
    }

    /**
     * Only removes the stored flight summary response; the airport maps are left untouched.
     */
    public void initBookingData(Context context) {
        SharedPreferenceHelper.removeFlightSummaryResponse(context);
    }

    public Map<String, BookingPanelAirportModel> getAirportsOriginList() {
        return airportsOriginList;
    }

    public void clearAirportLists() {
        airportsOriginList = null;
        airportsDestinationList = null;
        bookingPanelAirportListModel = null;
    }

    public void setAirportsOriginList(Map<String, BookingPanelAirportModel> airportsOriginList) {
        this.airportsOriginList = airportsOriginList;
    }
}
