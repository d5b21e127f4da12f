/*
 * Turns trip-tab intents into panel state updates and side effects. Each method reads the tab
 * through currentTab, pushes state through emitState and runs each mapped SearchLayerAction2
 * through executeEffect. processTab first runs passenger warnings, then validates the route
 * against AirportSearchCache and reports either route warnings or an error message.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.intentHandlers

import android.app.Application
import app.search.tabs.TabStateMapper
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.AirportSearchCache
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.RecentSearchSaver
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.RouteValidator
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerAction2
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerEvent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.TripTypeState
import modifiers.getErrorMessage

/**
 * Holds no tab state of its own; every method calls currentTab() afresh rather than caching a tab.
 */
class SearchIntentHandler(
    val executeEffect: suspend (SearchLayerAction2) -> Unit,
    val currentTab: () -> TripTypeState,
    val emitState: ((SearchPanelState) -> SearchPanelState) -> Unit,
    private val sendEvent: suspend (SearchLayerEvent) -> Unit,
    private val selectionBoxRepository: AirportSearchCache,
    private val application: Application
) {

    fun emitTab(tab: TripTypeState) {
        // Copies only the three tab-owned sections into the panel state and leaves every other
        // field as it was.
        emitState { state ->
            state.copy(
                selectionBoxState = tab.selectionBoxState,
                travelDatesState = tab.travelDatesState,
                tempTravelDatesState = tab.tempTravelDatesState
            )
        }
    }

    suspend fun processTab() {
        val tab = currentTab()
        val passengerEffects = TabStateMapper.passengerWarningEffects(tab)
        passengerEffects.forEach { executeEffect(it) }

        // stop when any passenger effect dispatches an intent
        if (passengerEffects.any { it is SearchLayerAction2.DispatchIntent }) return

        // Route validation is reached only when no passenger effect dispatched an intent.
        val tripChangeResult = RouteValidator(
            selectionBoxRepository
        ).validateRoute(
            origin = tab.selectionBoxState.origin,
            destination = tab.selectionBoxState.destination
        )

        // The loading dialog is dismissed once validation returns, before either branch, so it
        // closes on success and on error alike.
        sendEvent(SearchLayerEvent.DismissLoadingDialog)

        // Warnings come only from a successful result with a non-null value; an error, if present,
        // is shown by the separate check below.
        if (tripChangeResult.isSuccess) {
            tripChangeResult.rawValue?.let { result ->
                TabStateMapper.warningEffects(tab, result).forEach { effect ->
                    executeEffect(effect)
                }
            }
        }

        tripChangeResult.error?.let { error ->
            sendEvent(SearchLayerEvent.ShowInContentErrorMessage(error.getErrorMessage(application)))
        }
    }

    suspend fun dispatchTab(intent: SearchPanelIntent.TripTypeSelected) {
        // The mapper returns the updated tab together with its effects, and the tab is emitted
        // before any effect is executed.
        val (newTab, effects) = TabStateMapper.updateSearchEffects(
            intent = intent,
            tab = currentTab()
        )

        //set new state
        emitTab(newTab)
        effects.forEach { executeEffect(it) }
    }

    suspend fun executeIntent(intent: SearchPanelIntent.ClickSearchFlight) {
        // A null mapping ends the method with no effects; on a non-null mapping the returned tab
        // is ignored and only the effects run.
        val (_, effects) =
            TabStateMapper.tripChangeEffects(intent, currentTab()) ?: return

        effects.forEach { executeEffect(it) }

    }

    // Records the current route and confirmed dates as a recent search; RecentSearchSaver skips
    // a route without both airports or a departing date.
    fun cacheRecentSearch() {
        val tab = currentTab()
        // Airport codes are null when a box has no airport and are passed on unchanged.
        RecentSearchSaver(selectionBoxRepository).saveSearch(
            tab.selectionBoxState.origin?.airportCode,
            tab.selectionBoxState.destination?.airportCode,
            tab.travelDatesState.origin.date,
            tab.travelDatesState.destination.date
        )
    }
}
