/*
 * A singleton action with no payload; every reference to it is equal.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

data object PreviewAncillary : SummaryLayerAction
