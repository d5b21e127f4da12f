/*
 * Turns trip-summary events from a flow into UI effects. A back event pops the navigation back
 * stack. A loading event toggles pointer blocking through the shared view model, if one was
 * supplied, and sets the retry button's loading flag.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.error.tripSummary

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.LayerEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.MainViewModel
import kotlinx.coroutines.flow.FlowCollector

class ErrorEventCollector(
    private val navController: NavHostController,
    private val sharedViewModel: MainViewModel?,
    private val rmbIsLoading: MutableState<Boolean>,
) : FlowCollector<TripSummaryEvent> {
    override suspend fun emit(value: TripSummaryEvent) {
        handleState(value)
    }

    suspend fun handleState(state: TripSummaryEvent) {
        when (state) {
            TripSummaryEvent.BackToPreviousPage -> navController.popBackStack()
            is TripSummaryEvent.ShowLoading -> {
                // Pointer blocking is skipped when there is no shared view model, but the loading
                // flag is still updated.
                sharedViewModel?.sendIntent(LayerEvent.SetNonePointerEvents(state.isShow))
                rmbIsLoading.value = state.isShow
            }
        }
    }
}
