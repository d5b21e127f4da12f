/*
 * Builds a BusReviewViewModel from the stored application and optional argument whenever
 * ViewModelProvider requests a compatible class; any other class is handed to ThrowHelper.fail.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusReview.layer.ui

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusReview.view.LTMSBusReviewArgument
import app.security.ThrowHelper

class BusReviewViewModelFactory(
    private val application: Application,
    private val argument: LTMSBusReviewArgument?
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches requests for a supertype such as ViewModel itself.
        if (modelClass.isAssignableFrom(BusReviewViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return BusReviewViewModel(application,argument) as T
        }

        ThrowHelper.fail("Unknown ViewModel class")
        return null as T
    }
}
