/*
 * Cold flow of passenger reminder states taken from source; collecting it collects source once
 * through a PassengerReminderMappingCollector.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.passengerReminder.PassengerReminderState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PassengerReminderMappingFlow(
    private val source: Flow<SearchPanelState>
) : Flow<PassengerReminderState> {
    override suspend fun collect(collector: FlowCollector<PassengerReminderState>) {
        // Completion and exceptions of source pass straight through to whoever collects this flow.
        source.collect(PassengerReminderMappingCollector(collector))
    }
}
