package com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.domain

import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils.SessionDialogs
import localization.LocalizedStrings

class TripSummaryDialogFactory {
    /**
     * type 0 is the invalid-bound dialog and type 1 is the create-failed dialog. Any other value
     * returns null, so callers must handle no dialog.
     */
    fun createTripSummaryDialog(type: Int): SessionDialogs.DialogState? =
        when (type) {
            // dialogType echoes the input so the dialog's handler can tell which case was shown.
            0 -> SessionDialogs.DialogState(
                dialogType = type,
                title = LocalizedStrings.getLocalizedString(
                    "tsp.mobile.tripSummaryPage.dialog.invalidBoundTitle"
                ),
                desc = LocalizedStrings.getLocalizedString(
                    "tsp.mobile.tripSummaryPage.dialog.invalidBoundDescription"
                ),
                primaryButtonLabel = LocalizedStrings.getLocalizedString(
                    "tsp.mobile.tripSummaryPage.dialog.invalidBoundPrimaryButton"
                )
            )

            1 -> SessionDialogs.DialogState(
                dialogType = type,
                title = LocalizedStrings.getLocalizedString(
                    "tsp.mobile.tripSummaryPage.dialog.createFailedTitle"
                ),
                desc = LocalizedStrings.getLocalizedString(
                    "tsp.mobile.tripSummaryPage.dialog.createFailedDescription"
                ),
                primaryButtonLabel = LocalizedStrings.getLocalizedString(
                    "tsp.mobile.tripSummaryPage.dialog.createFailedPrimaryButton"
                )
            )

            else -> null
        }

}
