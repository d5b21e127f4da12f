/*
 * Supplies BusResultViewModel instances built with the application and the possibly null search
 * argument.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.layer.ui

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.security.ThrowHelper
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.view.screens.BusSearchResultArgument

class LtmsBusResultViewModelFactory(
    private val application: Application,
    private val argument: BusSearchResultArgument?,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes when the requested class is BusResultViewModel or one of its
        // supertypes, so a request for plain ViewModel also gets this model.
        if (modelClass.isAssignableFrom(BusResultViewModel::class.java)) {
            return BusResultViewModel(application, argument) as T
        }
        ThrowHelper.fail("Unknown ViewModel class")
        return null as T
    }
}
