/*
 * Lets ViewModelProvider build the drareRia view model by passing the stored Application into its
 * constructor. A request for any other class throws IllegalStateException through error().
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.view

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.layer.ui.DrareRiaViewModel

/**
 * The unchecked cast is sound because the branch runs only when modelClass accepts
 * DrareRiaViewModel.
 */
@Suppress("UNCHECKED_CAST")
class DrareRiaViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            // This is also true when modelClass is a supertype of DrareRiaViewModel, such as
            // ViewModel itself.
            modelClass.isAssignableFrom(DrareRiaViewModel::class.java) -> {
                DrareRiaViewModel(application) as T
            }

            else -> error("Unknown ViewModel class")
        }
}
