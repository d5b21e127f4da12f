package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

/**
 * The error text shown in the summary's in-content message; an empty text clears the message
 * left by an earlier attempt.
 */
class ErrorState(val error: String) : SummaryLayerAction
