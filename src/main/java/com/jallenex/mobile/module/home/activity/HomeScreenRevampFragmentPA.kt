/*
 * A flow collector that treats each emitted Unit as a signal to reload banners and routing data
 * from the home view model.
 */
package com.jallenex.mobile.module.home.activity

import androidx.compose.runtime.MutableState
import app.messages.PromotionBannerModel
import kotlinx.coroutines.flow.FlowCollector
import routing.CommonRoutingDataModel

class HomeScreenRevampFragmentPA(
    private val fragment: HomeScreenRevampFragment,
    private val carouselData: MutableState<Pair<List<PromotionBannerModel>, List<CommonRoutingDataModel>>>
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        updateCarouselData(value)
    }

    private fun updateCarouselData(unit: Unit) {
        // The whole pair is replaced in one assignment, so Compose readers of carouselData see the
        // banners and routing list change together.
        carouselData.value = fragment.homeViewModel.getPromotionBanners()
    }
}
