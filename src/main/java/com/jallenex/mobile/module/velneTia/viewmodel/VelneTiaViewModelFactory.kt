/*
 * Lets VelneTiaViewModel be created with constructor arguments, an application and a page source,
 * which the default factory cannot supply.
 */
package com.jallenex.mobile.module.velneTia.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.lordaren.VelneTiaPageSource

class VelneTiaViewModelFactory(
    private val application: Application,
    private val modelMapper: VelneTiaPageSource,
) : ViewModelProvider.Factory {

    /**
     * Builds only VelneTiaViewModel, giving it the page source passed to this factory.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This passes for VelneTiaViewModel itself and for any supertype of it; for example, a
        // request for ViewModel also gets a VelneTiaViewModel.
        if (modelClass.isAssignableFrom(VelneTiaViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return VelneTiaViewModel(
                application = application,
                modelMapper = modelMapper
            ) as T
        }
        // A request for any other class ends here, with an exception that names the class.
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
