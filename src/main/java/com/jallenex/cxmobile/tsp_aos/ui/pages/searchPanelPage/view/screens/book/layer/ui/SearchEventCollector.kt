/*
 * Bridges search-layer events into the book panel's view model. A flow of SearchLayerEvent is
 * collected by SearchEventCollector, whose emit hands each value to handleEvent. handleEvent then
 * sends the matching SearchPanelEvent through viewModel.sendEvent. Payload fields are copied
 * across unchanged, and NavigateToSearchResultDeparture and SetNonePointerEvents are ignored.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Internal rather than private so the top-level handleEvent extension in this file can reach the
 * view model.
 */
class SearchEventCollector(internal val viewModel: BookSearchPanelViewModel) :
    FlowCollector<SearchLayerEvent> {
    override suspend fun emit(value: SearchLayerEvent) {
        // Awaiting handleEvent means the upstream emitter suspends until the event is sent,
        // keeping events in arrival order.
        handleEvent(event = value)
    }
}

suspend fun SearchEventCollector.handleEvent(event: SearchLayerEvent) {
    // Each branch maps one layer event to the panel event of the same name; a new layer event that
    // needs forwarding requires its own branch here, or it falls into the throwing else.
    when (event) {
        is SearchLayerEvent.ShowODSelectionBottomSheet -> {
            viewModel.sendEvent(
                SearchPanelEvent.ShowODSelectionBottomSheet(
                    isOrigin = event.isOrigin
                )
            )
        }
        is SearchLayerEvent.ShowSelectTravelDatesBottomSheet -> {
            // Both month and title are forwarded as-is; no defaulting happens here.
            viewModel.sendEvent(
                SearchPanelEvent.ShowSelectTravelDatesBottomSheet(
                    month = event.month,
                    title = event.title
                )
            )
        }

        is SearchLayerEvent.ShowSelectCabinAndPassengerBottomSheet -> {
            viewModel.sendEvent(
                SearchPanelEvent.ShowSelectCabinAndPassengerBottomSheet(state = event.state)
            )
        }

        is SearchLayerEvent.ShowSelectStopOverDaysBottomSheet -> {
            viewModel.sendEvent(
                SearchPanelEvent.ShowSelectStopOverDaysBottomSheet(state = event.state)
            )
        }

        is SearchLayerEvent.ShowStopOverDaysInfoBottomSheet -> {
            // Payload-free events map to object instances, so the same event value is sent each
            // time.
            viewModel.sendEvent(
                SearchPanelEvent.ShowStopOverDaysInfoBottomSheet
            )
        }

        is SearchLayerEvent.ShowPassengerReminderBottomSheet -> {
            viewModel.sendEvent(
                SearchPanelEvent.ShowPassengerReminderBottomSheet(state = event.state)
            )
        }

        is SearchLayerEvent.ShowInContentErrorMessage -> {
            viewModel.sendEvent(
                SearchPanelEvent.ShowInContentErrorMessage(message = event.message)
            )
        }

        is SearchLayerEvent.ShowLoadingDialog -> {
            viewModel.sendEvent(
                SearchPanelEvent.ShowLoadingDialog
            )
        }
        is SearchLayerEvent.DismissLoadingDialog -> {
            viewModel.sendEvent(
                SearchPanelEvent.DismissLoadingDialog
            )
        }

        is SearchLayerEvent.HideBottomSheet -> {
            viewModel.sendEvent(
                SearchPanelEvent.HideBottomSheet
            )
        }

        is SearchLayerEvent.ScrollToCurrentMonth -> {
            viewModel.sendEvent(
                SearchPanelEvent.ScrollToCurrentMonth
            )
        }

        is SearchLayerEvent.SaveRecentSearchFlightData -> {
            viewModel.sendEvent(
                SearchPanelEvent.SaveRecentSearchFlightData(
                    data = event.data
                )
            )
        }

        is SearchLayerEvent.ShowDialog -> {
            viewModel.sendEvent(
                SearchPanelEvent.ShowDialog(
                    model = event.model
                )
            )
        }

        // Not handled by this collector.
        is SearchLayerEvent.NavigateToSearchResultDeparture -> {
        }

        is SearchLayerEvent.SetNonePointerEvents -> {
        }

        else -> {
            // Thrown inside emit, this propagates out of the collecting call and stops collection
            // of the remaining events.
            throw NoWhenBranchMatchedException()
        }
    }
}
