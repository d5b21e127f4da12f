package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

import androidx.lifecycle.viewModelScope
import bookmark.LoadStatus
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.SearchResultState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerAction
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent as ModuleSearchPanelIntent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelModule
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.toDisplayString
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.MultiCityFlightCardState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.StopOverFlightCardState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.markDuplicateDates
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.domain.FlightCardDates
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import app.search.SearchPanelOriginDestination
import strings.getLocalizedString
import app.fare.model.TripType

/**
 * Screen-level view model for the book search panel; it turns screen intents into calls on the
 * shared SearchPanelModule and one-off UI events on a channel.
 */
class BookSearchPanelViewModel(
    private val module: SearchPanelModule,
) : androidx.lifecycle.b_2() {
    /**
     * Buffered so sendEvent can queue events without suspending until a collector is ready; each
     * event is delivered to a single receiver.
     */
    private val _eventChannel = Channel<SearchPanelEvent>(Channel.BUFFERED)

    private val _bookmarkFlightListState = MutableStateFlow(initialBookmarkFlightListState())

    /**
     * Each intent runs in its own coroutine on viewModelScope, so intents dispatched close
     * together are not guaranteed to finish in dispatch order, and work stops when the scope is
     * cleared.
     */
    fun dispatchIntent(intent: SearchPanelIntent) {
        viewModelScope.launch {
            handleE2Intent(intent)
        }
    }

    private suspend fun sendEvent(event: SearchPanelEvent) {
        _eventChannel.send(event)
    }

    private suspend fun handleIntentEvent(action: SearchPanelIntent.OpenAirportSelectionBottomSheet) {
        if (action.isOrigin) {
            sendEvent(SearchPanelEvent.ShowODSelectionBottomSheet(isOrigin = true))
        } else {
            sendEvent(SearchPanelEvent.ShowODSelectionBottomSheet(isOrigin = false))
        }
    }

    private suspend fun emitHeaderTap() {
        module.dispatch(ModuleSearchPanelIntent.OpenDestinationSelectionBottomSheet)
    }

    private suspend fun emitCloseAction() {
        module.dispatch(ModuleSearchPanelIntent.OpenOriginSelectionBottomSheet)
    }

    private fun restoreSearchState() {
        val multiCityCtx = ApiCaller.bookingContext.multiCityModifyContext
        val searchCriteria = ApiCaller.bookingContext.searchCriteria
        val seg = searchCriteria?.getSegments()?.firstOrNull()
        // First origin found: saved context, current module state, then the selection box.
        val labelOrigin =
            multiCityCtx.multiCityFlights.firstOrNull()?.origin
                ?: multiCityCtx.stopOverFlights.firstOrNull()?.origin
                ?: module.searchPanelMultiCityModifyContentState.value.multiCityFlights
                    .firstOrNull()?.origin
                ?: module.searchPanelMultiCityModifyContentState.value.stopOverFlights
                    .firstOrNull()?.origin
                ?: module.selectionBoxState.value.origin
        // Only built when the first saved segment has a non-empty origin airport code; otherwise
        // null, and the default cards below start with no origin.
        val originFromSearch =
            seg?.originAirportCode?.takeIf { it.isNotEmpty() }?.let { code ->
                SearchPanelOriginDestination.createOrMerge(
                    airportCode = code,
                    airportName = seg.originCityName,
                    cityCode = seg.originCityCode,
                    countryCode = seg.originCountryCode,
                    cityName = seg.originCityCode,
                    countryName = seg.rawOriginAirportCode,
                    previous = labelOrigin,
                )
            }
        // Any saved mode other than STOPOVER, including none, falls back to MULTI_CITY.
        val mode =
            when (multiCityCtx.panelMode) {
                TripType.STOPOVER -> TripType.STOPOVER
                else -> TripType.MULTI_CITY
            }
        // Saved multi-city cards are reused as they are; only an empty list is replaced by a
        // single card numbered 1 seeded with the search origin.
        val multiCityCards =
            multiCityCtx.multiCityFlights.ifEmpty {
                listOf(
                    MultiCityFlightCardState.create(
                        1,
                        originFromSearch,
                        FlightCardDates.getOriginDatePlusOne(originFromSearch),
                    ),
                )
            }
        val stopOverCards =
            multiCityCtx.stopOverFlights.ifEmpty {
                listOf(
                    StopOverFlightCardState.create(
                        1,
                        originFromSearch,
                        FlightCardDates.getOriginDatePlusOne(originFromSearch),
                    ),
                )
            }
        val savedCabin = multiCityCtx.cabinAndPassengerState
        // Captured before updateStateWith so the new selection is a copy of the box as it stood
        // when restore began.
        val oldBox = module.selectionBoxState.value
        module.updateStateWith { previous ->
            previous.withPanelModeAndSelection(
                panelMode = mode,
                savedCrossMultiCityStateForMulticity = multiCityCards,
                savedCrossMultiCityStateForStopOver = stopOverCards,
                savedCrossMultiCityStateForCabin = savedCabin,
                previouslyModifyContext = multiCityCtx,
                newSelection =
                    oldBox.copy(
                        origin = null,
                        destination = null,
                        originCityNameBox = "",
                        destinationCityNameBox = "",
                        cabinAndPassengerMenuTextBox = toDisplayString(savedCabin),
                        memberPromotionBox = searchCriteria?.getPromotionCode().orEmpty(),
                        type = mode,
                    ),
            )
        }
    }

    private suspend fun reduceBookmarkState(event: SearchLayerAction) {
        // Reads the current value, applies the action's reduce to it, and emits the result.
        _bookmarkFlightListState.firstOrNull()?.let { previousState ->
            _bookmarkFlightListState.emit(event.reduce(previousState))
        }
    }

    private suspend fun resetBookmarkState() =
        setBookmarkFlightListState(_bookmarkFlightListState.value.copy(errorTitle = "", errorMessage = ""))

    private suspend fun resetFailedState() {
        sendEvent(SearchPanelEvent.ShowBookmarkFlightListBottomSheet(""))
        // A reload is requested only when the last bookmark load failed; the sheet is shown in
        // either case.
        if (_bookmarkFlightListState.value.loadStatus == LoadStatus.FAILURE) {
            dispatchIntent(SearchPanelIntent.ReloadSearch(false))
        }
    }

    /**
     * Inline validation errors, flight list updates and the in-content message are handled in that
     * order; the message event is always sent, with an empty string when the state carries no
     * message.
     */
    suspend fun handleSearchResult(state: SearchResultState.InvalidState) {
        state.normalInlineError?.let {
            dispatchIntent(SearchPanelIntent.ValidationErrors(it.first, it.second))
        }
        state.multiCityFlights?.let { multiCityFlights ->
            module.updateStateWith { previous ->
                previous.withStopOverFlights(multiCityFlights)
            }
            publishSearchState()
        }
        state.stopOverFlights?.let { stopOverFlights ->
            module.updateStateWith { previous ->
                previous.withMultiCityFlightsCopy(stopOverFlights)
            }
            publishSearchState()
        }
        // A missing message still produces the event, with an empty text.
        sendEvent(SearchPanelEvent.ShowInContentErrorMessage(state.message?.getLocalizedString() ?: ""))
    }

    private suspend fun onFlightSelected(action: ChangeFlightCabinAction) {
        module.dispatch(
            ModuleSearchPanelIntent.SearchFormChange.SelectCabinAndType(
                action.type,
                action.cabin,
            ),
        )
    }

    private fun applyDefaultOrigin(origin: SearchPanelOriginDestination?) {
        // Does nothing when the origin is null or has an empty airport code.
        val dest = origin?.takeIf { it.airportCode.isNotEmpty() } ?: return
        val flights = module.searchPanelMultiCityModifyContentState.value.multiCityFlights
        val first = flights.firstOrNull() ?: return
        // Leaves the list untouched when the first card already has an origin code, so a
        // user-chosen origin is never overwritten.
        if (first.origin?.airportCode.isNullOrEmpty().not()) return
        // Only the first card gets the new origin and its name and city labels; the rest are kept
        // as they are before duplicate dates are marked across the list.
        val updated =
            flights
                .mapIndexed { index, flight ->
                    if (index == 0) {
                        flight.copy(
                            origin = dest,
                            state = flight.state.copy(originName = dest.airportCode, originCity = dest.cityName),
                        )
                    } else {
                        flight
                    }
                }.markDuplicateDates()
        module.updateStateWith { prev -> prev.withStopOverFlightsReplace(updated) }
    }

    private fun applyDefaultReturnOrigin(origin: SearchPanelOriginDestination?) {
        val dest = origin?.takeIf { it.airportCode.isNotEmpty() } ?: return
        val flights = module.searchPanelMultiCityModifyContentState.value.stopOverFlights
        val first = flights.firstOrNull() ?: return
        // As in applyDefaultOrigin, an existing first-card origin is kept.
        if (first.origin?.airportCode.isNullOrEmpty().not()) return
        // Only index 0 changes; unlike the multi-city path, duplicate dates are not re-marked
        // here.
        val updated =
            flights.mapIndexed { index, flight ->
                if (index == 0) {
                    flight.copy(
                        origin = dest,
                        state = flight.state.copy(originName = dest.airportCode, originCity = dest.cityName),
                    )
                } else {
                    flight
                }
            }
        module.updateStateWith { prev -> prev.withStopOverFlightsCopy(updated) }
    }
}
