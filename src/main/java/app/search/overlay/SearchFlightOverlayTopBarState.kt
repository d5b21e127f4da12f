/*
 * Maps the search result content state plus section, segment and scroll inputs into the overlay
 * top bar's UI state.
 */
package app.search.overlay

import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatLayerAction
import app.fare.model.TravelDirection
import app.fare.model.TripType
import app.flight.segment.FlightLabelProvider
import app.searchresult.state.SearchResultContentState

fun SearchResultContentState.toOverlayTopBarState(
    boundType: TravelDirection,
    tripType: TripType,
    segmentIndex: Int,
    totalSegments: Int,
    overlayTopBarAlpha: Float,
    isSticky: Boolean
): SearchFlightOverlayTopBarUiState {
    val isDepartingSection = boundType == TravelDirection.DEPARTING
    // Outside the departing section the back button always shows; in it, only once the bar has any
    // alpha or is sticky. Example: departing, alpha 0, not sticky gives no button.
    val showStickyBackButton = !isDepartingSection || overlayTopBarAlpha > 0.0f || isSticky
    // Back is disabled while the page or flight card skeleton shows, even when the button is
    // visible.
    val backEnabled = showStickyBackButton &&
        !(loading.pageSkeleton == SeatLayerAction.ShowAction || loading.flightCardSkeleton == SeatLayerAction.ShowAction)

    return SearchFlightOverlayTopBarUiState(
        titleText = FlightLabelProvider.getResultTitle(tripType, segmentIndex, totalSegments),
        alpha = overlayTopBarAlpha,
        showBackButton = showStickyBackButton,
        backEnabled = backEnabled
    )
}
