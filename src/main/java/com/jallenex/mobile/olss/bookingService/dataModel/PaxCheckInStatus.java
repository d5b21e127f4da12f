/*
 * Three check-in states for a passenger: able to check in, not able to, or already checked in.
 */
package com.jallenex.mobile.olss.bookingService.dataModel;

public enum PaxCheckInStatus {
    CAN_CHECK_IN,
    CANNOT_CHECK_IN,
    CHECKED_IN;
}
