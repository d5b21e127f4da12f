/*
 * A single-instance action whose generated toString is its name.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

data object OpenBelraVex : SummaryLayerAction
