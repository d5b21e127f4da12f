/*
 * Pairs a loading flag with the same two skeleton actions as the loading state. Defaults are false
 * and HideAction.
 */
package app.searchresult.state

import androidx.compose.runtime.Immutable
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatLayerAction

@Immutable
data class SearchResultOverlayState(
    val isLoading: Boolean = false,
    val pageSkeleton: SeatLayerAction = SeatLayerAction.HideAction,
    val flightCardSkeleton: SeatLayerAction = SeatLayerAction.HideAction
) {
    companion object {
        private val INIT = SearchResultOverlayState()

        /**
         * Each read returns this one shared instance built from those defaults.
         */
        val initial: SearchResultOverlayState
            get() = INIT
    }
}
