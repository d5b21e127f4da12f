package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

import androidx.lifecycle.ViewModel
import bookmark.BookmarkFlightListState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.BlockedPortChecker
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.SearchPanelBuilder
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.SearchResultState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.FormAction
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerAction
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelModule
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.withAirportSelected
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.domain.SearchBookingMapper
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.tealium.BookingPageTracker
import com.jallenex.cxmobile.tsp_aos.utils.toUpperOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.w

@Suppress("MaxLineLength", "ktlint:standard:max-line-length")
internal class BookSearchPanelViewModel(
    private val module: SearchPanelModule = SearchPanelModule.create(),
) : ViewModel() {
    private val _bookmarkFlightListState = MutableStateFlow(BookmarkFlightListState())

    fun onLocationSelected(
        code: String,
        source: SearchPanelIntent.FlightInputMode,
    ) {
        // Tracking records whether the code came from a recommendation or manual input, before it
        // is applied to the form.
        when (source) {
            SearchPanelIntent.FlightInputMode.RECOMMENDED -> BookingPageTracker.trackRecommendedDiscountApply(code)
            SearchPanelIntent.FlightInputMode.MANUAL_INPUT -> BookingPageTracker.trackManualDiscountApply(code)
        }
        val nextPromotionCodeState =
            FormAction
                .PromotionCodeUpdate(
                    selectedPromotionCode = code.toUpperOrNull().orEmpty(),
                ).reduce(
                    current = module.selectionBoxState.value,
                )
        module.updateState { state ->
            withSelectionBoxValue(nextPromotionCodeState, state)
        }
    }

    suspend fun validateAndSearch() {
        // The recent search is cached before validation, so it is stored even when the result is
        // invalid or blocked.
        dispatchIntent(
            intent = SearchPanelIntent.CacheRecentSearch,
        )
        val currentState = module.state
        val selectionBoxState = currentState.selectionBox
        val travelDatesState = currentState.travelDates
        val cabinAndPassengerState = currentState.cabinAndPassenger
        val tripType = currentState.flightSelection.tripType
        val multiCityFlights = currentState.flightSelection.multiCityFlights
        val stopOverFlights = currentState.flightSelection.stopOverFlights
        val searchResult = SearchPanelBuilder().resolveSearchResult(
            tripType = tripType,
            flightInputData = selectionBoxState,
            calendarInputData = travelDatesState,
            guestInputData = cabinAndPassengerState,
            multiCityFlights = multiCityFlights,
            stopOverFlights = stopOverFlights,
            promotionCode = selectionBoxState.promotionCode,
        )
        when (searchResult) {
            is SearchResultState.InvalidState -> {
                handleSearchResult(searchResult)
            }

            is SearchResultState.ProceedState -> {
                trackSearchAnalytics(searchResult.searchFlightData)
                // An empty message clears any in-content error left by an earlier blocked search
                // before leaving for the loading screen.
                sendEvent(SearchPanelEvent.ShowInContentErrorMessage(""))
                dispatchIntent(
                    intent =
                        SearchPanelIntent.IntentWrapper(
                            intent = SearchPanelIntent.JumpToSearchLoadingScreen(searchResult),
                        ),
                )
            }

            is SearchResultState.BlockedState -> {
                // A blocked search still stores its flight data as the booking draft and publishes
                // state before the message, so the form keeps what was entered.
                ApiCaller.bookingContext.setBookingDraft(searchResult.searchFlightData)
                publishSearchState()
                sendEvent(SearchPanelEvent.ShowInContentErrorMessage(searchResult.message))
            }
        }
    }

    /**
     * @return true if intent is consumed
     * */
    suspend fun tryHandleIntent(intent: AirportSelected): Boolean {
        // Only an origin airport is checked against blocked ports, so a blocked destination always
        // falls through and is applied to the selection box.
        if (intent.isOrigin) {
            val (blocked, content) =
                BlockedPortChecker().checkBlockedPort(
                    airport = intent.airport,
                )
            if (blocked) {
                when (content != null) {
                    true -> {
                        // The bottom sheet is hidden before the dialog is shown, so the dialog is
                        // not stacked under the open sheet.
                        sendEvent(SearchPanelEvent.HideBottomSheet)
                        sendEvent(SearchPanelEvent.ShowDialog(contentString = content))

                        return true
                    }

                    // A blocked port with no dialog content is still consumed, so the airport is
                    // silently not applied and nothing is shown.
                    false -> {
                        return true
                    }
                }
            }
        }

        return false
    }

    suspend fun dispatchIntent(intent: AirportSelected) {
        // A consumed intent ends here, so the selection box keeps its previous airport.
        if (tryHandleIntent(intent)) {
            return
        }
        module.updateSelectionBox(
            withAirportSelected(
                airportInputData = intent.airport,
                isOrigin = intent.isOrigin,
            ),
        )
        // State is published only when a multi-city trip type is set; other trip types rely on the
        // selection box update alone.
        if (multiCityTripType != null) {
            publishSearchState()
        }
    }

    suspend fun onBookmarkItemClicked(index: Int) {
        // Each missing level (no state, no response, no favourite list, index out of range) ends
        // the click without an event.
        val bookmarkFlightListState = _bookmarkFlightListState.w() ?: return
        val bookmarkFlight = bookmarkFlightListState.respond ?: return
        val item = bookmarkFlight.availableFavorFlights?.getOrNull(index) ?: return
        val bookingData = SearchBookingMapper().toBookingData(item.first)
        sendEvent(SearchPanelEvent.JumpToSearchLoadingScreen(bookingData))
        // The bookmark message is cleared only after the jump event is sent.
        reduceBookmarkState(SearchLayerAction.ShowMessage(message = ""))
    }
}
