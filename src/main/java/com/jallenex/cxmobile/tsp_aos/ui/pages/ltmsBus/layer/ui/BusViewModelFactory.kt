/*
 * Builds the bus search view model with an Application and an optional search argument passed into
 * its constructor.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.layer.ui

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.view.screens.LtmsBusSearchArgument

class BusViewModelFactory(
    private val application: Application,
    private val argument: LtmsBusSearchArgument?
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // check throws IllegalStateException for any class not assignable from BusSearchViewModel.
        check(modelClass.isAssignableFrom(BusSearchViewModel::class.java)) {
            "Unknown ViewModel class"
        }
        // The check above is what keeps this unchecked cast sound.
        @Suppress("UNCHECKED_CAST")
        return BusSearchViewModel(application, argument) as T
    }
}
