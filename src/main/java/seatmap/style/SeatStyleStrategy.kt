/*
 * Common contract for turning one seat-map item, with its style and aisle setting, into cabin row
 * content.
 */
package seatmap.style

import app.seatlayout.ElementStyle
import app.seatmap2.SeatItem
import seatmap.state.CabinRowContent

interface SeatStyleStrategy {
    fun createElement(
        state: SeatItem,
        style: ElementStyle,
        isDisplayAisle: Boolean,
    ): CabinRowContent?
}
