/*
 * Turns a search-form change into a new trip-type tab plus effects. SearchIntentReducer.reduce
 * takes the intent and the current tab, the new tab is written into panel state through emitState,
 * and then the returned effects are executed one by one. The state is changed by passing a
 * function to emitState, so applyTabToState receives whatever state emitState supplies.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.intentHandlers

import app.search.tabs.SearchIntentReducer
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerAction2
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.TripTypeState

class TabIntentHandler(
    val executeEffect: suspend (SearchLayerAction2) -> Unit,
    val currentTab: () -> TripTypeState,
    val emitState: (((SearchPanelState) -> SearchPanelState) -> Unit),
    private val isSpecialTripPageType: () -> Boolean
) {
    suspend fun handleIntent(intent: SearchPanelIntent.SearchFormChange) {
        // A null result from reduce means nothing is emitted and no effect runs.
        val (newTab, effects) = SearchIntentReducer.reduce(intent, currentTab()) ?: return
        // The state update is requested before any effect is executed.
        emitTabChange(newTab)
        effects.forEach { executeEffect(it) }
    }

    fun emitTabChange(tab: TripTypeState) {
        emitState {
            applyTabToState(tab, this@TabIntentHandler, it)
        }
    }

    private companion object {
        fun applyTabToState(
            tab: TripTypeState,
            handler: TabIntentHandler,
            state: SearchPanelState
        ): SearchPanelState {
            val cabinAndPassengerState = tab.cabinAndPassengerState
            val passengerReminderState =
                tab.passengerReminderState
            // Only special trip pages take the multi-city content from the selected tab
            val multiCityContentState = when {
                // On a normal page, switching to a stop-over tab keeps the existing multi-city
                // content. On a special page, a tab that is neither multi-city nor stop-over also
                // keeps that content, but its cabinAndPassengerState is replaced with the tab's.
                handler.isSpecialTripPageType().not() -> state.searchPanelMultiCityModifyContentState
                else -> when (tab) {
                    is TripTypeState.MultiCityState -> tab.multiCityModifyContentState
                    is TripTypeState.StopOverState -> tab.multiCityModifyContentState
                    else -> state.searchPanelMultiCityModifyContentState
                        .copy(cabinAndPassengerState = cabinAndPassengerState)
                }
            }
            // The cabin, passenger and reminder states always come from the tab, whatever the page
            // type.
            return state.copy(
                searchPanelMultiCityModifyContentState = multiCityContentState,
                cabinAndPassengerState = cabinAndPassengerState,
                passengerReminderState = passengerReminderState
            )
        }
    }
}
