/*
 * Creates ConfirmationViewModel with the Application given at construction, and sends any other
 * requested class to ThrowHelper.fail.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.layer.ui

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.security.ThrowHelper
import kotlin.reflect.KClass

class ConfirmationViewModelFactory(private val application: Application) : ViewModelProvider.Factory {

    /**
     * The cast to T is unchecked because only the class test below links T to
     * ConfirmationViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // This test also passes when a supertype such as ViewModel is requested.
            modelClass.isAssignableFrom(ConfirmationViewModel::class.java) -> {
                ConfirmationViewModel(application) as T
            }
            else -> {
                ThrowHelper.fail("Unknown ViewModel class")
                null as T
            }
        }
    }
}
