/*
 * Carries one frame's measured heights, scroll distance and date bar offset, in pixels, into the
 * header chrome computation.
 */
package searchflight.scrollhost

import app.fare.model.TravelDirection

internal data class SearchFlightHeaderChromeLayoutSnapshot(
    val boundType: TravelDirection,
    val firstVisibleItemIndex: Int,
    val scrollOffsetPx: Float,
    val expandedHeaderHeightPx: Float,
    val stickyHeaderHeightPx: Float,
    val navBarHeightPx: Float,
    val stickyDateBarOffsetPx: Float,
)
