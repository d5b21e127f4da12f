/*
 * Builds SeatSelectionViewModel for a ViewModelProvider, wiring a new interactor and reducer that
 * both receive the same application and data source.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.security.ThrowHelper
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data.SeatSelectionDataSource
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.domain.SeatSelectionInteractor
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.domain.SeatSelectionReducer

class SeatSelectionViewModelFactory(
    private val application: Application,
    private val seatMapRepository: SeatSelectionDataSource
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also matches a request for a supertype of SeatSelectionViewModel,
            // such as ViewModel itself.
            modelClass.isAssignableFrom(SeatSelectionViewModel::class.java) -> {
                // Every create call builds fresh interactor and reducer instances, and only the
                // repository object is shared between them.
                SeatSelectionViewModel(
                    application,
                    SeatSelectionInteractor(
                        application,
                        seatMapRepository
                    ),
                    SeatSelectionReducer(
                        application,
                        seatMapRepository
                    )
                ) as T
            }
            else -> {
                // Any other requested class is reported through ThrowHelper.fail with its class
                // name.
                ThrowHelper.fail("Unknown ViewModel class: ${modelClass.name}")
                null as T
            }
        }
    }
}
