package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

/**
 * Must stay in this package and module to keep implementing sealed SummaryLayerAction.
 */
data object RemoveBookmarkFlight : SummaryLayerAction
