/*
 * Singleton SummaryLayerAction carrying no data; handlers only need to match its type.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

data object SelectYes : SummaryLayerAction
