package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.consent.layer.ui

/**
 * Used when acceptance must carry which consent type was accepted.
 */
data class OnAcceptedWithType(val consentType: String) : ConsentIntent {
    // Reported under the shared "OnAccepted" label
    override fun toString(): String = "OnAccepted(consentType=$consentType)"
}
