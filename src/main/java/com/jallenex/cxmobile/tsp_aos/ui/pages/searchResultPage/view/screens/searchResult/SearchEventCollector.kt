package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult

import app.search.event.ClickEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each event from the view model's analytics flow to [dispatchFlightEvent].
 */
internal object SearchEventCollector : FlowCollector<ClickEvent> {
    /**
     * Each event is dispatched before the next is taken from the flow, so order is kept.
     */
    override suspend fun emit(value: ClickEvent) {
        this.onEvent(value)
    }

    /**
     * Suspends until dispatch returns, which holds back the upstream flow.
     */
    suspend fun onEvent(event: ClickEvent) {
        dispatchFlightEvent(event)
    }
}
