package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.PriceRepository
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.CalendarPriceFetcher
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.FlightSearchFetcher
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.AddFlight
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.BottomSheetSettings
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.OriginSelectionFlag
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelModule
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.TripPriceAction
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.UpdateAirportSearchQuery
import com.jallenex.cxmobile.tsp_aos.utils.DataResult
import kotlinx.coroutines.flow.o0_2
import traveldates.hasEmptyAirportCode

// Loads travel-date prices and handles the intents for origin, add flight, bottom sheet and
// airport search.
// Members declared in other parts of the class and used here:
//   suspend fun emitEvent(event: SearchPanelEvent)
//   suspend fun sendEvent(event: SearchPanelEvent)
//   fun dispatchIntent(intent: SearchPanelIntent)
//   fun publishSearchState()
//   fun buildRequestPriceKey(departing: LocalDate?, returning: LocalDate?, flag: Boolean = false): String
//   fun withTravelDates(state: SelectTravelDateState, screen: BlurDialogFactory): BlurDialogFactory
//   fun withTravelDatesCopy(state: SelectTravelDateState, screen: BlurDialogFactory): BlurDialogFactory
class BookSearchPanelViewModel(
    application: Application,
    private val module: SearchPanelModule,
    val travelDatesBottomSheetTitle: o0_2<String>,
) : AndroidViewModel(application) {

    private var requestPriceKey: String = ""
    private val calendarRepository: PriceRepository = PriceRepository.create(getApplication())

    suspend fun loadTravelDatePrices(intent: TripSearchRequest) {
        val travelDatesState = module.tempTravelDatesState.value
        val selectCabinAndPassengerState = module.selectCabinAndPassengerState.value
        // With an empty airport code no request is made and the state is not switched to loading.
        if (travelDatesState.hasEmptyAirportCode()) return

        val newTravelDatesState =
            TripPriceAction.RequestTripPriceLoading.reduce(travelDatesState)

        // The loading state is published before the fetch so the screen shows it while the request
        // is in flight.
        module.updateStateWith { withTravelDates(newTravelDatesState, it) }

        // The key is stored on the instance so the filter below can drop responses whose key no
        // longer matches, which happens when a newer load has replaced it while this fetch was
        // suspended.
        requestPriceKey =
            buildRequestPriceKey(intent.departingDate, intent.returningDate)

        suspend fun fetchPrices(): Pair<String, DataResult<Map<String, Any>>?>? =
            when {
                intent.isRequestDefaultPrice -> {
                    CalendarPriceFetcher(calendarRepository).fetchCalendarPrices(
                        requestPriceKey,
                        selectCabinAndPassengerState.selectedCabin,
                        intent.tripType,
                        travelDatesState.origin.code,
                        travelDatesState.destination.code,
                    )
                }

                // Without a departing date and outside a default-price request there is nothing to
                // fetch, so the else branch returns null and the function ends with no further
                // state change.
                !intent.isRequestDefaultPrice && intent.departingDate != null -> {
                    FlightSearchFetcher(calendarRepository).fetchFlights(
                        requestPriceKey,
                        selectCabinAndPassengerState.selectedCabin,
                        intent.tripType,
                        travelDatesState.origin.code,
                        travelDatesState.destination.code,
                        intent.departingDate,
                        intent.returningDate,
                    )
                }

                else -> null
            }?.takeIf { (key, _) ->
                key == requestPriceKey
            }

        // A missing or outdated response leaves the state untouched
        val (_, priceResult) = fetchPrices() ?: return

        // A null result yields empty prices, and a failed result, or a success with no raw value,
        // also yields empty prices, so the loaded state is cleared rather than left loading.
        val prices = priceResult?.let { result ->
            var loadedPrices: Map<String, Any> = emptyMap()
            if (result.isSuccess) {
                result.rawValue?.let { rawValue ->
                    loadedPrices = rawValue
                    // On success an empty message is emitted, which replaces any in-content error
                    // shown earlier.
                    emitEvent(
                        SearchPanelEvent.ShowInContentErrorMessage("")
                    )
                }
            }
            result.error
            loadedPrices
        } ?: emptyMap()

        // The state is read again here instead of reusing travelDatesState, because the fetch
        // suspends and other intents may have changed the temporary travel dates meanwhile.
        val newTempTravelDatesState =
            TripPriceAction.PricesLoaded(prices).reduce(module.tempTravelDatesState.value)

        module.updateStateWith { withTravelDatesCopy(newTempTravelDatesState, it) }
    }

    suspend fun handleOriginSelection(intent: OriginSelection) {
        module.dispatch(OriginSelectionFlag(intent.isOrigin))
    }

    suspend fun handleAddFlight() {
        module.dispatch(AddFlight)
        publishSearchState()
    }

    suspend fun handleBottomSheetToggle(intent: BottomSheetToggle) {
        module.dispatch(BottomSheetSettings(intent.isOnBottomSheet))
        if (intent.isOnBottomSheet) {
            sendEvent(SearchPanelEvent.ScrollToCurrentMonth)
            // The bottom sheet opening triggers a default-price request for the current trip type.
            val currentTempTravelDatesState = module.tempTravelDatesState.value
            dispatchIntent(
                TripSearchRequest(currentTempTravelDatesState.tripType, true)
            )
        }
    }

    suspend fun handleAddFlightRequest() {
        module.dispatch(AddFlight)
        publishSearchState()
    }

    suspend fun handleAirportSearch(intent: AirportSearchQuery) {
        module.dispatch(
            UpdateAirportSearchQuery(
                intent.query,
                intent.isOrigin,
            )
        )
    }
}
