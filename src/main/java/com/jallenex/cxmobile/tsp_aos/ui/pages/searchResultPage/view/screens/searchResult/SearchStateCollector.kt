/*
 * Collects the view model's analytics flow and hands each click event to SearchEventCollector,
 * which dispatches it.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult

import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.ui.SearchResultViewModel

/**
 * Collects the view model's analytics flow with [SearchEventCollector].
 */
internal class SearchStateCollector(
    private val viewModel: SearchResultViewModel
) {
    /**
     * Suspends until analyticsFlow completes or the calling coroutine is cancelled.
     */
    suspend operator fun invoke() {
        viewModel.analyticsFlow.collect(SearchEventCollector)
    }

}
