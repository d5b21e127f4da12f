/*
 * Passes the passenger to the callback with action code 5, then "", -1 and false; a null callback
 * does nothing.
 */
package com.jallenex.mobile.module.olci.viewModel

import callback.CxMobileCallback
import app.mmb.passenger.BookingPassenger

class PassengerCallbackNotifier(private val passenger: BookingPassenger?, private val cxMobileCallback: CxMobileCallback?) {

    fun notifyCallback() {
        cxMobileCallback?.handleAction(5, passenger, "", -1, false)
    }
}
