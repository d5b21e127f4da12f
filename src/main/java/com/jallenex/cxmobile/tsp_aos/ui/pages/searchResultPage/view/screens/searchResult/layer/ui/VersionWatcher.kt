/*
 * Watches the shared per-segment date versions and asks the search result view model to reload
 * when a segment other than the one it shows changes. run collects segmentDateVersions into a new
 * VersionCollector, which keeps the last map it saw and compares each new map with it. run
 * suspends until the flow completes, so it has to be called from a coroutine.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.MainViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Notifies the view model when a segment other than the current one gets a new date version.
 * The first emission is skipped.
 */
internal class VersionWatcher(
    private val sharedVm: MainViewModel,
    private val viewModel: SearchResultViewModel
) {
    private class VersionCollector(
        private val viewModel: SearchResultViewModel
    ) : FlowCollector<Map<Int, Long>> {
        private var previousVersions: Map<Int, Long>? = null
        override suspend fun emit(value: Map<Int, Long>) {
            val newVersions = value
            val previous = previousVersions ?: run { previousVersions = newVersions; return }
            // A key counts as changed if its version differs or the key is new, while keys that
            // disappear are not reported; e.g. previous {0:1, 1:1}, new {0:2, 1:1} and
            // segmentIndex 0 give changed {0}, so nothing reloads.
            val changed = newVersions.filter { (index, version) ->
                previous[index] != version
            }
            previousVersions = newVersions
            if (changed.keys.any { it != viewModel.segmentIndex }) {
                viewModel.reloadSearchResults()
            }
        }
    }

    suspend fun run() {
        sharedVm.segmentDateVersions
            .collect(VersionCollector(viewModel))
    }
}
