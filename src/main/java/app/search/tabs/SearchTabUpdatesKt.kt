/*
 * Extension functions on TripTypeState that turn each date, price and route event of the search
 * panel into a new tab state plus a list of SearchLayerAction2 for the caller to run; none of them
 * dispatches anything itself. Each function builds a copy of either the draft tempTravelDatesState
 * or the confirmed travelDatesState and hands it to SearchPanelStateFactory.withTravelDates or
 * withTempTravelDates. Most paths reset priceSearchState to IDLE, while withPricesCleared sets
 * LOADING. Actions are returned in list order.
 */
package app.search.tabs

import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.DateSelectionResolver
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.SearchPanelStateFactory
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.BottomSheetSettings
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.ConfirmSelectDates
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.DateSelection
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.RouteIntent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerAction2
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerEvent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SelectDateIntent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.TripSearchParams
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.TripTypeState
import travel.dates.DatePrice
import travel.dates.SelectTravelDateState
import travel.dates.hasEmptyAirportCode

internal fun TripTypeState.withPriceRequest(
    shouldRequestDisplayPrice: Boolean
): Pair<TripTypeState, List<SearchLayerAction2>> {
    // Captured before the update, so both the new state and the dispatched intents use the draft
    // dates as they stood on entry.
    val draft = tempTravelDatesState
    // Written through withTempTravelDates, so the draft is rebuilt from the confirmed state with
    // the draft dates; the price search state is reset to IDLE.
    val updatedTabState = SearchPanelStateFactory.withTempTravelDates(
        tripTypeState = this,
        state = travelDatesState.copy(
            priceSearchState = SelectTravelDateState.IDLE,
            origin = travelDatesState.origin.copy(date = draft.origin.date),
            destination = travelDatesState.destination.copy(date = draft.destination.date)
        )
    )

    // TravelDatesSelected always comes first, and SearchFormState follows only when a displayed
    // price is wanted; for example, false gives a one-item list.
    val actions = buildList {
        add(
            SearchLayerAction2.DispatchIntent(
                SearchPanelIntent.TravelDatesSelected(
                    departingDate = draft.origin.date,
                    returningDate = draft.destination.date
                )
            )
        )

        if (shouldRequestDisplayPrice) {
            add(
                SearchLayerAction2.DispatchIntent(
                    SearchPanelIntent.SearchFormState(
                        departingDate = draft.origin.date,
                        returningDate = draft.destination.date
                    )
                )
            )
        }
    }

    return updatedTabState to actions
}

internal fun TripTypeState.withOriginDestination(
    intent: DateSelection
): Pair<TripTypeState, List<SearchLayerAction2>> {
    // Keeps the draft's prices and airports and replaces only the two dates with those from the
    // intent.
    val withNewDateDraft = tempTravelDatesState.copy(
        priceSearchState = SelectTravelDateState.IDLE,
        origin = tempTravelDatesState.origin.copy(date = intent.departingDate),
        destination = tempTravelDatesState.destination.copy(date = intent.returningDate)
    )
    val updatedTabState = SearchPanelStateFactory.withTravelDates(
        tripTypeState = this,
        state = withNewDateDraft
    )
    // Always returns a single ConfirmSelectDates dispatch.
    return updatedTabState to listOf(SearchLayerAction2.DispatchIntent(ConfirmSelectDates))
}

/**
 * Stores fetched prices on the draft and writes it as the confirmed state, with the price search state IDLE;
 * no follow-up actions.
 */
internal fun TripTypeState.withPrices(
    prices: Map<String, DatePrice>
): Pair<TripTypeState, List<SearchLayerAction2>> {
    // The draft's dates and airports are kept; only the prices and the price search state change.
    val updatedTabState = SearchPanelStateFactory.withTravelDates(
        tripTypeState = this,
        state = tempTravelDatesState.copy(
            priceSearchState = SelectTravelDateState.IDLE,
            prices = prices
        )
    )
    return updatedTabState to emptyList()
}

/**
 * Wipes stored prices with the price search state LOADING; when the draft has an empty airport code the tab
 * state is returned untouched.
 */
