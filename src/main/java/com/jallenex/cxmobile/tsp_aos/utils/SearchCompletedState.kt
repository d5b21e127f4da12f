/*
 * Stores in the saved-instance Bundle whether booking search results existed, then on restore
 * compares that flag with the current search cache to decide whether the search must be reset;
 * saveSearchState must run when state is saved, or shouldResetSearch never sees a true flag.
 */
package com.jallenex.cxmobile.tsp_aos.utils

import android.os.Bundle
import app.booking.state.BookingState

internal object SearchCompletedState {
    const val STATE_KEY_SEARCH_COMPLETED = "search_completed"

    fun hasSearchResult(bookingContext: BookingState): Boolean {
        return bookingContext.searchCache.results.isNotEmpty()
    }

    fun shouldResetSearch(
        savedInstanceState: Bundle?,
        bookingContext: BookingState
    ): Boolean {
        // A start without a Bundle never needs a reset.
        if (savedInstanceState == null) return false
        return isSearchResultLost(
            hadSearchResult = savedInstanceState.getBoolean(STATE_KEY_SEARCH_COMPLETED, false),
            hasSearchResultNow = hasSearchResult(bookingContext)
        )
    }

    fun isSearchResultLost(
        hadSearchResult: Boolean,
        hasSearchResultNow: Boolean
    ): Boolean {
        return hadSearchResult && !hasSearchResultNow
    }

    fun saveSearchState(
        outState: Bundle,
        bookingContext: BookingState
    ) {
        outState.putBoolean(STATE_KEY_SEARCH_COMPLETED, hasSearchResult(bookingContext))
    }
}
