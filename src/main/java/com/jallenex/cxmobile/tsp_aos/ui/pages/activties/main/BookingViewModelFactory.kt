/*
 * Supplies MainViewModel instances built with the Application to ViewModelProvider, which
 * BookingActivity uses.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.security.ThrowHelper
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.MainViewModel

class BookingViewModelFactory(private val application: Application) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(MainViewModel::class.java) -> {
                MainViewModel(application) as T
            }
            else -> {
                // Any class that MainViewModel is not assignable to is reported through
                // ThrowHelper.fail; the null cast is returned only if that call returns.
                ThrowHelper.fail("Unknown ViewModel class")
                null as T
            }
        }
    }
}
