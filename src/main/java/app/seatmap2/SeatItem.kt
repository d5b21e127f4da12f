/*
 * Models every cell of a seat map as a sealed type with two data-class variants, a seat and a
 * facility, so a when over SeatItem can be exhaustive. Both variants repeat the same index, row,
 * size, position and layout-flag fields, and each adds its own display data.
 */
package app.seatmap2

import androidx.compose.ui.unit.Dp
import app.cabin.CabinType
import app.seatmap4.Availability
import app.seatmap4.SeatDirectionType
import app.seatmap4.SeatFeature
import app.seatmap4.SeatMapItemType
import app.seatmap4.SeatType

/**
 * Members declared here let layout code size and place any cell without checking its variant.
 */
sealed interface SeatItem {
    val elementWidthDp: Dp
    val elementHeightDp: Dp
    val cabinType: CabinType
    val isSpacerAfter: Boolean
    val isNoBedLayout: Boolean
    /**
     * Both variants default span to 1; nothing here checks its range.
     */
    val span: Int

    /**
     * Holds status, legend type, features and selection; isFiltered defaults to true, and missing
     * price info is null rather than an empty list.
     */
    data class Seat(
        val id: String,
        val index: Int,
        val displayRowNumber: Int,
        override val span: Int = 1,
        val totalColumn: Int,
        override val elementHeightDp: Dp,
        override val elementWidthDp: Dp,
        val xCoordinate: Float,
        val isLargeLayout: Boolean,
        override val cabinType: CabinType,
        override val isSpacerAfter: Boolean = true,
        override val isNoBedLayout: Boolean,
        val isCosmeticLayout: Boolean = false,
        val seatNumber: String,
        val columnDisplayLabel: String,
        val status: Availability,
        val seatLegendType: SeatType,
        val labels: List<SeatFeature>,
        val displayColumnLetter: Boolean,
        val displayPaxOrderLetter: String,
        val seatDirectionType: SeatDirectionType? = null,
        val isSelected: Boolean = false,
        val isFiltered: Boolean = true,
        val isLoading: Boolean = false,
        val seatTravelerPriceInfos: List<SeatTravelerPriceInfo>? = null
    ): SeatItem

    /**
     * A non-seat cell; isExitLeft and isNoSeatInRow default to true.
     */
    data class Facility(
        val id: String,
        val index: Int,
        val displayRowNumber: Int,
        override val span: Int = 1,
        val totalColumn: Int,
        override val elementHeightDp: Dp,
        override val elementWidthDp: Dp,
        val xCoordinate: Float,
        val isLargeLayout: Boolean,
        override val cabinType: CabinType,
        override val isSpacerAfter: Boolean = true,
        override val isNoBedLayout: Boolean,
        val isCosmeticLayout: Boolean = false,
        val facilityType: SeatMapItemType,
        val isExitLeft: Boolean = true,
        val isNoSeatInRow: Boolean = true,
        val displayFacilityLabel: String = "",
    ): SeatItem
}
