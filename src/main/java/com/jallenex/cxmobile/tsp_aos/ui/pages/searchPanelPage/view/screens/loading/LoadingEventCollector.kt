/*
 * Turns each LoadingEffect from the loading view model into navigation or an activity result.
 * Finish and failure effects are wrapped in Runnables and handed to finishScreen, so the caller
 * decides when they run. The screen supplies a poster that waits out a minimum display time.
 * JumpToDestination navigates at once instead. Both navigation paths clear the nav stack before
 * moving to their target.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils.SessionTimeoutManager
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.ui.LoadingEffect
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.ui.LoadingEffect.FinishLoading
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.ui.LoadingEffect.JumpToDestination
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.ui.LoadingEffect.SearchFlightFailure
import kotlinx.coroutines.flow.FlowCollector
import ui.navigation.GatedNavController
import app.fare.model.BookingScreen
import app.fare.model.fillPath
import app.flight.segment.createSegmentRoute

class LoadingEventCollector(
    private val activity: ComponentActivity?,
    private val finishScreen: (Runnable) -> Unit,
    private val nav: GatedNavController,
    private val stackManager: LoadingNavigator
) : FlowCollector<LoadingEffect> {
    override suspend fun emit(event: LoadingEffect) {
        when (event) {
            is FinishLoading -> {
                finishScreen(Runnable {
                    navigateToSearchResult(event, nav)
                })
            }

            is SearchFlightFailure -> {
                // The error model and business code go back to the calling activity as extras
                // under RESULT_FIRST_USER, and then the activity finishes. With a null activity,
                // neither happens.
                activity?.setResult(
                    Activity.RESULT_FIRST_USER,
                    Intent()
                        .putExtra("SEARCH_FLIGHT_ERROR", event.errorModel)
                        .putExtra(
                            "SEARCH_FLIGHT_BUSINESS_ERROR_CODE",
                            event.businessErrorCode
                        )
                )
                finishScreen(Runnable { finishActivity(activity) })
            }

            is JumpToDestination -> {
                // Unlike the other two cases, this runs straight away and does not wait for the
                // minimum display time.
                nav.clearStack()
                stackManager.navigateToStep(
                    route = event.router,
                    argument = event.argument
                )
            }
        }
    }

    private fun navigateToSearchResult(
        event: FinishLoading,
        nav: GatedNavController
    ) {
        // The booking session timeout is updated only when the effect asks for it, and this
        // happens before the stack is cleared.
        if (event.startCountdown) {
            SessionTimeoutManager.updateTimeoutState(SessionTimeoutManager.SessionType.BOOKING_SESSION, -1)
        }
        nav.clearStack()
        // The target is the search result route built for segment index 0 with the effect's dialog
        // type.
        val routeData = createSegmentRoute(0, dialogType = event.dialogType)
        val target = BookingScreen.SearchResult.fillPath(routeData)
        nav.navigate(target)
    }

    private fun finishActivity(activity: ComponentActivity?) {
        activity?.finish()
    }
}
