/*
 * Builds OverviewViewModel for a ViewModelProvider, giving it the Application passed in at
 * construction; a request for any other class goes to ThrowHelper.fail.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.view.screens.overview

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.security.ThrowHelper
import com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.layer.ui.OverviewViewModel

class OverviewViewModelFactory(private val application: Application) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts OverviewViewModel itself or any supertype of it, such as ViewModel.
        if (modelClass.isAssignableFrom(OverviewViewModel::class.java)) {
            return OverviewViewModel(application) as T
        }
        ThrowHelper.fail("Unknown ViewModel class")
        return null as T
    }
}
