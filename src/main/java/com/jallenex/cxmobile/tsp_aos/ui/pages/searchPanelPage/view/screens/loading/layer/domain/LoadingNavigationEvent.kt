package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.domain

import app.fare.model.BookingScreen
import app.flight.segment.SearchErrorState
import core.error.APIServiceFailedModel

/**
 * Navigation events produced by the loading flow.
 */
sealed class LoadingNavigationEvent {
    /** Navigate to a destination route with an optional argument. */
    data class JumpToDestination(
        val route: BookingScreen?,
        val argument: SearchErrorState?
    ) : LoadingNavigationEvent()

    /** Go back to the search panel and show an error dialog. */
    data class BackToPanelWithErrorDialog(
        val errorModel: APIServiceFailedModel
    ) : LoadingNavigationEvent()
}
