/*
 * Builds the passenger reminder state for one passenger type, keeping only passengers whose
 * isNotDefaultType is true and dropping young adults unless they may be shown.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain

import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.passengerReminder.PassengerReminderState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.SelectPassengerState
import app.fare.model.PaxType

class PassengerReminderFilter {

    fun filterPassengerReminder(
        type: PaxType,
        passengers: List<SelectPassengerState>,
        canShowYoungAdult: Boolean
    ): PassengerReminderState {
        // The two filters run in order. Non-young-adult passengers pass the second filter
        // unconditionally, while young adults stay only when canShowYoungAdult is true.
        return PassengerReminderState(
            passengerType = type,
            passengers = passengers
                .filter { it.isNotDefaultType }
                .filter { passenger ->
                    passenger.passengerType != PaxType.YOUNG_ADULT ||
                        canShowYoungAdult
                }
        )
    }
}
