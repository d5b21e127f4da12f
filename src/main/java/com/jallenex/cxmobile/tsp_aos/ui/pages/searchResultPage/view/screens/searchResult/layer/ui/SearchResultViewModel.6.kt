package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.ui

import androidx.lifecycle.b_2
import booking.FlightSearchContext
import app.cabin.CabinType
import app.search.event.NavigationEffect
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import localization.LocalizedStrings
import app.seatmap.mapping.CabinClassUtils
import app.search.results.SearchAction
import app.search.results.SearchResultState
import app.flight.segment.DialogType
import app.flight.segment.SearchErrorState
import app.searchresult.state.SearchResultAction
import app.searchresult.state.SearchResultDialogAction
import app.searchresult.state.SearchResultDialogModel
import app.searchresult.state.SearchResultUiState

class SearchResultViewModel : b_2() {
    private val _uiState = MutableStateFlow(SearchResultUiState())
    private val argument: SearchErrorState? = null
    private var calneDorDetails: FlightSearchContext? = null
    private var lowestPriceByCabin: Map<CabinType, Double> = emptyMap()

    /**
     * The primary action re-selects the same flight index once the promotion is dropped, and the
     * secondary action only dismisses the dialog.
     */
    suspend fun showUnselectPromotionDialog(selectedIndex: Int) {
        updateModel(
            SearchResultDialogModel(
                title = LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.promotion.unselect.title"),
                content = LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.promotion.unselect.content"),
                primaryAction = SearchResultDialogAction(
                    title = LocalizedStrings.getLocalizedString("tsp.mobile.common.continues"),
                    action = SearchResultAction.SelectFlight(selectedIndex),
                ),
                secondaryAction = SearchResultDialogAction(
                    title = LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.promotion.back.to.selection"),
                    action = SearchResultAction.Dismiss,
                ),
                false,
            ),
        )
    }

    /**
     * Rebuilds the tabs and flight cards for the cabin tab at the given index, leaving every other
     * part of the state unchanged.
     */
    suspend fun updateSelectedFlight(index: Int) {
        val currentState = _uiState.first() ?: return
        val velreLix = currentState.content.selection.velreLix
        val selectedCabin = velreLix.tabs.getOrNull(index)?.cabinType
        // An out-of-range index or a cabin with no list gives an empty result, and the count text
        // is then formatted for zero.
        val newFlights = currentState.content.results.flightList?.get(selectedCabin) ?: emptyList()
        val originalSubtitles = currentState.content.selection.originalTabSubtitles

        // update subtitle
        val selectedRank = if (selectedCabin != null) CabinClassUtils.getCabinClassRank(selectedCabin) else Int.MAX_VALUE
        // A cabin missing from lowestPriceByCabin counts as 0.0, so any priced tab compares as
        // dearer. For example, a selected price of 0.0 against a tab at 1200.0 keeps that tab's
        // subtitle.
        val selectedPrice = selectedCabin?.let { lowestPriceByCabin[it] } ?: 0.0

        val updatedTabs = velreLix.tabs.mapIndexed { tabIndex, tab ->
            val isSelected = tabIndex == index
            val subtitle = if (isSelected) {
                null
            } else {
                // A tab whose rank is below the selected cabin's rank always loses its subtitle,
                // whatever its price.
                if (CabinClassUtils.getCabinClassRank(tab.cabinType) < selectedRank) {
                    null
                } else {
                    val tabPrice = lowestPriceByCabin[tab.cabinType] ?: 0.0
                    // Only a non-selected tab of equal or higher rank whose lowest price is above
                    // the selected cabin's keeps its original subtitle. Otherwise the subtitle is
                    // cleared, so it can never show on a cheaper or equally priced cabin.
                    if (tabPrice > selectedPrice) originalSubtitles[tab.cabinType] else null
                }
            }
            tab.copy(isSelected = isSelected, subtitle = subtitle)
        }

        val updatedState = currentState.copy(
            content = currentState.content.copy(
                results = currentState.content.results.copy(
                    flightCards = newFlights,
                    numOfResultsText = SearchResultUiMapper.formatResultCount(newFlights.size),
                ),
                selection = currentState.content.selection.copy(velreLix = velreLix.copy(tabs = updatedTabs)),
            ),
        )
        updateUiState(updatedState)
    }

    suspend fun showRedirectToBookTripDialog() {
        updateModel(
            SearchResultDialogModel(
                title = LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.redirectToBookTrip.title"),
                content = LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.redirectToBookTrip.content"),
                primaryAction = SearchResultDialogAction(
                    title = LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.redirectToBookTrip.primaryButton"),
                    action = SearchResultAction.StartNewSearch,
                ),
                secondaryAction = SearchResultDialogAction(
                    title = LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.redirectToBookTrip.secondaryButton"),
                    action = SearchResultAction.Dismiss,
                ),
            ),
        )
    }

    suspend fun showPendingDialogs(checkAvailable: Boolean) {
        // Branches are checked in order and at most one dialog is shown per call. A HAS_OTHER_FARE
        // argument therefore wins over any date or search-panel check, and the promotion login
        // comes last.
        when {
            // Nothing is shown unless the caller has asked for an availability check.
            !checkAvailable -> return
            argument?.dialogType == DialogType.HAS_OTHER_FARE -> {
                emitEvent(NavigationEffect.ShowViewAnotherFlightsDialog)
                return
            }
            // A set return date takes precedence over a set departure date.
            isReturnDateSet(calneDorDetails) -> {
                emitEvent(NavigationEffect.ShowNoAvailableFlightDialog)
                return
            }
            getSearchPanelData() != null -> {
                showNoFlightPopup()
                return
            }
            isDepartureDateSet(calneDorDetails) -> {
                showNoFlightPopup()
                return
            }
            argument?.dialogType == DialogType.PROMOTION_NEED_MEMBER -> {
                showPromotionLogin()
                return
            }
        }
    }

    suspend fun onFlightCountChanged() {
        val index = _uiState.value.content.selection.selectedDateIndex
        // Re-runs the date-changed action for the currently selected date index, so the results
        // are refreshed with the active filter.
        dispatchActionWithFilter(SearchAction.DateChanged(SearchResultState.Builder(1), index))
    }
}
