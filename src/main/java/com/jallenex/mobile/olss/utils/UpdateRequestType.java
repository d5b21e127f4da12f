/*
 * Kinds of update request: booking, profile, or re-authentication.
 */
package com.jallenex.mobile.olss.utils;

public enum UpdateRequestType {
    UPDATE_BOOKING,
    UPDATE_PROFILE,
    REAUTHENTICATE
}
