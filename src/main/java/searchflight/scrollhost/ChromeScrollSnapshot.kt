/*
 * Holds list scroll values and the date bar's raw pixel offset.
 */
package searchflight.scrollhost

internal data class SearchFlightChromeScrollSnapshot(
    val firstVisibleItemIndex: Int,
    val firstVisibleItemScrollOffset: Int,
    val rawDateBarOffsetPx: Float?,
)
