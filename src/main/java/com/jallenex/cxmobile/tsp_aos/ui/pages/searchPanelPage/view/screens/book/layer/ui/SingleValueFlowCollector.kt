package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.StopOverDaysState
import kotlinx.coroutines.flow.FlowCollector
import app.searchpanel.SearchPanelMultiCityModifyContentState

/**
 * A FlowCollector that projects a full SearchPanelMultiCityModifyContentState into its
 * `StopOverDaysState` and forwards only that value to the wrapped collector.
 *
 * What:
 * - Extracts the `stopOverDaysState` field from incoming panel states and emits it
 *   downstream.
 *
 * How:
 * - Implements FlowCollector<SearchPanelMultiCityModifyContentState> and forwards the selected
 *   value to the downstream collector's emit method.
 */
class SingleValueFlowCollector(
    private val collector: FlowCollector<StopOverDaysState>
) : FlowCollector<SearchPanelMultiCityModifyContentState> {

    /**
     * Only stopOverDaysState is forwarded, so the wrapped collector cannot see which other field
     * triggered the emission. Identical values are re-emitted on every upstream state.
     */
    override suspend fun emit(value: SearchPanelMultiCityModifyContentState) {
        collector.emit(value.stopOverDaysState)
    }
}
