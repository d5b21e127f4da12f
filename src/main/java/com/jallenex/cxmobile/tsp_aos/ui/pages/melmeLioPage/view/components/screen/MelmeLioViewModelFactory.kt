package com.jallenex.cxmobile.tsp_aos.ui.pages.melmeLioPage.view.components.screen

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.fare.model.TravelDirection
import app.flight.segment.SegmentErrorRoute
import app.security.ThrowHelper
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.MainViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.melmeLioPage.view.components.screen.layer.viewmodel.MelmeLioViewModel
import kotlin.reflect.KClass

/**
 * Supplies the constructor arguments MelmeLioViewModel needs, since the default factory can only
 * build no-argument view models.
 */
class MelmeLioViewModelFactory(
    private val application: Application,
    private val viewModel: MainViewModel?,
    private val boundType: TravelDirection,
    private val segmentIndex: Int,
    private val totalSegments: Int,
    private val argument: SegmentErrorRoute?,
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of MelmeLioViewModel, so the unchecked cast
        // to T holds for any such request.
        return if (modelClass.isAssignableFrom(MelmeLioViewModel::class.java)) {
            MelmeLioViewModel(application, boundType, segmentIndex, totalSegments, viewModel, argument) as T
        } else {
            // Any other class is rejected here, so this factory serves only MelmeLioViewModel.
            ThrowHelper.fail("Unknown ViewModel class")
            null as T
        }
    }

}
