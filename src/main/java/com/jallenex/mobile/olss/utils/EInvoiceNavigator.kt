/*
 * Opens the e-invoice screen through Router's BookingDetailRoute, passing on whether to submit the
 * info.
 */
package com.jallenex.mobile.olss.utils

import android.app.Activity
import com.jallenex.cxmobile.router.Router
import navigation.BookingDetailRoute

object EInvoiceNavigator {
    fun openEInvoiceInfo(activity: Activity, shouldSubmitEInvoiceInfo : Boolean) =
        Router.get(BookingDetailRoute::class.java).openEInvoice(activity, shouldSubmitEInvoiceInfo)
}
