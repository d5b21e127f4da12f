package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

/**
 * Lives in this package because sealed subtypes must share the package of SummaryLayerAction.
 */
data object AddBookmarkFlight : SummaryLayerAction
