/*
 * Holds the passenger list shown by the reminder and the optional type whose tab should be
 * preselected.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.passengerReminder

import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.SelectPassengerState

import app.fare.model.PaxType

data class PassengerReminderState(
    val passengerType : PaxType ?= null,
    val passengers : List<SelectPassengerState> = listOf()
) {
    companion object {
        private val INIT = PassengerReminderState()
        /**
         * Always returns the same shared empty instance.
         */
        val default get() = INIT
    }
}
