/*
 * Computes vertical offsets and alignment for facility bed layouts from a facility's cabin type
 * and its bed and row flags, taking the values from the aisle bed offset constants. createLayout
 * returns an offset with an alignment, and getBedOffsetY returns a separate bed offset.
 */
package app.seatmap.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.cabin.CabinType
import app.layoutinfo.AisleLayoutInfo
import app.seatmap2.SeatItem

object SeatBedLayoutFactory {

    fun createLayout(
        state: SeatItem.Facility,
        isDisplayAisle: Boolean
    ): AisleLayoutInfo {
        val isBusinessOrFirst =
            state.cabinType == CabinType.BUSINESS ||
                state.cabinType == CabinType.FIRST

        // The first match wins: a Business or First facility with a bed gets -16.dp even when
        // isLargeLayout is set; otherwise a large layout gets -6.dp and anything else gets -4.dp.
        val offsetY = when {
            isBusinessOrFirst && !state.isNoBedLayout -> aisleBedLayoutOffsetY
            state.isLargeLayout -> aisleBedLayoutLargeOffsetY
            else -> aisleBedLayoutSmallOffsetY
        }

        val alignment = when {
            isBusinessOrFirst -> Alignment.Center
            else -> Alignment.BottomCenter
        }

        return AisleLayoutInfo(
            offsetY = offsetY,
            alignment = alignment
        )
    }

    fun getBedOffsetY(state: SeatItem.Facility): Dp {
        val isBusinessOrFirst =
            state.cabinType == CabinType.BUSINESS ||
                state.cabinType == CabinType.FIRST

        // All three conditions must hold to get -14.dp; any other case, such as an Economy
        // facility, gives 0.dp.
        return if (isBusinessOrFirst && !state.isNoSeatInRow && !state.isNoBedLayout) {
            facilityBedLayoutOffsetY
        } else {
            0.dp
        }
    }
}
