/*
 * A SummaryLayerAction that carries an Int index and a PassengerInfoButtonState; equality and
 * hashCode compare both fields.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.infoButtonCard.InfoButtonState.PassengerInfoButtonState

data class OpenPINS(val index: Int, val state: PassengerInfoButtonState) : SummaryLayerAction
