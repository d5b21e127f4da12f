/*
 * Turns a search-form change intent plus the current trip tab into an updated tab and a list of
 * follow-up actions, or null for intents it does not handle. Each handled branch builds the new
 * tab through SearchPanelStateFactory and pairs it with either an event showing a passenger
 * reminder sheet or a dispatched SearchText intent. The reducer keeps no state, and the checkers
 * it needs are created fresh on each call.
 */
package app.search.tabs

import app.fare.model.PaxType
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.PassengerReminderFilter
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.SearchPanelStateFactory
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.TripCountryChecker
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerAction2
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerEvent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.TripTypeState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.toDisplayString
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.isEconomyAndDepartingOnUk

object SearchIntentReducer {
    fun reduce(
        intent: SearchPanelIntent.SearchFormChange,
        tab: TripTypeState
    ): Pair<TripTypeState, List<SearchLayerAction2>>? {
        return when (intent) {
            is SearchPanelIntent.SearchFormChange.CabinTypeSelected -> {
                val passengerReminderFilter  = PassengerReminderFilter()
                // The reminder depends on the selected cabin type, the passengers already in the
                // tab, and whether the chosen cabin counts as economy departing from the UK.
                val reminder = passengerReminderFilter.filterPassengerReminder(
                    intent.type,
                    tab.cabinAndPassengerState.passengers,
                    tab.cabinAndPassengerState.isEconomyAndDepartingOnUk(intent.cabin)
                )
                // The same reminder is stored on the tab and sent in the bottom-sheet event, so
                // state and sheet agree.
                SearchPanelStateFactory.withPassengerReminder(tab, reminder) to
                        listOf(SearchLayerAction2.SendEvent(SearchLayerEvent.ShowPassengerReminderBottomSheet(reminder)))
            }


            is SearchPanelIntent.SearchFormChange.CabinAndPassengerChanged -> {
                // Only selectedCabin and passengers come from the intent; every other
                // cabin-and-passenger field keeps its current value.
                SearchPanelStateFactory.withCabinAndPassenger(
                    tab,
                    tab.cabinAndPassengerState.copy(
                        selectedCabin = intent.state.selectedCabin,
                        passengers = intent.state.passengers
                    )
                ) to listOf(
                    SearchLayerAction2.DispatchIntent(
                        SearchPanelIntent.SearchText(
                            intent.state.toDisplayString()
                        )
                    )
                )
            }

            is SearchPanelIntent.SearchFormChange.TripTypeAndCountries -> {
                val tripCountryChecker = TripCountryChecker()
                val involvesGb = tripCountryChecker.involvesGb(
                    intent.tripType,
                    intent.originCountryCode,
                    intent.destinationCountryCode
                )

                // When the trip does not involve GB, every CHILDREN entry is reset, so a
                // selectedCount of 2 becomes 0; other passenger types, and children on GB trips,
                // keep their counts.
                val updatedCabinAndPassenger = tab.cabinAndPassengerState.copy(
                    isDepartingOnUk = involvesGb,
                    passengers = tab.cabinAndPassengerState.passengers.map {
                        if (!involvesGb && it.passengerType == PaxType.CHILDREN) it.copy(selectedCount = 0) else it
                    }
                )
                // SearchText is dispatched with no argument here, unlike the display string used
                // after a cabin-and-passenger change.
                SearchPanelStateFactory.withCabinAndPassenger(tab, updatedCabinAndPassenger) to
                        listOf(SearchLayerAction2.DispatchIntent(SearchPanelIntent.SearchText()))
            }

            else -> {
                // Any other SearchFormChange returns null, so the caller gets no new tab and no
                // actions.
                null
            }
        }
    }
}
