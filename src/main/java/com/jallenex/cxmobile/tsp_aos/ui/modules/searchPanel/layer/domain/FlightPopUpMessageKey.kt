/*
 * Picks the localization key for a date-shift pop-up from a suggestion: return-trip wording,
 * promotion wording, or single-date wording.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain

import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.CalneDorDateShiftSuggestion

fun popUpMessageKey(
    suggestion: CalneDorDateShiftSuggestion,
    hasPromotionCode: Boolean
): String {

    // A suggestion counts as a return trip only when both dates are set; one missing date falls
    // through to the promotion or single-date key.
    val isReturnTrip =
        suggestion.outboundDate != null && suggestion.inboundDate != null

    // Branch order matters: a return suggestion gets its key even with a promotion code, so the
    // promotion key applies only to single-date suggestions.
    return when {
        isReturnTrip -> "tsp.mobile.searchPanelPage.searchFlightAvailability.noSelectedDatesFlightPopUpMessage"

        hasPromotionCode -> "tsp.mobile.searchResultPage.promotion.otherDate.content"

        else -> "tsp.mobile.searchPanelPage.searchFlightAvailability.noSelectedDateFlightPopUpMessage"
    }
}
