/*
 * Runs the search panel's side effects by asking TabEffects for a list of actions and passing each
 * one to the injected executeEffect function. The current tab and the selection targets come from
 * provider lambdas that are called at dispatch time, so each dispatch reads the state as it is
 * then.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.intentHandlers

import app.search.tabs.TabEffects
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerAction2
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerEvent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.TripTypeState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.MultiCitySelectionTarget
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.SearchField
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.StopOverSelectionTarget

class EffectDispatcher(
    private val executeEffect: suspend (SearchLayerAction2) -> Unit,
    private val currentTab: () -> TripTypeState,
    private val currentMultiCitySelectionTarget: () -> MultiCitySelectionTarget?,
    private val currentStopOverSelectionTarget: () -> StopOverSelectionTarget?
) {
    suspend fun dispatchIntentEffects(intent: SearchPanelIntent.SetIsOrigin) {
        // Each effect is awaited before the next one starts, so the effects run in the order
        // TabEffects lists them.
        TabEffects.destinationIntentEffects(intent).forEach { executeEffect(it) }
    }

    suspend fun dispatchSelectionEffects() {
        val tab = currentTab()
        // The stop-over target is only consulted when the multi-city target is not the origin
        val isOriginSelection = currentMultiCitySelectionTarget()?.field == SearchField.ORIGIN ||
            currentStopOverSelectionTarget()?.field == SearchField.ORIGIN
        // If both targets are null, or neither field is ORIGIN, isOriginSelection is false and
        // originEffects receives the non-origin case.
        TabEffects.originEffects(tab, isOriginSelection).forEach { executeEffect(it) }
    }

    suspend fun hideModifyBottomSheet() {
        // Sends one event directly, without reading the tab or calling TabEffects.
        executeEffect(SearchLayerAction2.SendEvent(SearchLayerEvent.HideBottomSheet))
    }

    suspend fun dispatchTabEffects() {
        TabEffects.calendarEffects(currentTab()).forEach { executeEffect(it) }
    }
}
