/*
 * A singleton SummaryLayerAction with no payload; as a data object, its toString prints its name.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

data object OnViewFullFareRules : SummaryLayerAction
