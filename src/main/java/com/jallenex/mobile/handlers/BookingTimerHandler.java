/*
 * Stops and queries the booking countdown service, checking first whether it runs so that a stop
 * request is only sent to a running service.
 */
package com.jallenex.mobile.handlers;

import android.content.Context;
import android.content.Intent;

import com.jallenex.mobile.services.BookingTimerService;

import app.booking3.AppUtils;

public class BookingTimerHandler {

    public static String sessionCookie = "";
    private static boolean isOfferBooking;
    public static final int UUID_LENGTH = 6;
    public static final int UUID_START = 0;

    public static void stopBookingTimer(Context context) {
        // When the service is not running, this call does nothing.
        if (AppUtils.isServiceRunning(context, BookingTimerService.class)) {
            Intent countdownService = new Intent(context, BookingTimerService.class);
            context.stopService(countdownService);
        }
    }

    public static boolean isBookingTimerRunning(Context context) {
        return AppUtils.isServiceRunning(context, BookingTimerService.class);
    }
}
