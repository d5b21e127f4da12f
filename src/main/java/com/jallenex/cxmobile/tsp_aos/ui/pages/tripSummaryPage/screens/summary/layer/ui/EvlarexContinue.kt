/*
 * An action with no arguments; as a data object it has exactly one instance.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

data object EvlarexContinue : SummaryLayerAction
