package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary

import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.LayerEffect
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui.ErrorState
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

/**
 * The only layer effect the trip summary itself shows is the order-creation failure message: it
 * goes to the page's in-content error message. Other effects are the booking host's.
 */
private fun forwardSheetEvent(event: LayerEffect, viewModel: TripSummaryViewModel) {
    if (event is LayerEffect.RequestCreateOrderMessage) {
        viewModel.dispatchIntent(ErrorState(event.message))
    }
}
