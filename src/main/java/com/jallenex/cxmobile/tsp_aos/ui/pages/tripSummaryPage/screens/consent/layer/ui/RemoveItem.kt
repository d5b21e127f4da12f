package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.consent.layer.ui

/**
 * Removes a consent type from the booking context's items and carries on without the e-invoice
 * check.
 */
data class RemoveItem(val item: String) : ConsentIntent
