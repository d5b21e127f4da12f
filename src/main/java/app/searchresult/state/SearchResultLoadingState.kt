/*
 * Holds two skeleton layer actions, for the whole page and for flight cards. Both default to
 * HideAction, and initial returns one shared default instance.
 */
package app.searchresult.state

import androidx.compose.runtime.Immutable
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatLayerAction

@Immutable
data class SearchResultLoadingState(
    val pageSkeleton: SeatLayerAction = SeatLayerAction.HideAction,
    val flightCardSkeleton: SeatLayerAction = SeatLayerAction.HideAction
) {
    companion object {
        private val INIT = SearchResultLoadingState()
        val initial: SearchResultLoadingState
            get() = INIT
    }
}
