package com.jallenex.mobile.utils;

/**
 * AlertType class for alerts
 */
public enum AlertType {
    /**
     * Kind of alert shown to the user.
     */
    TRAVEL_ALERT,
    SYSTEM_MAINTENANCE;
}
