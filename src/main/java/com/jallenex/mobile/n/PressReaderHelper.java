package com.jallenex.mobile.n;

import app.booking3.AppUtils;
import com.jallenex.mobile.dataModel.viewBooking.TransportModel;

/** The in-flight reading (PressReader) rules of a booked flight. */
public final class PressReaderHelper {

    private PressReaderHelper() {
    }

    /** In-flight reading is offered on flights that the airline itself operates; others are restricted. */
    public static boolean isPressReaderRestricted(TransportModel transport) {
        return !AppUtils.isCxOrKa(transport.getFlightInfo().getOperatingCarrierCode());
    }
}
