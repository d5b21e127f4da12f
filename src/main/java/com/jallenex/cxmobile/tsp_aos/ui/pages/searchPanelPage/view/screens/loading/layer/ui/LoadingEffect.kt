/*
 * Closed set of one-off outcomes from the loading screen: a search failure with its error model, a
 * jump to a booking screen, or the end of loading.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.ui

import app.fare.model.BookingScreen
import app.flight.segment.DialogType
import app.flight.segment.SearchErrorState
import com.jallenex.cxmobile.tsp_aos.models.SearchFlightErrorModel

sealed interface LoadingEffect {
    data class SearchFlightFailure(
        val errorModel: SearchFlightErrorModel,
        val businessErrorCode: String = ""
    ) : LoadingEffect

    data class JumpToDestination(val router: BookingScreen, val argument: SearchErrorState?) : LoadingEffect

    /**
     * dialogType defaults to DialogType.NONE when only startCountdown is given.
     */
    data class FinishLoading(
        val startCountdown: Boolean,
        val dialogType: DialogType = DialogType.NONE
    ) : LoadingEffect
}
