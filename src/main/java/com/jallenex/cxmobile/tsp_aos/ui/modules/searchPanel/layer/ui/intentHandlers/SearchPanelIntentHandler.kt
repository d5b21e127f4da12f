/*
 * Handles search-panel intents for picking airports, querying airports and preparing the
 * destination list, and turns them into state updates, events and effects. An airport pick first
 * passes a blocked-origin check, then goes to the multi-city card being edited, then to the
 * stop-over card being edited, and only otherwise to the generic tab reducers. The handler keeps
 * no state of its own: it reads and writes panel state, the current trip tab and the two selection
 * targets through injected lambdas. Every state change goes through emitState as a transform, and
 * dialogs, loading indicators and the bottom sheet are driven by sendEvent and executeEffect.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.intentHandlers

import app.search.SearchPanelOriginDestination
import app.search.tabs.IntentReducers
import app.search.tabs.TabEffects
import app.searchpanel.SearchPanelMultiCityModifyContentState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.AirportSearchCache
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.AirportInfoUseCase
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.AirportSearchUseCase
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.BlockedPortChecker
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.DestinationsUseCase
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.FlightDatesAdjuster
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.OriginSelectionValidator
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.AirportSearchQuery
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.AirportSelected
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.OriginSelectionFlag
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerAction2
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerEvent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.ShowBottomSheetState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.ShowBottomSheetToggle
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.TripTypeState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.MultiCityDuplicateDateChecker
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.MultiCityFlightCardState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.MultiCitySelectionTarget
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.SearchField
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.StopOverFlightCardState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.StopOverSelectionTarget
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.domain.FlightCardDates
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.domain.FlightCardUtils

/**
 * All collaborators are injected as lambdas, so each call reads the latest tab, targets and
 * multi-city content at the moment it runs rather than a copy held here. The two target setters
 * are how a finished card edit hands control back to the default selection path.
 */
