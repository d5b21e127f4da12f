/*
 * Derived helpers over the cabin and passenger state.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger

import app.fare.model.FareClass

/**
 * A non-null cabin replaces selectedCabin in the check, and the result is true only for ECONOMY
 * with isDepartingOnUk set.
 */
fun SelectCabinAndPassengerState.isEconomyAndDepartingOnUk(
    cabin: FareClass? = null,
): Boolean = (cabin ?: this.selectedCabin) == FareClass.ECONOMY && isDepartingOnUk

fun SelectCabinAndPassengerState.toDisplayString(): String {
    val passengerCounts = PassengerCounts(this)
    return passengerCounts.summaryText
}
