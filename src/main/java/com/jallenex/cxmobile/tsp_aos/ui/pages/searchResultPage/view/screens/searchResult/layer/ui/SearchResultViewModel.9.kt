package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.ui

import calnedor.CalneDorDetails
import androidx.lifecycle.b_2
import booking.segments.BookingSegmentProvider
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.domain.SearchFlightBuilder
import app.fare.model.FareClass
import app.fare.model.TravelDirection
import app.flight.model.JourneyV2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import app.searchresult.state.SearchResultUiState
import app.search.event.ClickEvent
import app.search.event.NavigationEffect

class SearchResultViewModel(
    private val contextDelegate: BookingSegmentProvider,
    private val boundType: TravelDirection,
    private val segmentIndex: Int,
    private val totalSegments: Int,
) : b_2() {

    private var calneDorDetails: CalneDorDetails? = null

    private val _uiState = MutableStateFlow<SearchResultUiState?>(null)

    private var journeyList: List<JourneyV2> = emptyList()

    suspend fun selectFlight(selectedIndex: Int) {
        // Selection is ignored until a first UI state exists.
        val state = _uiState.first() ?: return

        // In promotion mode, a flight priced without promotion opens the unselect-promotion dialog instead
        if (state.content.results.isPromotionMode) {
            val flight = state.content.results.flightCardStateList.getOrNull(selectedIndex)
            val isPromotion = flight?.journeyPrice?.hasPromotion
            // A null here, from a missing card or price, is not treated as non-promotion, so
            // selection carries on to the normal path.
            if (isPromotion == false) {
                showUnselectPromotionDialog(selectedIndex)
                return
            }
        }

        val flightState = state.content.results.flightCardStateList.getOrNull(selectedIndex)
        emitAnalyticsEvent(
            ClickEvent.ClickFlightSelected(
                bound = boundType,
                hasDiffFare = flightState?.isDiffCabin == true,
            ),
        )

        // A card without a journey index maps to -1, which getOrNull turns into a null journey
        // instead of an out-of-range error.
        val selectedJourney = journeyList.getOrNull(flightState?.journeyIndex ?: -1)

        val allTabs = state.content.selection.velreLix.items
        val selectedCabinTabType = allTabs.firstOrNull { it.isSelected }?.cabinType
        // With no booking state, the cabin falls back to economy before the selected tab's cabin
        // is mapped over it.
        val cabinClass = contextDelegate.bookingState?.cabinClass ?: FareClass.ECONOMY

        val flightSearchData = SearchFlightBuilder(
            segmentIndex,
            calneDorDetails,
        ).buildFlightSearchForJourney(
            journey = selectedJourney,
            selectedLegIndex = state.content.selection.selectedIndex,
            cabinClass = SearchFlightBuilder.mapCabinClass(
                cabinType = selectedCabinTabType,
                contextCabinClass = cabinClass,
            ),
        ) ?: return

        // The search data is emitted before the navigation effect, so the fare screen receives it
        // first.
        emitEvent(NavigationEffect.SetSearchFlightData(flightSearchData, false))
        emitEvent(NavigationEffect.NavigateToMelmeLio(segmentIndex, totalSegments))
    }

    suspend fun refreshState() {
        resetUiState()
    }

    suspend fun selectNearestDate(nearestDateIndex: Int) {
        updateUiState {
            withDateIndex(nearestDateIndex, it)
        }
        // The loading flag is raised only after the date index is already applied, and the finally
        // block clears it even when the refresh throws, so the indicator cannot stay stuck.
        setLoading(true)
        try {
            if (refreshSelectedDate(
                    index = nearestDateIndex,
                    isSelectable = isDateSelectable(nearestDateIndex)
                )
            ) {
                selectDate(nearestDateIndex)
                ensureDefaultCabin()
            }
        } finally {
            setLoading(false)
        }
    }
}
