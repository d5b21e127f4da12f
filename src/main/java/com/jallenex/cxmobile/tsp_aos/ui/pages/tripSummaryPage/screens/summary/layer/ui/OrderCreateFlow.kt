/*
 * An action holding a SummaryLayer as clickType; instances are compared by that value.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

data class OrderCreateFlow(
    val clickType: SummaryLayer
): SummaryLayerAction
