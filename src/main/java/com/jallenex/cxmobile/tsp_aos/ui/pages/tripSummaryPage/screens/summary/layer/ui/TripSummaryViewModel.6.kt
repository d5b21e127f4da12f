package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import app.itinerary.ItineraryDetailFetcher
import bookmark.BookmarkFlightResultModel
import lanneTor.HeartIconStatus
import kotlinx.coroutines.flow.Flow
import localization.LocalizedStringsHelper

class TripSummaryViewModel(
    private val applicationContext: Context,
    val eventFlow: Flow<TripSummaryAction>,
) : ViewModel() {
    private var tripHashValue: String = ""

    enum class CheckoutMode {
        EXPRESS_CHECKOUT,
        EVLAREX_CONTINUE
    }
    private var bookmarkFlightListResponse: BookmarkFlightResultModel? = null

    /**
     * Removes the current trip's flight from the favourites, then refreshes the bookmark
     * state and heart icon, or shows an error message when the request fails.
     */
    suspend fun removeFavoriteFlight() {

        setLoading(true)
        // Clears any earlier error message before the request starts, so a stale error is not left
        // showing while loading.
        dispatchLayerAction(ErrorState(""))


        // Null when no bookmark list has loaded yet or no entry matches tripHashValue; the fetch
        // then runs with an empty itinerary id.
        val destinationItineraryId = bookmarkFlightListResponse?.findByTripHash(tripHashValue)?.second?.itineraryId

        val response = ItineraryDetailFetcher().fetchItineraryDetail(applicationContext,  destinationItineraryId ?: "")
        // A successful response with a null body leaves loading on and the heart icon unchanged.
        if(response.isSuccess()) {
            response.getOrNull()?.let {
                setLoading(false)
                onBookmarkFlightResponse(it)
                updateHeartStatus(
                    SummaryStateAction.HeartStatusChanged(
                        HeartIconStatus.UNSELECTED
                    )
                )

            }

        }
        // Checked separately from isSuccess, so a response reporting both success and an error
        // would refresh the state and also show the error.
        if(response.getError() != null) {
            setLoading(false)
            dispatchLayerAction(
                ErrorState(
                    errorMsg = LocalizedStringsHelper.getLocalizedString(
                        "tsp.mobile.bookmarkFlight.favoriteFlightList.available.hint.errorRemoveFail"
                    )
                )
            )
        }

    }

}
