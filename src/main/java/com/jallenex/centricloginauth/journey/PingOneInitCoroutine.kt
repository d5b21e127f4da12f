/*
 * Runs the PingOne Protect init step and then advances the journey. Any exception is logged and
 * passed to onException.
 */
package com.jallenex.centricloginauth.journey

import org.braledex.android.auth.PingOneProtectInitException
import org.braledex.android.auth.PingOneProtectInitializeCallback
import org.braledex.android.auth.Logger

suspend fun CxJourneyHandler.initPingOne(callback: PingOneProtectInitializeCallback) {
    try {
        // next runs only if t returns without throwing, and an exception thrown by next goes to
        // the same catches.
        callback.t(getApplicationContext())
        next()
    } catch (e: PingOneProtectInitException) {
        Logger.error(
            "PingOneInitException",
            e,
            e.message
        )
        onException(e)
    } catch (e: Exception) {
        Logger.error(
            "PingOneInitException",
            e,
            e.message
        )
        onException(e)
    }
}