class SearchPanelIntentHandler(
    private val executeEffect: suspend (SearchLayerAction2) -> Unit,
    private val currentTab: () -> TripTypeState,
    private val emitState: ((SearchPanelState) -> SearchPanelState) -> Unit,
    private val sendEvent: suspend (SearchLayerEvent) -> Unit,
    private val dispatchIntent: (SearchPanelIntent) -> Unit,
    private val selectionBoxRepository: AirportSearchCache,
    private val currentMultiCitySelectionTarget: () -> MultiCitySelectionTarget?,
    private val setCurrentMultiCitySelectionTarget: (MultiCitySelectionTarget?) -> Unit,
    private val currentStopOverSelectionTarget: () -> StopOverSelectionTarget?,
    private val setCurrentStopOverSelectionTarget: (StopOverSelectionTarget?) -> Unit,
    private val searchPanelMultiCityModifyContentState: () -> SearchPanelMultiCityModifyContentState
) {

    /**
     * The steps run in a fixed order and each returns true to stop the chain. A blocked origin
     * never reaches any card, and an active multi-city target wins over a stop-over target. If
     * both targets were set, only the multi-city card would change.
     */
    suspend fun handleIntent(intent: AirportSelected) {
        if (executeIntentEffects(intent)) return
        val selectInfo = toSelectInfo(intent)
        if (handleMultiCitySelection(selectInfo)) return
        if (handleStopOverSelection(selectInfo)) return
        executeSelectionEffects(intent, selectInfo)
    }

    /**
     * Copies the picked airport field by field into the shared origin/destination model. The
     * airport's country becomes countryName and rawAirportCode is kept alongside airportCode.
     */
    fun toSelectInfo(intent: AirportSelected): SearchPanelOriginDestination {
        return SearchPanelOriginDestination(
            airportCode = intent.airport.portCode,
            cityCode = intent.airport.cityCode,
            cityName = intent.airport.cityName,
            countryCode = intent.airport.countryCode,
            countryName = intent.airport.country,
            shortName = intent.airport.shortName,
            portType = intent.airport.portType,
            rawAirportCode = intent.airport.rawAirportCode
        )
    }

    /**
     * Only origin picks are checked; a destination pick returns false at once. When the port is
     * blocked, the dialog effects for the checker's message run and true is returned, so the pick
     * is dropped and no state changes.
     */
    private suspend fun executeIntentEffects(intent: AirportSelected): Boolean {
        if (!intent.isOrigin) return false
        val (blocked, message) = BlockedPortChecker().checkBlockedPort(intent.airport)
        if (!blocked) return false
        IntentReducers.dialogEffects(message).forEach { effect ->
            executeEffect(effect)
        }
        return true
    }

    /**
     * Returns false when no multi-city card is targeted, so the stop-over path gets its turn. If
     * the targeted card id is not in the list, it returns true with no state change: the pick is
     * consumed, the target stays set and the sheet stays open.
     */
    private suspend fun handleMultiCitySelection(selectInfo: SearchPanelOriginDestination): Boolean {
        val selectionTarget = currentMultiCitySelectionTarget() ?: return false
        val currentModifyState = searchPanelMultiCityModifyContentState()
        val currentFlight = currentModifyState.multiCityFlights.find { it.id == selectionTarget.cardId }
            ?: return true
        // Any field other than ORIGIN is treated as the destination.
        val isOriginTarget = selectionTarget.field == SearchField.ORIGIN
        val updatedFlights = currentModifyState.multiCityFlights.map { flight ->
            if (flight.id == currentFlight.id) {
                flight.withSelectedFlight(selectInfo, isOriginTarget)
            } else {
                flight
            }
        }
        // The new content is built from the snapshot read above, currentModifyState, not from the
        // state passed into the transform. Only its multiCityFlights list is replaced.
        emitState { current ->
            current.copy(
                searchPanelMultiCityModifyContentState = currentModifyState.copy(
                    multiCityFlights = updatedFlights
                        .let {
                            // Compares the card before and after the edit. Picking the same
                            // airport again on a card that already holds it leaves the card equal,
                            // so later cards keep their dates. Any real change clears the dates of
                            // the cards after this one. Clearing runs before duplicate marking and
                            // alignment, so those two steps see the cleared dates.
                            if (currentFlight !=
                                it.find { f -> f.id == currentFlight.id }
                            ) {
                                FlightCardDates.clearDatesAfterCard(
                                    flights = it,
                                cardId = currentFlight.id
                                )
                            } else {
                                it
                            }
                        }
                        .let { MultiCityDuplicateDateChecker.markDuplicateDates(it) }
                        .let { FlightDatesAdjuster.alignFlightDates(it) }
                )
            )
        }
        // Clearing the target here means the next AirportSelected falls through to the stop-over
        // or default path unless a card is targeted again.
        setCurrentMultiCitySelectionTarget(null)
        sendEvent(SearchLayerEvent.HideBottomSheet)
        return true
    }



    /**
     * An origin pick keeps the destination only when the airport code is unchanged. For example,
     * with origin HKG and destination LHR, picking HKG keeps LHR, while picking NRT sets
     * destination to null and empties both destination strings in state. A destination pick
     * replaces only the destination fields and never touches the origin.
     */
    private fun MultiCityFlightCardState.withSelectedFlight(
        selectInfo: SearchPanelOriginDestination,
        isOriginTarget: Boolean
    ): MultiCityFlightCardState {
        return if (isOriginTarget) {
            val sameOrigin = origin?.airportCode == selectInfo.airportCode
            copy(
                origin = selectInfo,
                destination = if (sameOrigin) destination else null,
                state = state.copy(
                    originAirportCode = selectInfo.airportCode,
                    originCityName = selectInfo.cityName,
                    destinationAirportCode = if (sameOrigin) {
                        state.destinationAirportCode
                    } else {
                        ""
                    },
                    destinationCityName = if (sameOrigin) {
                        state.destinationCityName
                    } else {
                        ""
                    }
                )
            )
        } else {
            copy(
                destination = selectInfo,
                state = state.copy(
                    destinationAirportCode = selectInfo.airportCode,
                    destinationCityName = selectInfo.cityName
                )
            )
        }
    }

    /**
     * Follows the same pattern as the multi-city path for stop-over cards. Unlike that path, it
     * does not compare the card before and after, and it does not mark duplicate dates.
     */
    private suspend fun handleStopOverSelection(selectInfo: SearchPanelOriginDestination): Boolean {
        val selectionTarget = currentStopOverSelectionTarget() ?: return false
        val currentModifyState = searchPanelMultiCityModifyContentState()
        val currentFlight =
            currentModifyState.stopOverFlights.find { it.id == selectionTarget.cardId }
                ?: return true
        val isOriginTarget = selectionTarget.field == SearchField.ORIGIN
        val updatedFlights = currentModifyState.stopOverFlights.map { flight ->
            if (flight.id == currentFlight.id) {
                flight.withSelectedStopOver(selectInfo, isOriginTarget)
            } else {
                flight
            }
        }
        emitState { current ->
            current.copy(
                searchPanelMultiCityModifyContentState = currentModifyState.copy(
                    stopOverFlights = updatedFlights
                        .let {
                            // Later cards are cleared only when the edited card sits at index 0 of
                            // the list, whether or not the pick changed it. Editing the card at
                            // index 1 leaves every other card as it is. Travel dates are aligned
                            // afterwards in both cases.
                            if (it.indexOfFirst { f -> f.id == currentFlight.id } == 0) {
                                FlightCardUtils.clearFlightsAfterCard(
                                    flights = it,
                                    cardId = currentFlight.id
                                )
                            } else {
                                it
                            }
                        }
                        .let { FlightDatesAdjuster.alignTravelDates(it) }
                )
            )
        }
        setCurrentStopOverSelectionTarget(null)
        sendEvent(SearchLayerEvent.HideBottomSheet)
        return true
    }

    private fun StopOverFlightCardState.withSelectedStopOver(
        selectInfo: SearchPanelOriginDestination,
        isOriginTarget: Boolean
    ): StopOverFlightCardState {
        return if (isOriginTarget) {
            val sameOrigin = origin?.airportCode == selectInfo.airportCode
            copy(
                origin = selectInfo,
                destination = if (sameOrigin) destination else null,
                state = state.copy(
                    originAirportCode = selectInfo.airportCode,
                    originCityName = selectInfo.cityName,
                    destinationAirportCode = if (sameOrigin) {
                        state.destinationAirportCode
                    } else {
                        ""
                    },
                    destinationCityName = if (sameOrigin) {
                        state.destinationCityName
                    } else {
                        ""
                    }
                )
            )
        } else {
            copy(
                destination = selectInfo,
                state = state.copy(
                    destinationAirportCode = selectInfo.airportCode,
                    destinationCityName = selectInfo.cityName
                )
            )
        }
    }

    /**
     * This is the default path for the plain trip tab. The reducer receives the current tab and
     * the mapped airport, and its effects run one after another.
     */
    private suspend fun executeSelectionEffects(
        intent: AirportSelected,
        selectInfo: SearchPanelOriginDestination
    ) {
        IntentReducers
            .selectInfoEffects(intent, currentTab(), selectInfo)
            .forEach { effect ->
                executeEffect(effect)
            }
    }

    /**
     * Works out which origin the destination list depends on. When a card's destination is being
     * picked, it uses that card's rawAirportCode; otherwise it uses the tab's origin airportCode.
     * An unknown card id, or a missing origin, yields an empty string, and the method then returns
     * without fetching or showing anything.
     */
    suspend fun handleSelectionQuery(intent: ShowBottomSheetState) {
        val searchPanelMultiCityModifyContentState = searchPanelMultiCityModifyContentState()
        val selectionTarget = currentMultiCitySelectionTarget()
        val origin = if (selectionTarget != null &&
            selectionTarget.field == SearchField.DESTINATION
        ) {
            searchPanelMultiCityModifyContentState.multiCityFlights
                .find { it.id == currentMultiCitySelectionTarget()?.cardId }
                ?.origin
                ?.rawAirportCode
                .orEmpty()
        } else {
            val stopOverSelectionTarget = currentStopOverSelectionTarget()
            if (stopOverSelectionTarget != null &&
                stopOverSelectionTarget.field == SearchField.DESTINATION
            ) {
                searchPanelMultiCityModifyContentState.stopOverFlights
                    .find { it.id == currentStopOverSelectionTarget()?.cardId }
                    ?.origin
                    ?.rawAirportCode
                    .orEmpty()
            } else {
                currentTab().selectionBoxState.origin?.airportCode.orEmpty()
            }
        }
        if (origin.isEmpty()) {
            return
        }
        // The loading dialog appears only when the cache has no destinations for this origin yet.
        // The same flag decides the dismiss, so the dialog is closed after the fetch whatever its
        // result.
        val shouldShowLoading = !selectionBoxRepository.hasDestinationAirports(origin)
        if (shouldShowLoading) {
            sendEvent(SearchLayerEvent.ShowLoadingDialog)
        }
        DestinationsUseCase(selectionBoxRepository)
            .fetchDestinations(origin)
            ?.onSuccess { destinations ->
                if (destinations != null && intent.isShowBottomSheet) {
                    dispatchIntent(SearchPanelIntent.SetIsOrigin(false))
                }
            }
        if (shouldShowLoading) {
            sendEvent(SearchLayerEvent.DismissLoadingDialog)
        }
    }

    /**
     * Unlike the destination query, this path always shows and then dismisses the loading dialog.
     * A successful non-null airport is dispatched as an origin selection with a null second
     * argument. The origin flag is set only when that airport has a non-empty code and the sheet
     * is requested.
     */
    suspend fun handleFlightSelectionResult(intent: ShowBottomSheetToggle) {
        sendEvent(SearchLayerEvent.ShowLoadingDialog)
        AirportInfoUseCase(selectionBoxRepository)
            .fetchAirportInfo()
            ?.onSuccess { airport ->
                airport?.let {
                    dispatchIntent(SearchPanelIntent.OriginDestinationSelected(airport, null))
                    if (!airport.airportCode.isNullOrEmpty() && intent.isShowBottomSheet) {
                        dispatchIntent(SearchPanelIntent.SetIsOrigin(true))
                    }
                }
            }
        sendEvent(SearchLayerEvent.DismissLoadingDialog)
    }

    /**
     * The reducer returns a repositioned tab together with its actions. The tab is written to
     * state before any action runs, so the actions see the updated selection state.
     */
    suspend fun handleTabSelection(intent: OriginSelectionFlag) {
        val (repositionState, actions) = IntentReducers.originSearchEffects(
            intent = intent,
            tab = currentTab(),
            recentSearches = selectionBoxRepository.recentSearches
        )
        updateTab(repositionState)
        actions.forEach { action ->
            executeEffect(action)
        }
    }

    /**
     * An empty query skips the airport search entirely, and null results are passed on to the
     * reducer.
     */
    suspend fun handleSearchQuery(intent: AirportSearchQuery) {
        val airports = if (intent.query.isNotEmpty()) {
            val selectionTarget = currentMultiCitySelectionTarget()
            // For a card whose destination is being edited, this holds that card's origin
            // airportCode; otherwise it holds the tab's origin code. It is passed as
            // originAirportCode, so results can depend on the chosen origin, and it is null when
            // there is no origin.
            val destinationCode = if (selectionTarget != null &&
                selectionTarget.field == SearchField.DESTINATION
            ) {
                searchPanelMultiCityModifyContentState().multiCityFlights
                    .find { it.id == currentMultiCitySelectionTarget()?.cardId }
                    ?.origin
                    ?.airportCode
            } else {
                val stopOverSelectionTarget = currentStopOverSelectionTarget()
                if (stopOverSelectionTarget != null &&
                    stopOverSelectionTarget.field == SearchField.DESTINATION
                ) {
                    searchPanelMultiCityModifyContentState().stopOverFlights
                        .find { it.id == currentStopOverSelectionTarget()?.cardId }
                        ?.origin
                        ?.airportCode
                } else {
                    currentTab().selectionBoxState.origin?.airportCode
                }
            }
            AirportSearchUseCase(selectionBoxRepository).searchAirports(
                isOrigin = intent.isOrigin,
                query = intent.query,
                originAirportCode = destinationCode
            )
        } else {
            null
        }
        // The reducer sees the tab as it is after the search, and its returned tab replaces the
        // odSelectionState in state before the actions run.
        val (updatedTab, actions) = IntentReducers.textSearchEffects(
            intent = intent,
            tab = currentTab(),
            results = airports
        )
        updateTab(updatedTab)
        actions.forEach { action ->
            executeEffect(action)
        }
    }

    suspend fun handleSelectionBoxUpdate() {
        val tab = currentTab()
        val searchTarget = currentMultiCitySelectionTarget()
        // True when either card target is on its destination field, so a card edit is flagged even
        // though validation below uses the tab's own origin and destination.
        val isDestinationField = (
            searchTarget?.field == SearchField.DESTINATION ||
                currentStopOverSelectionTarget()?.field == SearchField.DESTINATION
            )
        val destinationValid = validateDestination(
            origin = tab.selectionBoxState.origin,
            destinationCode = tab.selectionBoxState.destination?.airportCode
        )
        TabEffects
            .destinationEffects(
                tab = tab,
                isSpecialDestinationTarget = isDestinationField,
                canOpenDestinationSelection = destinationValid
            )
            .forEach { effect ->
                executeEffect(effect)
            }
    }

    /**
     * Returns null when the tab has no origin or the origin has no airport code, which leaves
     * destinationEffects to handle a third case besides true and false. Otherwise the validator
     * decides, using the cache and the possibly null destination code.
     */
    private fun validateDestination(
        origin: SearchPanelOriginDestination?,
        destinationCode: String?
    ): Boolean? {
        return origin
            ?.airportCode
            ?.let { originAirportCode ->
                OriginSelectionValidator(selectionBoxRepository).validateOrigin(
                    originAirportCode = originAirportCode,
                    destinationAirportCode = destinationCode
                )
            }
    }

    /**
     * Only odSelectionState is copied from the tab into panel state; no other tab field is written
     * here. Callers that change other tab fields need their own emit.
     */
    fun updateTab(tab: TripTypeState) {
        emitState { applyCurrentTab(tab, it) }
    }

    private fun applyCurrentTab(
        tab: TripTypeState,
        state: SearchPanelState
    ): SearchPanelState {
        return state.copy(
            odSelectionState = tab.odSelectionState
        )
    }
}
