package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.StopOverFlightCardState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.searchpanel.SearchPanelMultiCityModifyContentState

/**
 * A Flow that exposes the list of stop-over flight cards from a
 * multi-city panel state.
 *
 * What:
 * - Projects the `stopOverFlights` field from SearchPanelMultiCityModifyContentState so consumers
 *   can observe stop-over entries independently of other panel fields.
 *
 * Type:
 * - Flow<List<StopOverFlightCardState>> - emits snapshots of the stop-over
 *   flight list whenever the source panel state emits.
 *
 * Upstream/Downstream:
 * - Upstream: Flow<SearchPanelMultiCityModifyContentState>.
 * - Downstream: Consumers who collect the projected list.
 */
class KeyListFlowMapper(
    private val source: Flow<SearchPanelMultiCityModifyContentState>
) : Flow<List<StopOverFlightCardState>> {

    /**
     * Collection runs in the caller's coroutine. Upstream is suspended until each downstream emit
     * returns, so a slow consumer throttles the source state flow rather than dropping values.
     */
    override suspend fun collect(collector: FlowCollector<List<StopOverFlightCardState>>) {
        // A new wrapper is created per collect call, so concurrent collectors never share a
        // collector instance.
        source.collect(KeyListFlowMapperCollector(collector))
    }
}
