/*
 * Watches journey events and records each page-route screen as the handler's latest page stage.
 * Events without a node are skipped, and every emitted value must be a JourneyEvent or the cast
 * fails.
 */
package com.jallenex.centricloginauth.journey

import kotlinx.coroutines.flow.FlowCollector
import journey.JourneyEvent

class PageStateCollector<T : Any>(
    val handler: CxJourneyHandler
) :
    FlowCollector<T> {

    private suspend fun handlePage(event: JourneyEvent) {
        val screenId = event.node?.screenId ?: return

        if (screenId.isPageRoute()) {
            handler.setLatestPageStage(screenId)
        }
    }

    override suspend fun emit(value: T) {
        handlePage(value as JourneyEvent)
    }
}
