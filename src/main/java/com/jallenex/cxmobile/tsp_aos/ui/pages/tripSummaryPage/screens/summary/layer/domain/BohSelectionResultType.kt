package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain

/**
 * Retriable and non-retriable cart failures are kept apart so callers can offer a retry for one
 * only.
 */
internal enum class BohSelectionResultType {
    SUCCESS,
    CART_DETAILS_FAILURE_RETRIABLE,
    CART_DETAILS_FAILURE_NON_RETRIABLE,
    MANAGE_CART_BOH_SELECTION_FAILURE
}
