package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

/**
 * Single instance; exhaustive when branches over SummaryLayerAction must cover it.
 */
data object GetBookmarkFlightList : SummaryLayerAction
