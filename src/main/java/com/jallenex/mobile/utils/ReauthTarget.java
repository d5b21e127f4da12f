/*
 * Declares three reauthentication target constants with no fields or methods of their own.
 */
package com.jallenex.mobile.utils;

public enum ReauthTarget {
    UPDATE_BOOKING, UPDATE_PROFILE, REAUTHENTICATE
}
