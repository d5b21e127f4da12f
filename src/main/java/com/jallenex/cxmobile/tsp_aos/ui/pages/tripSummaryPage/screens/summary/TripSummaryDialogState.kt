/*
 * Text and button labels for a trip summary dialog, with type set to one of the two constants
 * below.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary

data class TripSummaryDialogState(
    val type: Int,
    val title: String,
    val content: String,
    val primaryButton: String,
    val secondaryButton: String
) {
    companion object {
        const val REDIRECT = 0
        const val PROMOTION_QUOTA_EXCEEDED = 1
    }
}
