package app.seatmap.layout

import androidx.compose.ui.unit.dp
import app.cabin.CabinType
import app.layoutinfo.TextLayoutInfo
import app.seatmap2.SeatItem
import app.seatmap4.SeatDirectionType
import app.seatmap4.SeatType

/**
 * SeatTextLayoutFactory
 *
 * Factory for creating TextLayoutInfo based on cabin type and bed configuration.
 * Routes to Business-specific layout for Business/First classes
 * with bed, or standard layout for other classes.
 */
object SeatTextLayoutFactory {

    /**
     * Create TextLayoutInfo for a Seat2 item.
     * Routes based on cabin type and bed configuration.
     */
    fun create(state: SeatItem.Seat): TextLayoutInfo {
        // Same routing rule as LottieLayoutFactory.create; changing one without the other
        // separates the label from its animation.
        return if (!state.isNoBedLayout &&
            (state.cabinType == CabinType.BUSINESS || state.cabinType == CabinType.FIRST)
        ) {
            createPremiumLayout(state)
        } else {
            createStandardLayout(state)
        }
    }

    /**
     * Create Business/First layout with text offsets based on seat direction.
     * The content is rotated.
     */
    private fun createPremiumLayout(state: SeatItem.Seat): TextLayoutInfo {
        // The else branch is unreachable from create and only keeps the when exhaustive.
        val (offsetX, offsetY, rotationDegrees) = when (state.cabinType) {
            CabinType.BUSINESS -> SeatDirectionType.businessSeatTransform(state.seatDirectionType)
            CabinType.FIRST -> SeatDirectionType.firstSeatTransform(state.seatDirectionType)
            else -> Triple(0.dp, 0.dp, 0f)
        }

        // Only premium layouts rotate content; the standard layout passes false with 0 degrees.
        return TextLayoutInfo(
            offsetX = offsetX,
            offsetY = offsetY,
            rotationDegrees = rotationDegrees,
            shouldRotateContent = true
        )
    }

    /**
     * Create standard text layout for Economy, Premium Economy, and other cabin types with EXL logic.
     *
     * Offset calculation priority:
     * 1. Infant no bed: Use seatTextBusinessNoBedOffsetY (8.dp) for infant seats without bed layout
     * 2. EXL large/normal: Use seatTextExlLargeOffsetY (6.dp) or seatTextExlNormalOffsetY (4.dp) for EXL seat types
     * 3. Default: 0.dp for all other configurations
     */
    private fun createStandardLayout(state: SeatItem.Seat): TextLayoutInfo {
        // The infant case comes before EXL, so an infant seat without a bed layout always takes
        // 8.dp.
        val offsetY = when {
            state.isNoBedLayout &&
                (state.seatLegendType == SeatType.INFANT ||
                state.seatLegendType == SeatType.INFANT_PREFERRED) -> seatTextBusinessNoBedOffsetY
            state.seatLegendType == SeatType.EXL ||
                state.seatLegendType == SeatType.EXL_SPECIAL -> {
                // Large EXL seats shift 2.dp further down than normal ones: 6.dp against 4.dp.
                if (state.isLargeLayout) seatTextExlLargeOffsetY else seatTextExlNormalOffsetY
            }
            else -> 0.dp
        }

        return TextLayoutInfo(
            offsetX = 0.dp,
            offsetY = offsetY,
            rotationDegrees = 0f,
            shouldRotateContent = false
        )
    }
}
