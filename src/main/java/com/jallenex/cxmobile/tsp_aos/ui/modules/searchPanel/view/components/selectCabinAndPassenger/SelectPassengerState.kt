/*
 * Holds one passenger type with its chosen count, and isNotDefaultType is true for every type
 * except ADULT.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger

import app.fare.model.PaxType

data class SelectPassengerState(
    val passengerType: PaxType,
    val selectedCount: Int,
) {
    val isNotDefaultType: Boolean
        get() = passengerType != PaxType.ADULT
}
