/*
 * Immutable state for the cabin and passenger picker: the chosen fare class, the isDepartingOnUk
 * flag and one count per passenger type.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger

import app.fare.model.FareClass
import app.fare.model.PaxType

data class SelectCabinAndPassengerState(
    val selectedCabin: FareClass,
    val isDepartingOnUk: Boolean,
    val passengers: List<SelectPassengerState>,
) {
    companion object {
        /**
         * Starting selection is ECONOMY, not departing on UK, and one ADULT with zero YOUNG_ADULT,
         * CHILDREN and INFANT, listed in that order.
         */
        val INIT = SelectCabinAndPassengerState(
            selectedCabin = FareClass.ECONOMY,
            isDepartingOnUk = false,
            passengers = listOf(
                SelectPassengerState(PaxType.ADULT, selectedCount = 1),
                SelectPassengerState(PaxType.YOUNG_ADULT, selectedCount = 0),
                SelectPassengerState(PaxType.CHILDREN, selectedCount = 0),
                SelectPassengerState(PaxType.INFANT, selectedCount = 0),
            ),
        )
    }
}
