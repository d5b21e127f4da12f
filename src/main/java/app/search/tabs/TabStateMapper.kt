/*
 * Maps search-button taps, trip-type changes and warning checks on a search tab to follow-up
 * intents and events. tripChangeEffects validates the tab first. Only after that does it queue
 * recent-search caching, error clearing and, on certain layers, a booking-flow restart.
 * updateSearchEffects rebuilds the selection box and both travel-date states for a new trip type.
 * The warning functions return either a validation error that carries the tab's current date error
 * or their alternative action.
 */
package app.search.tabs

import app.search.isPaymentGatewaySupported
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.SearchErrorChecker
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.SearchPanelStateFactory
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerAction2
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerEvent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.TripTypeState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent.ClickSearchFlight
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent.TripTypeSelected
import modifiers.formatDate
import app.searchpanel.helper.SearchPanelLayer

object TabStateMapper {

    fun tripChangeEffects(
        intent: ClickSearchFlight,
        tab: TripTypeState,
    ): Pair<TripTypeState, List<SearchLayerAction2>>? {
        // Trip type and airports are read from selectionBoxState, but dates from travelDatesState.
        // A non-null result is a pair of OD error and date error.
        val validationResult = SearchErrorChecker().validateSearch(
            searchType = tab.selectionBoxState.tripType,
            origin = tab.selectionBoxState.origin,
            destination = tab.selectionBoxState.destination,
            departingDate = tab.travelDatesState.origin.date,
            returningDate = tab.travelDatesState.destination.date,
        )

        // On failure the tab comes back unchanged with only the error intent, so nothing is cached
        // or cleared.
        if (validationResult != null) {
            return tab to listOf(
                SearchLayerAction2.DispatchIntent(
                    SearchPanelIntent.ValidationErrorTypes(
                        validationResult.first,
                        validationResult.second
                    )
                )
            )
        }

        val effects = mutableListOf<SearchLayerAction2>()
        effects.add(SearchLayerAction2.DispatchIntent(SearchPanelIntent.CacheRecentSearch))
        effects.add(SearchLayerAction2.DispatchIntent(SearchPanelIntent.ClearServerFieldErrors))
        // Sending an empty message clears any in-content error shown earlier.
        effects.add(SearchLayerAction2.SendEvent(SearchLayerEvent.ShowInContentErrorMessage("")))

        // Only these five layers get a RestartBookingFlow. From any other layer the function
        // returns null, so the three effects queued above are dropped and the caller receives
        // neither a tab nor actions.
        when (intent.pageType) {
            SearchPanelLayer.SEARCH_RESULT,
            SearchPanelLayer.TRIP_SUMMARY,
            SearchPanelLayer.SEARCH_RESULT_MODIFY_DATES,
            SearchPanelLayer.SEARCH_RESULT_MULTI_CITY_MODIFY,
            SearchPanelLayer.BOOKING ->
                effects.add(
                    SearchLayerAction2.DispatchIntent(
                        SearchPanelIntent.ForwardIntent(
                            SearchPanelIntent.RestartBookingFlow
                        )
                    )
                )
            else -> {
                return null
            }
        }
        return tab to effects
    }

    /**
     * When the selection box supports the payment gateway, a loading dialog is shown. Otherwise a
     * validation error with OD error type 3 is dispatched, keeping the current date error.
     */
    fun passengerWarningEffects(tab: TripTypeState): List<SearchLayerAction2> =
        if (tab.selectionBoxState.isPaymentGatewaySupported()) {
            listOf(SearchLayerAction2.SendEvent(SearchLayerEvent.ShowLoadingDialog))
        } else {
            listOf(
                SearchLayerAction2.DispatchIntent(
                    SearchPanelIntent.ValidationErrorTypes(
                        odErrorType = 3,
                        dateErrorType = tab.selectionBoxState.dateInlineError
                    )
                )
            )
        }

    /**
     * Any warningType other than -1 becomes the OD error type. A value of -1 instead swaps origin
     * and destination through OriginDestinationSelected. For example, origin A and destination B
     * become origin B and destination A, and a null side moves across as null.
     */
    fun warningEffects(tab: TripTypeState, warningType: Int): List<SearchLayerAction2> =
        if (warningType != -1) {
            listOf(
                SearchLayerAction2.DispatchIntent(
                    SearchPanelIntent.ValidationErrorTypes(
                        odErrorType = warningType,
                        dateErrorType = tab.selectionBoxState.dateInlineError
                    )
                )
            )
        } else {
            listOf(
                SearchLayerAction2.DispatchIntent(
                    SearchPanelIntent.OriginDestinationSelected(
                        origin = tab.selectionBoxState.destination,
                        destination = tab.selectionBoxState.origin,
                    )
                )
            )
        }

    fun updateSearchEffects(
        intent: TripTypeSelected,
        tab: TripTypeState,
    ): Pair<TripTypeState, List<SearchLayerAction2>> {
        // Dates are formatted from travelDatesState, or become "" when null. Text and error
        // fields are cleared, so they are rebuilt for the new trip
        // type.
        val newSelectionBoxState = with(tab.selectionBoxState) {
            // Origin and destination are carried over, so the country codes read for the intents
            // below still match the new state.
            copy(
                departDate = tab.travelDatesState.origin.date?.formatDate() ?: "",
                returnDate = tab.travelDatesState.destination.date?.formatDate() ?: "",
                tripType = intent.tripType,
                cabinPaxText = "",
                currency = "",
                dateInlineError = -1,
                dateServerErrorMessage = "",
            )
        }
        // Both the temp and the committed travel-date states get the new trip type, so neither
        // keeps the old one.
        val newTabTempTravelDatesState = tab.tempTravelDatesState.copy(tripType = intent.tripType)
        val newTabTravelDatesState = tab.travelDatesState.copy(tripType = intent.tripType)
        // The selection box is applied first, and then the two travel-date states are layered on
        // in turn.
        val newTab = SearchPanelStateFactory.withTempTravelDates(
            SearchPanelStateFactory.withTravelDates(
                SearchPanelStateFactory.withSelectionBox(tab, newSelectionBoxState),
                newTabTempTravelDatesState,
            ),
            newTabTravelDatesState,
        )
        // Two intents follow. One carries only the trip type. The other adds the origin and
        // destination country codes, each null where that side is unset.
        return newTab to listOf(
            SearchLayerAction2.DispatchIntent(
                SearchPanelIntent.SearchFormState(tripType = intent.tripType)
            ),
            SearchLayerAction2.DispatchIntent(
                SearchPanelIntent.SearchFormChange.TripTypeAndCountries(
                    tripType = intent.tripType,
                    originCountryCode = tab.selectionBoxState.origin?.countryCode,
                    destinationCountryCode = tab.selectionBoxState.destination?.countryCode,
                )
            ),
        )
    }
}
