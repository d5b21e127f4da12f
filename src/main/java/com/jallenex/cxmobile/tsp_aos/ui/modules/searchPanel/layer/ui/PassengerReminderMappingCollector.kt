/*
 * Narrows search panel emissions to their passengerReminderState for a collector of reminder
 * state.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.passengerReminder.PassengerReminderState
import kotlinx.coroutines.flow.FlowCollector

internal class PassengerReminderMappingCollector(
    private val flowCollector: FlowCollector<PassengerReminderState>
) : FlowCollector<SearchPanelState> {
    override suspend fun emit(value: SearchPanelState) {
        // Suspends the upstream emitter until the downstream collector has handled the value.
        flowCollector.emit(value.passengerReminderState)
    }
}
