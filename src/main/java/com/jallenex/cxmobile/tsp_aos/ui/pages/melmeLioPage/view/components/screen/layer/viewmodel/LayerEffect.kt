/*
 * Declares the effects the layer viewmodel sends back to its screen: events with no payload are
 * data objects, and the rest are data classes carrying comparison state, cabin state, an error or
 * a route.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.melmeLioPage.view.components.screen.layer.viewmodel

import app.fare.model.BookingScreen
import app.fares.FareComparisonState
import valtetix.ValteTixItineraryContentState

sealed interface LayerEffect {
    data object OnToolTipsEvent : LayerEffect
    data object BackToSearchResultDeparture : LayerEffect
    data object OnItineraryCallSuccessfully : LayerEffect
    data object OnFlightSearchCallSuccessfully : LayerEffect
    data class OnSelectedComparisonEvent(val state: FareComparisonState) : LayerEffect
    data class OnSelectedMixCabinEvent(val state: ValteTixItineraryContentState) : LayerEffect
    data object ShowLoadingDialog : LayerEffect
    data object DismissLoadingDialog : LayerEffect
    data class OnFareSelectFailed(val errorMessage: String, val isUpsellError: Boolean) : LayerEffect
    /**
     * route is nullable, so the receiver must handle a back event that has no target screen.
     */
    data class OnUserBackEvent(val route: BookingScreen?) : LayerEffect
    data class OnUpsellToEssentialEvent(val state: FareComparisonState) : LayerEffect
}
