package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.ui

import app.search.event.ClickEvent
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.AirportSearchCache
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.domain.JourneyDetailsBuilder
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.domain.TrainStationInfoFormatter
import delegate.BookingStateDelegate
import app.fare.model.TravelDirection
import app.flight.model.JourneyV2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import app.searchresult.state.SearchDetails
import app.searchresult.state.SearchResultUiState

class SearchResultViewModel(
    application: Application,
    private val contextDelegate: BookingStateDelegate,
    private val boundType: TravelDirection,
    private val segmentIndex: Int
) : AndroidViewModel(application) {

    private val _uiState = MutableStateFlow(SearchResultUiState())
    private var journeyList: List<JourneyV2> = emptyList()

    suspend fun onDateSelected(selectedDateIndex: Int) {
        if (isDateSelectable(selectedDateIndex)) return
        // Reselecting the date already shown does nothing, so no reload or analytics event is
        // fired.
        if (_uiState.value.content.dateBar.selectedIndex == selectedDateIndex) return

        // The date bar moves to the tapped date before loading, so the tap shows at once even if
        // the load then fails.
        updateUiState { state -> withSelectedDate(selectedDateIndex, state) }
        setLoading(true)
        emitAnalyticsEvent(ClickEvent.ClickDateBar(bound = boundType))
        // The finally block clears the loading flag even when loading throws or the coroutine is
        // cancelled.
        try {
            val hasAvailability = loadJourneys(
                selectedDateIndex,
                dateSelectable = isDateSelectable(selectedDateIndex)
            )
            // The selection is committed only when the load reports availability.
            if (hasAvailability) selectDate(selectedDateIndex)
        } finally {
            setLoading(false)
        }
    }

    suspend fun showFlightDetails(selectedIndex: Int) {
        // A StateFlow always holds a value, so this reads the current state without waiting.
        val state = _uiState.firstOrNull() ?: return
        val card = state.content.flightList.cards.getOrNull(selectedIndex)
        // Cards carry their own journeyIndex, so their order may differ from journeyList. A
        // missing card maps to -1, which getOrNull turns into null, so the method returns without
        // showing a sheet.
        val flights = journeyList.getOrNull(card?.journeyIndex ?: -1) ?: return
        val segment = contextDelegate.searchCriteria?.segments?.getOrNull(segmentIndex)
        val airportSearchCache = AirportSearchCache.getInstance(getApplication())
        // Each city name from the airport cache falls back to the segment's search criteria city
        // name, and then to an empty string.
        val journeyDetailsBuilder = JourneyDetailsBuilder(
            origin = airportSearchCache
                .getCityName(flights.flightCardDetails.otherCarrierString)
                ?: segment?.originCityName.orEmpty(),
            destination = airportSearchCache
                .getCityName(flights.flightCardDetails.destinationCode)
                ?: segment?.destinationCityName.orEmpty()
        )
        val flightDetails = journeyDetailsBuilder.buildFlightDetails(flights)
        showBottomSheet(SearchDetails.FlightDetails2(flightDetails))
    }

    suspend fun showSelectedSummary() {
        showBottomSheet(SearchDetails.SelectedFlightsSummary(content = buildFlightItems()))
    }

    suspend fun showFlightInfo() {
        val state = _uiState.firstOrNull() ?: return
        showBottomSheet(
            SearchDetails.SortAndFilter(
                state.content.sortAndFilter
            )
        )
    }

    suspend fun showStationFilter(stationList: List<String>) {
        val formatter = TrainStationInfoFormatter()
        val text = formatter.formatStationList(stationList)
        showBottomSheet(SearchDetails.StationInfo(text))
    }

    suspend fun refreshAvailability() {
        // The reload state is set before the dialogs run, so they see the refreshed state.
        updateUiState { state -> withReloadState(state) }
        showPendingDialogs(checkAvailable = true)
    }
}
