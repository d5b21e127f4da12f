/*
 * Builds the dialog state for a redirect prompt on the trip summary page, taking its title,
 * content and both button labels from LocalizedStrings.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain

import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummaryDialogState
import localization.LocalizedStrings

class RedirectDialogFactory {
    /**
     * Only type 0 produces a dialog; any other value gives null. The strings are looked up again
     * on every call.
     */
    fun createDialogState(type: Int): TripSummaryDialogState? =
        when (type) {
            // 0: redirect to the book-trip flow
            0 -> TripSummaryDialogState(
                0,
                LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.redirectToBookTrip.title"),
                LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.redirectToBookTrip.content"),
                LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.redirectToBookTrip.primaryButton"),
                LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.redirectToBookTrip.secondaryButton"),
            )
            else -> null
        }
}
