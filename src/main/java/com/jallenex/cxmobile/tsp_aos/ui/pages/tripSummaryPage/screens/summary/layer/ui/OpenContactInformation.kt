/*
 * A SummaryLayerAction that carries a ContactInfoButtonState; data class equality compares that
 * state.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.infoButtonCard.InfoButtonState.ContactInfoButtonState

data class OpenContactInformation(val state: ContactInfoButtonState) : SummaryLayerAction
