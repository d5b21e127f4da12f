/*
 * Turns search-panel intents into follow-up actions and, for airport search, into an updated tab.
 * Each function reads the current TripTypeState and returns either a list of SearchLayerAction2 or
 * a pair of the new tab and its actions. Dispatching the intents and sending the events is left to
 * the caller. An airport pick feeds back an OriginDestinationSelected intent. An emptied search
 * box dispatches OriginSelectionFlag, the intent type that originSearchEffects takes.
 */
package app.search.tabs

import app.search.SearchPanelOriginDestination
import app.textfield.TextFieldState2
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.DateShiftDialogContent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.RecentSearchesProvider
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.SearchPanelStateFactory
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.AirportSearchQuery
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.AirportSelected
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.OriginSelectionFlag
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerAction2
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerEvent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.TripTypeState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.odSelection.Airport
import localization.LocalizedStrings

object IntentReducers {

    /**
     * A null dialog yields an empty list, so callers can append the result without a null check;
     * otherwise the list holds a single ShowDialog event wrapping it.
     */
    fun dialogEffects(dialog: DateShiftDialogContent?): List<SearchLayerAction2> = dialog?.let {
        listOf(SearchLayerAction2.SendEvent(SearchLayerEvent.ShowDialog(it)))
    }.orEmpty()

    fun selectInfoEffects(
        intent: AirportSelected,
        tab: TripTypeState,
        selectInfo: SearchPanelOriginDestination,
    ): List<SearchLayerAction2> {
        val currentOrigin = tab.selectionBoxState.origin
        val currentDestination = tab.selectionBoxState.destination
        var newOrigin: SearchPanelOriginDestination? = selectInfo
        var newDestination: SearchPanelOriginDestination? = currentDestination
        // Picking an origin keeps the destination only when no origin was set before or the
        // airport code is unchanged. For example, replacing origin AAA with BBB drops the
        // destination, while picking AAA again keeps it.
        if (intent.isOrigin) {
            newOrigin = selectInfo
            // A different origin clears the destination
            newDestination =
                if (currentOrigin != null && currentOrigin.airportCode != selectInfo.airportCode) null else currentDestination
        } else {
            // Picking a destination leaves the current origin as it is, even when it is still
            // null.
            newOrigin = currentOrigin
            newDestination = selectInfo
        }
        // The new pair is not written into the tab here; it goes out as an intent, and the sheet
        // is hidden in the same batch.
        return listOf(
            SearchLayerAction2.DispatchIntent(SearchPanelIntent.OriginDestinationSelected(newOrigin, newDestination)),
            SearchLayerAction2.SendEvent(SearchLayerEvent.HideBottomSheet),
        )
    }

    fun originSearchEffects(
        intent: OriginSelectionFlag,
        tab: TripTypeState,
        recentSearches: List<Airport>,
    ): Pair<TripTypeState, List<SearchLayerAction2>> {
        // Recent searches for the chosen side seed both the result list and the search state
        // before anything has been typed.
        val (newSearchResults, newSearchState) =
            RecentSearchesProvider().getRecentSearchesFor(intent.isOrigin, recentSearches)
        // The hint key depends on the side, and its localized text becomes the field title.
        val inputHint = if (intent.isOrigin)
            "tsp.mobile.searchPanel.enterYourDepartureCity"
        else
            "tsp.mobile.searchPanel.enterYourArrivalCity"
        // The text field is rebuilt with an empty input, so any earlier query is dropped. The
        // recent airports land in searchResultList while recentSearchList is emptied.
        val updatedODSelectionState = tab.odSelectionState.copy(
            textFieldState = TextFieldState2(
                inputValue = "",
                title = LocalizedStrings.getLocalizedString(inputHint),
            ),
            recentSearchList = emptyList(),
            searchResultList = newSearchResults,
            searchState = newSearchState,
        )
        // No actions follow; only the state changes.
        return SearchPanelStateFactory.withOdSelection(tab, updatedODSelectionState) to emptyList()
    }

    fun textSearchEffects(
        intent: AirportSearchQuery,
        tab: TripTypeState,
        results: Pair<Int, List<Airport>>?,
    ): Pair<TripTypeState, List<SearchLayerAction2>> {
        // An empty query filters nothing. The tab is returned as is, and OriginSelectionFlag is
        // dispatched again for the same side to bring back the recent-search view.
        if (intent.query.isEmpty()) {
            return tab to listOf(
                SearchLayerAction2.DispatchIntent(OriginSelectionFlag(intent.isOrigin)),
            )
        }
        // The results pair holds the search state and then the airports. Null results give an
        // empty list and state 0. Only inputValue changes in the text field, so its title hint is
        // kept.
        return SearchPanelStateFactory.withOdSelection(
            tab,
            tab.odSelectionState.copy(
                textFieldState = tab.odSelectionState.textFieldState.copy(inputValue = intent.query),
                recentSearchList = results?.second ?: emptyList(),
                searchState = results?.first ?: 0,
            )
        ) to emptyList()
    }
}
