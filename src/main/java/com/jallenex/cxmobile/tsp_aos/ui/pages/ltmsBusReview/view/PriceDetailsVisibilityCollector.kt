/*
 * Turns each non-null value of the watched toast flag into a ShowSelectedToast intent that carries
 * the value as isOutbound.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusReview.view

import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusReview.layer.ui.BusReviewEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusReview.layer.ui.BusReviewViewModel
import kotlinx.coroutines.flow.FlowCollector

class PriceDetailsVisibilityCollector(
    private val viewModel: BusReviewViewModel,
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        // A null value means no toast is pending, so nothing is dispatched.
        if (value != null) {
            viewModel.dispatchIntent(
                BusReviewEvent.ShowSelectedToast(
                    isOutbound = value
                )
            )
        }
    }

}
