/*
 * Decides what happens when the user taps the destination, origin, calendar or date field of a
 * search tab. Each function inspects the TripTypeState and flags passed in by the caller and
 * returns intents or events for the caller to run. Only dateSelectionEffects also returns a
 * modified tab. Some paths chain: destinationEffects and originEffects dispatch SetIsOrigin, and
 * destinationIntentEffects turns that intent into an OriginSelectionFlag plus the OD selection
 * sheet.
 */
package app.search.tabs

import app.fare.model.TripType
import app.flight.calendar.yearMonthOf
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.SearchPanelStateFactory
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.OriginSelectionFlag
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerAction2
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerEvent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.ShowBottomSheetState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.ShowBottomSheetToggle
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.TripSearchParams
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.TripTypeState
import travel.dates.SelectTravelDateState

object TabEffects {

    fun destinationEffects(
        tab: TripTypeState,
        isSpecialDestinationTarget: Boolean,
        canOpenDestinationSelection: Boolean?,
    ): List<SearchLayerAction2> {
        // A special destination target skips every other check and forwards
        // ShowBottomSheetState(true).
        if (isSpecialDestinationTarget) {
            return listOf(
                SearchLayerAction2.DispatchIntent(SearchPanelIntent.ForwardIntent(
                    ShowBottomSheetState(true)
                ))
            )
        }
        // With no origin airport code no picker opens. Instead a validation error is dispatched,
        // with 0 as the first argument and the tab's current date error as the second.
        if (tab.selectionBoxState.origin?.airportCode == null) {
            return listOf(SearchLayerAction2.DispatchIntent(SearchPanelIntent.ValidationErrorTypes(0, tab.selectionBoxState.dateInlineError)))
        }
        // Only an explicit true opens the normal destination picker. Both false and null fall back
        // to the same forwarded bottom sheet as the special case.
        return if (canOpenDestinationSelection == true) {
            listOf(
                SearchLayerAction2.DispatchIntent(SearchPanelIntent.SetIsOrigin(false))
            )
        } else {
            listOf(
                SearchLayerAction2.DispatchIntent(SearchPanelIntent.ForwardIntent(
                    ShowBottomSheetState(true)
                ))
            )
        }
    }

    /**
     * The same isOrigin value drives both the search-list reset and the side the sheet opens for.
     */
    fun destinationIntentEffects(
        intent: SearchPanelIntent.SetIsOrigin
    ): List<SearchLayerAction2> = listOf(
        SearchLayerAction2.DispatchIntent(OriginSelectionFlag(intent.isOrigin)),
        SearchLayerAction2.SendEvent(SearchLayerEvent.ShowODSelectionBottomSheet(intent.isOrigin)),
    )

    fun originEffects(
        tab: TripTypeState,
        isSpecialOriginTarget: Boolean,
    ): List<SearchLayerAction2> {
        // The normal origin picker opens only when the target is not special and an origin code is
        // set, meaning neither null nor empty. Otherwise ShowBottomSheetToggle is forwarded, so a
        // tab with no origin yet also takes this path.
        if (!isSpecialOriginTarget && !tab.selectionBoxState.origin?.airportCode.isNullOrEmpty()) {
            return listOf(
                SearchLayerAction2.DispatchIntent(SearchPanelIntent.SetIsOrigin(true))
            )
        }
        return listOf(
            SearchLayerAction2.DispatchIntent(SearchPanelIntent.ForwardIntent(
                ShowBottomSheetToggle(true)
            ))
        )
    }

    /**
     * Opens the cabin and passenger sheet with the tab's current cabinAndPassengerState; nothing
     * is dispatched.
     */
    fun calendarEffects(tab: TripTypeState): List<SearchLayerAction2> = listOf(
        SearchLayerAction2.SendEvent(SearchLayerEvent.ShowSelectCabinAndPassengerBottomSheet(tab.cabinAndPassengerState))
    )

    fun dateSelectionEffects(
        tab: TripTypeState,
        specialTravelDateState: SelectTravelDateState?,
        isSpecialDateTarget: Boolean,
        title: String,
    ): Pair<TripTypeState, List<SearchLayerAction2>> {
        // The special branch needs both the flag and a state; when the state is null, the normal
        // path below runs.
        if (isSpecialDateTarget && specialTravelDateState != null) {
            // The special state replaces the tab's travel dates wholesale, and no search params
            // are forwarded.
            val newTab = SearchPanelStateFactory.withTravelDates(tab, specialTravelDateState)
            // The sheet opens on the month of the chosen outbound date, else on the month of
            // minSelectableDate, else with null.
            val specialCurrentMonth = specialTravelDateState.origin.date
                ?.let { yearMonthOf(it) }
                ?: specialTravelDateState.minSelectableDate?.let { yearMonthOf(it) }
            return newTab to listOf(SearchLayerAction2.SendEvent(
                SearchLayerEvent.ShowSelectTravelDatesBottomSheet(specialCurrentMonth, title)
            ))
        }

        // Opening the sheet also resets the per-date data
        val updatedTravelDates = tab.travelDatesState.copy(
            prices = emptyMap(),
        )
        val tripType = tab.travelDatesState.tripType
        val outboundDate = tab.travelDatesState.origin.date
        // A return trip with an outbound date but no return date asks for prices tied to that
        // departure, with no default price. Every other case requests default prices, including
        // one-way trips, return trips with both dates set and trips with no outbound date.
        val doneClickSearchParam = if (
            tripType == TripType.RETURN &&
            outboundDate != null &&
            tab.travelDatesState.destination.date == null
        ) {
            TripSearchParams(
                tripType = tripType,
                isRequestDefaultPrice = false,
                departingDate = outboundDate,
            )
        } else {
            TripSearchParams(
                tripType = tripType,
                isRequestDefaultPrice = true,
            )
        }

        val newTab = SearchPanelStateFactory.withTravelDates(tab, updatedTravelDates)
        // Unlike the special path, the month comes only from the outbound date and is null when
        // there is none.
        val currentMonth = tab.travelDatesState.origin.date?.let { yearMonthOf(it) }
        // The search params are forwarded in the list ahead of the sheet event.
        return newTab to listOf(
            SearchLayerAction2.DispatchIntent(SearchPanelIntent.ForwardIntent(doneClickSearchParam)),
            SearchLayerAction2.SendEvent(SearchLayerEvent.ShowSelectTravelDatesBottomSheet(currentMonth, title)),
        )
    }
}
