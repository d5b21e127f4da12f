package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

import app.search.SearchPanelOriginDestination
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.ConfirmSelectDates
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.ConfirmStopOverDays
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.DateSelection
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.DecreaseStopOverDays
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.ExpandCard
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.IncreaseStopOverDays
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.RemoveCard
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelAction.OriginDestinationSelected
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelAction.SearchFormChange
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelAction.TripTypeSelected
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelModule
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.TabSelected
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.toDisplayString
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.MultiCityFlightCardState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.StopOverFlightCardState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.markDuplicateDates
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.domain.FlightCardDates
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.o0_2

internal class BookSearchPanelViewModel(
    private val module: SearchPanelModule,
    val isPromotionEnabled: o0_2<Boolean>
) : androidx.lifecycle.b_2() {

    suspend fun submitSearch(intent: ChangeTripType) {
        module.dispatch(
            SearchFormChange.TripDetails(
                tripType = intent.tripType,
                originCountryCode = intent.originCountryCode,
                destinationCountryCode = intent.destinationCountryCode
            )
        )
        dispatchIntent(
            intent = SearchPanelIntent.ShowMessage()
        )
    }

    suspend fun onDateChanged(intent: CardExpanded) {
        module.dispatch(
            RemoveCard(id = intent.cardId)
        )
    }

    suspend fun applyRouteSelection(intent: SearchPanelIntent.SelectedAirports) {
        val origin = intent.origin
        val destination = intent.destination
        module.dispatch(OriginDestinationSelected(origin, destination))
        dispatchIntent(
            RouteSelection(
                originCode = origin?.airportCode ?: "",
                destinationCode = destination?.airportCode ?: "",
                originCityCode = origin?.cityCode ?: "",
                destinationCityCode = destination?.cityCode ?: ""
            )
        )
        // Trip type is read from module state after OriginDestinationSelected has been dispatched,
        // so the country codes sent with it come from the new selection.
        val tripType = module.selectionBoxState.value.tripType
        dispatchIntent(
            ChangeTripType(
                tripType = tripType,
                originCountryCode = origin?.countryCode,
                destinationCountryCode = destination?.countryCode
            )
        )
        // The previous origin is read from module state before applyDefaultOrigin runs below, so
        // it still reflects the panel as it was when this intent arrived; previousPanelDestination
        // takes the newly selected origin's airport code, not the destination.
        dispatchIntent(
            SearchPanelIntent.PreviousAirportState(
                previousPanelOrigin = module.selectionBoxState.value.origin?.airportCode ?: "",
                previousPanelDestination = origin?.airportCode ?: ""
            )
        )
        dispatchIntent(
            SearchPanelIntent.SearchCriteria(
                originCityCode = origin?.cityCode,
                destinationCityCode = destination?.cityCode
            )
        )
        // Default origins for the multi-city and return flows are applied after every intent above
        // has been dispatched.
        applyDefaultOrigin(origin = intent.origin)
        applyDefaultReturnOrigin(origin = intent.origin)
    }

    suspend fun onPassengerChanged(intent: CardCollapsed) {
        module.dispatch(
            ExpandCard(id = intent.cardId)
        )
    }

    suspend fun onFlightSelected(intent: SearchPanelIntent.PanelModeChanged) {
        module.dispatch(TabSelected(tab = intent.panelMode))
        publishSearchState()
    }

    suspend fun onPageResumed() {
        module.dispatch(ConfirmSelectDates)
        // Returns before publishing when getMultiCityTripType yields null, so ConfirmSelectDates
        // is still dispatched but no search state is published in that case.
        val currentMode = getMultiCityTripType() ?: return
        publishSearchState()
    }

    suspend fun onRouteChanged(intent: SearchPanelIntent.TripTypeChanged) {
        module.dispatch(TripTypeSelected(id = intent.tripType))
        // SearchCriteria is updated with the new trip type before ChangeTripType is sent, and the
        // origin and destination used for country codes are read from the current module state.
        dispatchIntent(SearchPanelIntent.SearchCriteria(tripType = intent.tripType))
        val origin = module.selectionBoxState.value.origin
        val destination = module.selectionBoxState.value.destination
        dispatchIntent(
            ChangeTripType(
                tripType = intent.tripType,
                originCountryCode = origin?.countryCode,
                destinationCountryCode = destination?.countryCode
            )
        )
    }

    suspend fun onPageLoaded() {
        // Stop-over days are confirmed before the state is published, so the published state
        // includes them, and the bottom sheet is hidden only afterwards.
        module.dispatch(ConfirmStopOverDays)
        publishSearchState()
        sendEvent(SearchPanelEvent.HideBottomSheet)
    }

    suspend fun onCabinSelected(intent: CabinPassengerStateIntent) {
        module.dispatch(
            SearchFormChange.CabinPassenger(state = intent.state)
        )
        dispatchIntent(
            SearchPanelIntent.ShowMessage(message = toDisplayString(intent.state))
        )
    }

    suspend fun onClearAll() {
        module.dispatch(DecreaseStopOverDays)
    }

    fun loadDepartureOptions(
        panelOrigin: SearchPanelOriginDestination
    ) {
        // Runs only while no multi-city cards exist, so cards the user has already built are never
        // overwritten; a second call after the first card exists does nothing.
        if (module.searchPanelMultiCityModifyContentState.value.multiCityFlights.isNotEmpty()) return
        // Seeds exactly one card at departingIndex 1 whose departing date is derived from the
        // panel origin by getOriginDatePlusOne, then passes the single-item list through
        // markDuplicateDates so it has the same flags as lists built elsewhere.
        val defaults = listOf(
            MultiCityFlightCardState.create(
                departingIndex = 1,
                defaultOrigin = panelOrigin,
                departingDate = FlightCardDates.getOriginDatePlusOne(origin = panelOrigin)
            )
        ).markDuplicateDates()
        // Replaces only the multiCityFlights field of the module state.
        module.updateStateWith { copy(multiCityFlights = defaults.toImmutableList()) }
    }

    suspend fun onTripTypeChanged(intent: SelectedDates) {
        module.dispatch(DateSelection(departureDate = intent.departingDate, returnDate = intent.returningDate))
        dispatchIntent(ConfirmSelectDatesAction)
    }

    fun loadReturnOptions(
        panelOrigin: SearchPanelOriginDestination
    ) {
        // Same guard as loadDepartureOptions, applied to the stop-over list: defaults are written
        // only when it is empty.
        if (module.searchPanelMultiCityModifyContentState.value.stopOverFlights.isNotEmpty()) return
        // Unlike the multi-city default, this list is not passed through markDuplicateDates.
        val defaultStopOvers = listOf(
            StopOverFlightCardState.create(
                departingIndex = 1,
                defaultOrigin = panelOrigin,
                departingDate = FlightCardDates.getOriginDatePlusOne(origin = panelOrigin)
            )
        )
        // Replaces only the stopOverFlights field of the module state.
        module.updateStateWith { copy(stopOverFlights = defaultStopOvers.toImmutableList()) }
    }

    suspend fun onRefresh() {
        module.dispatch(IncreaseStopOverDays)
    }

}
