/*
 * Creates TripSummaryPinsViewModel with the SolleBexArgument given to this factory. Any other
 * requested class is passed to ThrowHelper.fail.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.layer.ui.TripSummaryPinsViewModel
import app.security.ThrowHelper
import sollebex.SolleBexArgument

class PinsViewModelFactory(
    private val argument: SolleBexArgument
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This check also matches a supertype request such as ViewModel itself, because that class
        // is assignable from TripSummaryPinsViewModel.
        if (modelClass.isAssignableFrom(TripSummaryPinsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return TripSummaryPinsViewModel(argument) as T
        }

        ThrowHelper.fail("Unknown ViewModel class")
        @Suppress("UNCHECKED_CAST")
        return null as T
    }
}
