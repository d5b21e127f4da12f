/*
 * Forwards each payment lifecycle callback to the shared PaymentSessionManager: initialize starts
 * a session, release ends it, and display starts a countdown, passing on whether it is the first
 * display.
 */
package com.jallenex.mobile.manager

import android.content.Context
import payment.PaymentLifecycleListener

class AppLifecycleDelegate : PaymentLifecycleListener {
    override fun initialize(context: Context) {
        PaymentSessionManager.getInstance().startSession(context)
    }

    override fun release(context: Context) {
        PaymentSessionManager.getInstance().endSession(context)
    }

    override fun display(context: Context, isFirst: Boolean) {
        PaymentSessionManager.getInstance().startCountdown(context, isFirst)
    }
}
