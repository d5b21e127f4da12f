/*
 * Builds DrareRiaViewModel with an Application and an optional order request, since the default
 * ViewModel factory cannot pass these constructor arguments.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.error.drareRia

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.security.ThrowHelper
import app.retrieve.RetrieveOrderRequest

class DrareRiaViewModelFactory(private val application: Application, private val model: RetrieveOrderRequest?) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts DrareRiaViewModel or any supertype of it that was requested.
        if (modelClass.isAssignableFrom(DrareRiaViewModel::class.java)) {
            return DrareRiaViewModel(application, model) as T
        }
        // Any other class goes to ThrowHelper.fail.
        ThrowHelper.fail("Unknown ViewModel class")
        return null as T
    }
}
