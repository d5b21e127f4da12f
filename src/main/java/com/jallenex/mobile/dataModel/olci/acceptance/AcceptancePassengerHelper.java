/*
 * Static helpers that build display names for acceptance and booking-segment passengers by passing
 * title, given name and family name to AppUtils.formatName; getInfantName reuses the acceptance
 * overload on the first attached infant.
 */
package com.jallenex.mobile.dataModel.olci.acceptance;

import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.olss.bookingService.dataModel.AcceptancePassenger;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger;

import app.booking3.AppUtils;

public class AcceptancePassengerHelper {

    public static String getPassengerName(AcceptancePassenger passengers) {
        return AppUtils.formatName(passengers.getTitle(), passengers.getGivenName(), passengers.getFamilyName());
    }

    public static String getPassengerName(BookingSegmentPassenger passengers) {
        return AppUtils.formatName(passengers.getTitle(), passengers.getGivenName(), passengers.getFamilyName());
    }

    public static String getInfantName(AcceptancePassenger acceptancePassenger) {
        // Only the first infant in the list is used; a null or empty list falls through to the
        // empty string below.
        if(acceptancePassenger.getInfantList() != null && acceptancePassenger.getInfantList().size() > 0) {
            AcceptancePassenger infant = acceptancePassenger.getInfantList().get(0);
            // Result is "+ ", the infant's formatted name, a space, then the localized infant
            // indicator message.
            return String.format("+ %s %s", getPassengerName(infant), MessageHandler.getMessage("olci.frmOlciConfirmation.infantIndicator"));
        }
        return "";
    }
}
