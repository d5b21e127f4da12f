/*
 * Wraps a list of SelectedFlightInfoBarState values as one immutable confirmation state.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.layer.ui

import ui.selectedflightinfobar.SelectedFlightInfoBarState

data class BusCardInfoState(val busInfos: List<SelectedFlightInfoBarState>) {

    override fun toString(): String {
        // The label prefix differs from the class name; each list element prints through its own
        // toString.
        val builder = StringBuilder("ConfirmationBusCardInfoState(")
        builder.append("busInfos=$busInfos")
        builder.append(")")
        return builder.toString()
    }
}
