/*
 * Pairs one segment's tab label source with the flight details that tab shows.
 */
package torremex

import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.FlightDetailsContentState

data class TorreMexTabState(
    val tabType: TorreMexTab,
    val contentState: FlightDetailsContentState,
)
