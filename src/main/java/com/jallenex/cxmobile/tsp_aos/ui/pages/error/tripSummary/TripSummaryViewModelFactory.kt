/*
 * Builds TripSummaryViewModel with the given Application when ViewModelProvider asks for it.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.error.tripSummary

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class TripSummaryViewModelFactory(
    private val application: Application
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(TripSummaryViewModel::class.java)) {
            return TripSummaryViewModel(application) as T
        }
        // Any class that TripSummaryViewModel cannot be assigned to is rejected here instead of
        // being cast.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
