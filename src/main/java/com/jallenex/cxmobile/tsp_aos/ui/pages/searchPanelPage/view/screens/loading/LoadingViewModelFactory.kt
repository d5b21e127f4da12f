/*
 * Builds the loading screen's LoadingViewModel for ViewModelProvider, handing it the Application
 * and density stored in the factory; any other requested class is passed to ThrowHelper.fail.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.ui.LoadingViewModel
import app.security.ThrowHelper

class LoadingViewModelFactory(
    private val context: Application,
    private val density: Int
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when the requested class is LoadingViewModel or one of its supertypes, so the
        // returned instance matches what was asked for.
        if (modelClass.isAssignableFrom(LoadingViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return LoadingViewModel(context, density) as T
        }
        ThrowHelper.fail("Unknown ViewModel class")
        return null as T
    }
}
