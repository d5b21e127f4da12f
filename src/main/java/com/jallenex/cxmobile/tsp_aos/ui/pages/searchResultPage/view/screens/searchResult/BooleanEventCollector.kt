/*
 * Turns each Boolean emitted into this collector into a promotion-landed intent on the search
 * result view model.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult

import app.search.event.ScreenAction
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.ui.SearchResultViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends [ScreenAction.OnPromotionResultLanded] for every value received; the value itself is ignored.
 */
internal class BooleanEventCollector(
    private val viewModel: SearchResultViewModel
) : FlowCollector<Boolean> {
    /**
     * emit does not return until handleBoolean has sent the intent, so the upstream flow waits
     * before emitting its next value.
     */
    override suspend fun emit(value: Boolean) {
        this.handleBoolean(value)
    }

    suspend fun handleBoolean(value: Boolean) {
        viewModel.handleIntent(ScreenAction.OnPromotionResultLanded)
    }
}
