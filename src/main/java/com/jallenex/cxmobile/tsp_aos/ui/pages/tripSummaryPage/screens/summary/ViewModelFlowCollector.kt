package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary

import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.LayerEffect
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui.TripSummaryViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts a flow of layer effects to the trip summary view model by forwarding each one as a sheet
 * event.
 */
class ViewModelFlowCollector<T>(
    private val viewModel: TripSummaryViewModel
) : FlowCollector<T> {
    override suspend fun emit(event: T) {
        // Unchecked cast. Any emitted value that is not a LayerEffect throws ClassCastException
        // here.
        collectEvent(event as LayerEffect)
    }

    suspend fun collectEvent(event: LayerEffect) {
        forwardSheetEvent(event, viewModel)
    }
}
