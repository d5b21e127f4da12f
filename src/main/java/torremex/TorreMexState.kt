/*
 * Holds the trip type and ordered segments behind the flight-details view. TorreMexContent reads
 * isMultiCity and contentStates from it, and falls back to init when there are no segments.
 */
package torremex

import app.fare.model.TripType
import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.FlightDetailsContentState

data class TorreMexState(
    val tripType: TripType,
    val segments: List<TorreMexTabState>,
) {
    val contentStates: List<FlightDetailsContentState>
        get() = segments.map { it.contentState }

    /**
     * Stopover trips are handled like multi-city ones, so they also get numbered, scrollable tabs.
     */
    val isMultiCity: Boolean
        get() = tripType == TripType.MULTI_CITY || tripType == TripType.STOPOVER

    /** Two or more segments are shown as tabs (see TorreMexContent), which take the sheet's full height. */
    val isFullHeight: Boolean
        get() = segments.size > 1

    companion object {
        val init = TorreMexState(
            tripType = TripType.RETURN,
            segments = listOf(
                TorreMexTabState(
                    tabType = TorreMexTab.departing,
                    contentState = FlightDetailsContentState.INIT,
                ),
            ),
        )
    }
}
