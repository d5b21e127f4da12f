/*
 * Turns a seat-map facility item into cabin row content, picking the content kind from the
 * facility type. Lavatories and galleys become a facility image with a bed offset, exits carry
 * their side and label, and aisles carry a row number and position. Any other facility type
 * becomes a blank item.
 */
package seatmap.style

import app.seatlayout.ElementStyle
import app.seatmap.layout.SeatBedLayoutFactory
import app.seatmap2.SeatItem
import app.seatmap4.SeatMapItemType
import seatmap.state.CabinRowContent

class CabinElementStrategy : SeatStyleStrategy {
    override fun createElement(
        state: SeatItem,
        style: ElementStyle,
        isDisplayAisle: Boolean,
    ): CabinRowContent? {
        // Throws IllegalArgumentException for anything but a Facility, so this strategy must only
        // receive facility items.
        require(state is SeatItem.Facility)
        val facility = state
        return when (facility.facilityType) {
            SeatMapItemType.LAVATORY, SeatMapItemType.GALLEY -> {
                val bedOffsetY = SeatBedLayoutFactory.getBedOffsetY(facility)
                CabinRowContent.Facility(style.imageResId, bedOffsetY)
            }
            SeatMapItemType.EXIT ->
                CabinRowContent.Exit(
                    style.imageResId,
                    facility.isExitLeft,
                    facility.displayFacilityLabel,
                )
            SeatMapItemType.AISLE -> {
                // isDisplayAisle feeds the layout computation and also decides whether the row
                // number is shown.
                val aisleInfo = SeatBedLayoutFactory.createLayout(facility, isDisplayAisle)
                CabinRowContent.Aisle(
                    rowNumber = facility.displayRowNumber.toString(),
                    showRowNumber = isDisplayAisle,
                    yOffset = aisleInfo.offsetY,
                    alignment = aisleInfo.alignment,
                )
            }
            else -> CabinRowContent.BlankItem
        }
    }
}
