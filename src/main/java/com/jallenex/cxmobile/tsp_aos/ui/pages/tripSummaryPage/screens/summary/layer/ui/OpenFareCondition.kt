/*
 * Payload-free singleton SummaryLayerAction; as a data object its toString is its name.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

data object OpenFareCondition : SummaryLayerAction
