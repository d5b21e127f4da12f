/*
 * An action naming a target SummaryLayer; two instances are equal when that value is equal.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

data class Next(val type: SummaryLayer) : SummaryLayerAction
