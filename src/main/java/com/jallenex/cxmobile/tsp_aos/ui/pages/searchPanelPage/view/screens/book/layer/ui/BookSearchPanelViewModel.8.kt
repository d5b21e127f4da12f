package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import bookmark.BookmarkFlightListState
import bookmark.BookmarkFlightResultModel
import bookmark.LoadStatus
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent as ModuleSearchPanelIntent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelModule
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.StopOverDaysState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.StopOverFlightCardState
import itinerary.BookmarkFlightRemover
import itinerary.BookmarkFlightsRefresher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import localization.LocalizedStrings
import app.services.AppServiceLocator
import travel.dates.SelectTravelDateState

class BookSearchPanelViewModel(application: Application) : AndroidViewModel(application) {
    private val stopOverFlightsState: StateFlow<List<StopOverFlightCardState>>
    private val stopOverDaysState: StateFlow<StopOverDaysState>
    private val tempTravelDatesState: StateFlow<SelectTravelDateState>
    private val _bookmarkFlightListState = MutableStateFlow(BookmarkFlightListState())
    private val module: SearchPanelModule

    /**
     * Reloads the bookmarked flight list while user interaction is blocked,
     * and shows an error banner when the request fails.
     */
    suspend fun refreshBookmarkFlights() {
        val userInfoService = AppServiceLocator.getUserInfoService()
        // A null service counts as sharing off, so the method returns before blocking input or
        // changing any state.
        if (userInfoService?.isShareEnabled() != true) {
            return
        }
        // Blocking is released only on success with data or on an error; a success with null data
        // and no error returns with interaction still blocked.
        dispatchIntent(SearchPanelIntent.UserInteractionBlocked(true))
        // LOADING is set before the network call so observers see it for the whole request.
        setBookmarkFlightListState(_bookmarkFlightListState.value.copy(init = LoadStatus.LOADING))
        resetBookmarkState()
        val result = BookmarkFlightsRefresher().refresh(getApplication())
        if (result.isSuccess()) {
            val rawValue = result.getData()
            if (rawValue != null) {
                // Interaction is unblocked before the new model is built and stored, so the list
                // may be briefly interactive while still showing LOADING.
                dispatchIntent(SearchPanelIntent.UserInteractionBlocked(false))
                val model = BookmarkFlightResultModel.fromResponse(rawValue)
                setBookmarkFlightListState(
                    _bookmarkFlightListState.value.copy(
                        init = LoadStatus.SUCCESS,
                        respond = model,
                    ),
                )
            }
        }
        // Reached after a successful refresh as well; a result with no error returns here, so
        // FAILURE and the banner are set only when getError() is non-null.
        if (result.getError() == null) {
            return
        }
        setBookmarkFlightListState(
            _bookmarkFlightListState.value.copy(
                init = LoadStatus.FAILURE,
                errorBannerMsg =
                    LocalizedStrings.getLocalizedString(
                        "tsp.mobile.bookmarkFlight.favoriteFlightList.expired.hint.errorRemoveFail",
                    ),
            ),
        )
        dispatchIntent(SearchPanelIntent.UserInteractionBlocked(false))
    }

    /**
     * Removes the available bookmarked flight at the intent's index, marking it as selected
     * while the request runs.
     */
    suspend fun removeBookmarkFlight(intent: SearchPanelIntent.ShowFavorFlights) {
        val userInfoService = AppServiceLocator.getUserInfoService()
        val itineraryId =
            _bookmarkFlightListState.value
                .respond
                ?.availableFavorFlights
                ?.getOrNull(intent.index)
                ?.second
                ?.itineraryId
        // Sharing must be on and the index must point at an available flight with a non-empty
        // itineraryId; an out-of-range index gives null through getOrNull and the call does
        // nothing.
        if (userInfoService?.isShareEnabled() != true || itineraryId.isNullOrEmpty()) {
            return
        }
        dispatchIntent(SearchPanelIntent.UserInteractionBlocked(true))
        // selectedIndex marks the row being removed while the request runs; both the success and
        // error paths put it back to -1.
        setBookmarkFlightListState(
            _bookmarkFlightListState.value.copy(
                selectedIndex = intent.index,
            ),
        )
        resetBookmarkState()
        val result =
            BookmarkFlightRemover().remove(
                getApplication(),
                itineraryId,
            )
        if (result.isSuccess()) {
            val rawValue = result.getData()
            if (rawValue != null) {
                dispatchIntent(SearchPanelIntent.UserInteractionBlocked(false))
                val model = BookmarkFlightResultModel.fromResponse(rawValue)
                setBookmarkFlightListState(
                    _bookmarkFlightListState.value.copy(
                        selectedIndex = -1,
                        respond = model,
                    ),
                )
            }
        }
        if (result.getError() == null) {
            return
        }
        // This error banner goes to availableErrorBannerMsg, not errorBannerMsg, and init is left
        // unchanged, so the current list stays shown.
        setBookmarkFlightListState(
            _bookmarkFlightListState.value.copy(
                availableErrorBannerMsg =
                    LocalizedStrings.getLocalizedString(
                        "tsp.mobile.bookmarkFlight.favoriteFlightList.available.hint.errorRemoveFail",
                    ),
                selectedIndex = -1,
            ),
        )
        dispatchIntent(SearchPanelIntent.UserInteractionBlocked(false))
    }

    /** Dispatches the swap intent to the search panel module. */
    suspend fun resetSearchPanel() {
        module.dispatch(ModuleSearchPanelIntent.SwapOriginAndDestination)
    }

    /** Exposes the flow of stop over flight card states.
     */
    fun getStopOverFlightsState(): StateFlow<List<StopOverFlightCardState>> = stopOverFlightsState

    /** Exposes the flow of stop over days state.
     */
    fun getStopOverDaysState(): StateFlow<StopOverDaysState> = stopOverDaysState

    /** Exposes the flow of temporary travel dates state.
     */
    fun getTempTravelDatesState(): StateFlow<SelectTravelDateState> = tempTravelDatesState
}
