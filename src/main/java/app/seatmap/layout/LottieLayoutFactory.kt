package app.seatmap.layout

import androidx.compose.ui.unit.dp
import app.cabin.CabinType
import app.layoutinfo.LottieLayoutInfo
import app.seatmap2.SeatItem
import app.seatmap4.SeatDirectionType
import app.seatmap4.SeatType

/**
 * LottieLayoutFactory
 *
 * Factory for creating LottieLayoutInfo based on seat type and cabin class.
 * Routes to appropriate layout creation based on cabin type and bed configuration.
 *
 * Layout routing logic:
 * - Business/First class with bed → Business-specific layout (special offsetted)
 * - Standard layout for all other types (Economy, Premium Economy, etc.)
 */
object LottieLayoutFactory {

    /**
     * Create LottieLayoutInfo for a Seat2 item.
     * Routes to Business or standard layout based on cabin type and bed configuration.
     */
    fun create(state: SeatItem.Seat): LottieLayoutInfo {
        // This rule must stay in step with SeatTextLayoutFactory.create so the animation and the
        // label take the same branch for a seat.
        return if (!state.isNoBedLayout &&
            (state.cabinType == CabinType.BUSINESS || state.cabinType == CabinType.FIRST)
        ) {
            createPremiumLayout(state)
        } else {
            createStandardLayout(state)
        }
    }

    /**
     * Create Business/First layout from the offsets of the seat direction.
     */
    private fun createPremiumLayout(state: SeatItem.Seat): LottieLayoutInfo {
        // The else branch cannot be reached from create, which routes only Business and First
        // here; it keeps the when exhaustive.
        val (offsetX, offsetY, rotationDegrees) = when (state.cabinType) {
            CabinType.BUSINESS -> SeatDirectionType.businessLottieTransform(state.seatDirectionType)
            CabinType.FIRST -> SeatDirectionType.firstLottieTransform(state.seatDirectionType)
            else ->  Triple(0.dp, 0.dp, 0f)
        }

        return LottieLayoutInfo(
            offsetX = offsetX,
            offsetY = offsetY,
            rotationDegrees = rotationDegrees
        )
    }

    /**
     * Create standard layout for Economy, Premium Economy, and other cabin types.
     * Infant seats without bed layout and EXL seats use dedicated offsets.
     */
    private fun createStandardLayout(state: SeatItem.Seat): LottieLayoutInfo {
        // Infant seats without a bed layout are checked first, so an infant seat never falls into
        // the EXL branch.
        val offsetY = when {
            state.isNoBedLayout &&
                (state.seatLegendType == SeatType.INFANT ||
                    state.seatLegendType == SeatType.INFANT_PREFERRED) -> {
                // This applies to any cabin, not only Business, despite the constant's name.
                businessNoBedOffsetY
            }

            state.seatLegendType == SeatType.EXL ||
                state.seatLegendType == SeatType.EXL_SPECIAL -> {
                if (state.isLargeLayout) {
                    exlLargeOffsetY
                } else {
                    exlNormalOffsetY
                }
            }

            else -> (-2).dp
        }

        return LottieLayoutInfo(
            offsetX = 0.dp,
            offsetY = offsetY,
            rotationDegrees = 0f
        )
    }
}
