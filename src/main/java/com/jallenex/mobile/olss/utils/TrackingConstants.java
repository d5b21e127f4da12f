/*
 * Shared constants for the rating and feedback dialog and for tracking tags. They cover the
 * dialog's hidden and shown alpha values and its dismiss delay, codes for close and submit,
 * close-count thresholds and a maximum feedback length. The rest are page, flow and touchpoint
 * names for booking management, check-in, booking, boarding pass, reader activation and seat and
 * meal updates.
 */
package com.jallenex.mobile.olss.utils;

public class TrackingConstants {

    public static final Float RATING_DIALOG_TRANSPARENT = 0f;
    public static final Float RATING_DIALOG_SHOW = 1f;
    public static final Long RATING_DIALOG_DISMISS_DELAY = 1000L;

    /**
     * Action codes: 0 for close and 1 for submit.
     */
    public static final int CLOSE = 0;
    public static final int SUBMIT = 1;

    public static final int CLOSED_COUNT = 1;
    public static final int MULTIPLE_CLOSED_COUNT = 3;
    public static final int MAX_FEEDBACK_LENGTH = 1000;

    public static final String MMB_PAGE_TAG = "MMB Hub";
    public static final String MMB_TOUCHPOINT_TAG = "MMB";

    public static final String OLCI_PAGE_TAG = "Check In Confirmation";
    public static final String OLCI_TAG = "Online Check In";
    public static final String OLCI_TOUCHPOINT_TAG = "Online Check In";

    public static final String BOOKING_PAGE_TAG = "Booking Confirmation";
    public static final String BOOKING_TAG = "Booking Trip";
    public static final String BOOKING_TOUCHPOINT_TAG = "Booking Trip";

    public static final String BOARDING_PASS_PAGE_TAG = "Boarding Pass Confirmation";
    public static final String BOARDING_PASS_TAG = "Get Boarding Pass";
    public static final String BOARDING_PASS_TOUCHPOINT_TAG = "Boarding Pass";

    public static final String PRESS_READER_TAG = "Press Reader Activation";

    public static final String UPDATE_SEAT_TAG = "Update Seat";
    public static final String UPDATE_MEAL_TAG = "Update Meal";

    /**
     * Starts with a space so it can follow a number directly; for example, 4 followed by this
     * gives "4 star".
     */
    public static final String STAR_NUMBER_INPUT = " star";

}
