/*
 * Maps a trip-summary dialog type to a SessionDialogs.DialogState filled with a localized title,
 * description and primary button. Type 0 uses the invalidBound keys, type 1 uses the createFailed
 * keys, and any other type returns null.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.domain

import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils.SessionDialogs
import localization.LocalizedStrings

class TripSummaryDialogFactory {
    /**
     * Each case passes only primaryButton, so these dialogs offer one action, and type is echoed
     * back into the state.
     */
    fun createTripSummaryDialog(type: Int): SessionDialogs.DialogState? =
        when (type) {
            // Invalid-bound dialog, built from the invalidBound key group.
            0 -> SessionDialogs.DialogState(
                type = type,
                title = LocalizedStrings.getLocalizedString(
                    "tsp.mobile.tripSummaryPage.dialog.invalidBoundTitle"
                ),
                description = LocalizedStrings.getLocalizedString(
                    "tsp.mobile.tripSummaryPage.dialog.invalidBoundDescription"
                ),
                primaryButton = LocalizedStrings.getLocalizedString(
                    "tsp.mobile.tripSummaryPage.dialog.invalidBoundPrimaryButton"
                )
            )

            // Create-failed dialog, built from the createFailed key group.
            1 -> SessionDialogs.DialogState(
                type = type,
                title = LocalizedStrings.getLocalizedString(
                    "tsp.mobile.tripSummaryPage.dialog.createFailedTitle"
                ),
                description = LocalizedStrings.getLocalizedString(
                    "tsp.mobile.tripSummaryPage.dialog.createFailedDescription"
                ),
                primaryButton = LocalizedStrings.getLocalizedString(
                    "tsp.mobile.tripSummaryPage.dialog.createFailedPrimaryButton"
                )
            )

            else -> null
        }

}
