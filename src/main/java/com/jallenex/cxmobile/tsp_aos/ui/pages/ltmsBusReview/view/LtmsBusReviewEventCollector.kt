/*
 * Forwards each navigation event emitted by the review view model to dispatchBusReviewEvent,
 * together with the navigation controller and the optional activity-scoped MainViewModel it was
 * built with.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusReview.view

import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.MainViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusReview.layer.ui.BusReviewNavigation
import kotlinx.coroutines.flow.FlowCollector
import ui.navigation.GatedNavController

/**
 * 将 ViewModel 发出的导航事件交给 [dispatchBusReviewEvent] 处理。
 */
class LtmsBusReviewEventCollector(
    private val nav: GatedNavController,
    private val sharedViewModel: MainViewModel?,
) : FlowCollector<BusReviewNavigation> {

    /**
     * Suspends only as long as dispatchBusReviewEvent takes; the dispatch itself is not a
     * suspending call.
     */
    override suspend fun emit(value: BusReviewNavigation) {
        dispatchBusReviewEvent(
            event = value,
            navController = nav,
            sharedViewModel = sharedViewModel,
        )
    }
}