internal fun TripTypeState.withPricesCleared(): Pair<TripTypeState, List<SearchLayerAction2>> {
    if (tempTravelDatesState.hasEmptyAirportCode()) return this to emptyList()

    val updatedTabState = SearchPanelStateFactory.withTravelDates(
        tripTypeState = this,
        state = tempTravelDatesState.copy(
            priceSearchState = SelectTravelDateState.LOADING,
            prices = emptyMap()
        )
    )
    return updatedTabState to emptyList()
}

/**
 * Clears the draft dates and prices. On the bottom sheet it then scrolls to the current month and,
 * unless the target is special, requests default prices for the trip type.
 */
internal fun TripTypeState.withDateIntent(
    intent: BottomSheetSettings,
    isSpecialDateTarget: Boolean
): Pair<TripTypeState, List<SearchLayerAction2>> {
    val updatedTabState = SearchPanelStateFactory.withTravelDates(
        tripTypeState = this,
        state = tempTravelDatesState.copy(
            priceSearchState = SelectTravelDateState.IDLE,
            origin = tempTravelDatesState.origin.copy(date = null),
            destination = tempTravelDatesState.destination.copy(date = null),
            prices = emptyMap()
        )
    )

    // The scroll event is added before the price request. Off the bottom sheet the list is empty,
    // and on it with a special target only the scroll event is sent.
    val actions = buildList {
        if (intent.isOnBottomSheet) {
            add(SearchLayerAction2.SendEvent(SearchLayerEvent.ScrollToCurrentMonth))
        }
        if (!isSpecialDateTarget && intent.isOnBottomSheet) {
            // TripSearchParams is dispatched directly here, while withDepartureDate wraps it in
            // SearchPanelIntent.ForwardIntent.
            add(SearchLayerAction2.DispatchIntent(
                TripSearchParams(
                    tripType = tempTravelDatesState.tripType,
                    isRequestDefaultPrice = true,
                )
            ))
        }
    }

    return updatedTabState to actions
}

/**
 * Applies the date from a SelectDateIntent to the draft and, when a departing date results,
 * forwards a price search for the new dates.
 */
internal fun TripTypeState.withDepartureDate(
    intent: SelectDateIntent,
    isSpecialDateTarget: Boolean
): Pair<TripTypeState, List<SearchLayerAction2>> {
    // A fresh resolver for each call turns the selected date plus the current draft dates into a
    // (departing, returning) pair for the trip type.
    val resolvedDates = DateSelectionResolver().resolveDates(
        type = tempTravelDatesState.tripType,
        selectedDate = intent.date,
        departingDate = tempTravelDatesState.origin.date,
        returningDate = tempTravelDatesState.destination.date
    )

    val updatedTabState = SearchPanelStateFactory.withTravelDates(
        tripTypeState = this,
        state = tempTravelDatesState.copy(
            priceSearchState = SelectTravelDateState.IDLE,
            origin = tempTravelDatesState.origin.copy(date = resolvedDates.first),
            destination = tempTravelDatesState.destination.copy(date = resolvedDates.second)
        )
    )

    val actions = buildList {
        // No request is made when the resolver yields no departing date or the target is special;
        // here isRequestDefaultPrice is false and the resolved dates are sent.
        if (!isSpecialDateTarget && resolvedDates.first != null) {
            add(SearchLayerAction2.DispatchIntent(
                SearchPanelIntent.ForwardIntent(
                    TripSearchParams(
                        tripType = tempTravelDatesState.tripType,
                        isRequestDefaultPrice = false,
                        departingDate = resolvedDates.first,
                        returningDate = resolvedDates.second
                    )
                )
            ))
        }
    }

    return updatedTabState to actions
}

internal fun TripTypeState.withRouteSearch(
    intent: RouteIntent
): Pair<TripTypeState, List<SearchLayerAction2>> {
    // Starts from the confirmed state, so its dates and prices carry into the draft with only the
    // airport and city codes replaced; no actions follow.
    val updatedTabState = SearchPanelStateFactory.withTempTravelDates(
        tripTypeState = this,
        state = travelDatesState.copy(
            origin = travelDatesState.origin.copy(
                airportCode = intent.originCode,
                cityCode = intent.originCityCode
            ),
            destination = travelDatesState.destination.copy(
                airportCode = intent.destinationCode,
                cityCode = intent.destinationCityCode
            )
        )
    )
    return updatedTabState to emptyList()
}
