/*
 * Builds the ConsentLayerViewModel for the consent screen from the application context, the
 * argument, and the page that the argument resolves to. No other view model type is supported.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.consent

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.consent2.ConsentArgument
import app.consent2.resolveConsentPage
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.consent.layer.ui.ConsentLayerViewModel

class ConsentViewModelFactory(
    private val applicationContext: Context,
    private val argument: ConsentArgument
) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This check is also true when a supertype such as ViewModel itself is requested, and that
        // request gets a ConsentLayerViewModel. The cast is therefore unchecked.
        if (modelClass.isAssignableFrom(ConsentLayerViewModel::class.java)) {
            return ConsentLayerViewModel(
                applicationContext,
                argument.resolveConsentPage(),
                argument,
            ) as T
        }
        // Any class that ConsentLayerViewModel cannot be assigned to fails here instead of
        // returning a wrong instance.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
