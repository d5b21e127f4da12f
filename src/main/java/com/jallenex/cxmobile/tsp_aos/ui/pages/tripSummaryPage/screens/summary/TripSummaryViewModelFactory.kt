/*
 * Builds the trip summary view model for a ViewModelProvider, passing it the context, integer
 * density and optional route argument held since construction.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.flight.segment.LastSegmentRoute
import app.security.ThrowHelper
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui.TripSummaryViewModel

class TripSummaryViewModelFactory(
    private val context: Context, private val density: Int, private val argument: LastSegmentRoute?
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes when modelClass is TripSummaryViewModel or one of its supertypes; any
        // other class goes to ThrowHelper.fail.
        if (modelClass.isAssignableFrom(TripSummaryViewModel::class.java)) {
            return TripSummaryViewModel(context, density, argument) as T
        }
        ThrowHelper.fail("Unknown ViewModel class")
        return null as T
    }
}
