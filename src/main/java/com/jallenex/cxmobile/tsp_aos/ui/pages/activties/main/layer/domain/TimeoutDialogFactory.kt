/*
 * Maps an integer timeout type to the localized text of a session-timeout popup. Types 0 and 1 use
 * flight-selection keys, 2 and 3 use ancillary keys, and 5 and 6 use review-cancel session keys.
 * Type 4 and any other unmatched value yield null. In each pair the lower type uses the
 * firstTimeout keys and fills both buttons, while the higher type uses the lastTimeout keys and
 * sets only primaryButton. Every call looks each string up again through LocalizedStrings, so
 * nothing is cached here.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.domain

import app.flight.segment.TimeoutPopupState
import localization.LocalizedStrings

class TimeoutDialogFactory {
    /**
     * The type argument is copied unchanged into the popup state, so callers can tell which case
     * built it. An unmatched type returns null instead of a default dialog.
     */
    fun createTimeoutDialog(type: Int): TimeoutPopupState? =
        when (type) {
            // Flight-selection first timeout: the continue text is the primary button and the
            // new-search text is the secondary button.
            0 -> {
                TimeoutPopupState(
                    type = type,
                    title = LocalizedStrings.getLocalizedString(
                        "tsp.mobile.common.flightSelection.firstTimeoutTitle"
                    ),
                    content = LocalizedStrings.getLocalizedString(
                        "tsp.mobile.common.flightSelection.firstTimeoutMessage"
                    ),
                    primaryButton = LocalizedStrings.getLocalizedString(
                        "tsp.mobile.common.flightSelection.firstTimeoutContinue"
                    ),
                    secondaryButton = LocalizedStrings.getLocalizedString(
                        "tsp.mobile.common.flightSelection.startNewSearch"
                    )
                )
            }

            // Flight-selection last timeout: start new search is the only button. secondaryButton
            // is not passed, so it takes whatever default TimeoutPopupState declares.
            1 -> {
                TimeoutPopupState(
                    type = type,
                    title = LocalizedStrings.getLocalizedString(
                        "tsp.mobile.common.flightSelection.lastTimeoutTitle"
                    ),
                    content = LocalizedStrings.getLocalizedString(
                        "tsp.mobile.common.flightSelection.lastTimeoutMessage"
                    ),
                    primaryButton = LocalizedStrings.getLocalizedString(
                        "tsp.mobile.common.flightSelection.startNewSearch"
                    )
                )
            }

            // Ancillary first timeout: continue is primary and start new search is secondary,
            // using the ancillary keys.
            2 -> {
                TimeoutPopupState(
                    type = type,
                    title = LocalizedStrings.getLocalizedString(
                        "tsp.mobile.common.ancillary.firstTimeoutTitle"
                    ),
                    content = LocalizedStrings.getLocalizedString(
                        "tsp.mobile.common.ancillary.firstTimeoutMessage"
                    ),
                    primaryButton = LocalizedStrings.getLocalizedString(
                        "tsp.mobile.common.ancillary.firstTimeoutContinue"
                    ),
                    secondaryButton = LocalizedStrings.getLocalizedString(
                        "tsp.mobile.common.ancillary.startNewSearch"
                    )
                )
            }

            // Ancillary last timeout: a single primary button for starting a new search.
            3 -> {
                TimeoutPopupState(
                    type = type,
                    title = LocalizedStrings.getLocalizedString(
                        "tsp.mobile.common.ancillary.lastTimeoutTitle"
                    ),
                    content = LocalizedStrings.getLocalizedString(
                        "tsp.mobile.common.ancillary.lastTimeoutMessage"
                    ),
                    primaryButton = LocalizedStrings.getLocalizedString(
                        "tsp.mobile.common.ancillary.startNewSearch"
                    )
                )
            }

            // Review-cancel first timeout: continue is primary, and the secondary button uses the
            // backToMMB key.
            5 -> {
                TimeoutPopupState(
                    type = type,
                    title = LocalizedStrings.getLocalizedString(
                        "tsp.mobile.reviewCancel.session.firstTimeoutTitle"
                    ),
                    content = LocalizedStrings.getLocalizedString(
                        "tsp.mobile.reviewCancel.session.firstTimeoutMessage"
                    ),
                    primaryButton = LocalizedStrings.getLocalizedString(
                        "tsp.mobile.reviewCancel.session.firstTimeoutContinue"
                    ),
                    secondaryButton = LocalizedStrings.getLocalizedString(
                        "tsp.mobile.reviewCancel.session.backToMMB"
                    )
                )
            }

            // Review-cancel last timeout: backToMMB is the only button.
            6 -> {
                TimeoutPopupState(
                    type = type,
                    title = LocalizedStrings.getLocalizedString(
                        "tsp.mobile.reviewCancel.session.lastTimeoutTitle"
                    ),
                    content = LocalizedStrings.getLocalizedString(
                        "tsp.mobile.reviewCancel.session.lastTimeoutMessage"
                    ),
                    primaryButton = LocalizedStrings.getLocalizedString(
                        "tsp.mobile.reviewCancel.session.backToMMB"
                    )
                )
            }

            else -> null
        }
}
