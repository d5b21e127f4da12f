/*
 * Keeps the search result screen's constructor arguments and builds a new SearchResultViewModel
 * from them each time create is called. It supports no other view model type.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.fare.model.TravelDirection
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.MainViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.ui.SearchResultViewModel
import app.flight.segment.SearchSegmentRoute
import booking.segments.AppBookingSegmentProvider

/**
 * ViewModelProvider.Factory that creates [SearchResultViewModel] with all constructor
 * dependencies.
 */
class SearchResultViewModelFactory(
    private val application: Application,
    private val contextDelegate: AppBookingSegmentProvider,
    private val boundType: TravelDirection,
    private val segmentIndex: Int,
    private val totalSegments: Int,
    private val density: Int,
    private val argument: SearchSegmentRoute?,
    private val bookingSharedViewModel: MainViewModel?
) : ViewModelProvider.Factory {

    /**
     * The cast to T cannot be proven by the generic signature alone. The isAssignableFrom check
     * below is what makes it hold at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True when the requested class is SearchResultViewModel or one of its supertypes, such as
        // ViewModel itself. A subclass or an unrelated class fails this check.
        return if (modelClass.isAssignableFrom(SearchResultViewModel::class.java)) {
            SearchResultViewModel(
                application = application,
                contextDelegate = contextDelegate,
                boundType = boundType,
                segmentIndex = segmentIndex,
                totalSegments = totalSegments,
                density = density,
                argument = argument,
                bookingSharedViewModel = bookingSharedViewModel
            ) as T
        } else {
            // Reached for any other class, so using this factory for a different view model fails
            // as soon as the provider asks for it.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
