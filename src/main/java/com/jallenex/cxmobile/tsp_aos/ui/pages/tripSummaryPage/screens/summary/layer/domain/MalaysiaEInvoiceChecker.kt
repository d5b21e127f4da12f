/*
 * Requires a Malaysia e-invoice only when three things hold: the booking has the policy, the
 * toggle string is exactly "TRUE", and no e-invoice has been set yet.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain

import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import localization.LocalizedStrings

internal class MalaysiaEInvoiceChecker {

    fun isMalaysiaEInvoiceRequired(): Boolean {
        return ApiCaller.bookingContext.tripBooking.hasMalaysiaEInvoicePolicy &&
            LocalizedStrings.getLocalizedString(
                "bookingflow.malaysiaeinvoice.toggle"
            ) == "TRUE" &&
            ApiCaller.bookingContext.tripBooking.malaysiaEInvoice == null
    }
}
