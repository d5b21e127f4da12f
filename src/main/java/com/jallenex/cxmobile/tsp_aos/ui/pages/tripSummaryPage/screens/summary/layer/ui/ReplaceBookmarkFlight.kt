/*
 * A singleton action with no payload; a `when` branch can match it directly.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

data object ReplaceBookmarkFlight : SummaryLayerAction
