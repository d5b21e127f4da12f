package com.belritra.datacapture.id.internal.module.isomdl

import android.util.Log

/**
 * Internal logging utility for the ISO mDL BLE implementation.
 *
 * Nothing is logged while ENABLED is false.
 */
internal object IsoMdlBleLog {
    private const val TAG = "IsoMdlBle"
    /**
     * With ENABLED false every call returns before reaching Log.println, so log messages cost only
     * their string building.
     */
    private const val ENABLED = false

    fun debug(message: String) {
        log(Log.DEBUG, message)
    }

    fun error(message: String) {
        log(Log.ERROR, message)
    }

    fun warn(message: String) {
        log(Log.WARN, message)
    }

    fun log(
        priority: Int,
        message: String,
    ) {
        // The suppression keeps the check on a constant from being flagged while ENABLED stays
        // false.
        @Suppress("KotlinConstantConditions")
        if (!ENABLED) return
        Log.println(priority, TAG, message)
    }
}
