package seatmap.state

/**
 * The aircraft wings drawn beside the seat map: they span the rows from startWingsX to endWingsX
 * (row indexes), in the background colour, with the label in the label colour (colour resources).
 */
data class WingUiState(
    val startWingsX: Int,
    val endWingsX: Int,
    val label: String,
    val backgroundColorRes: Int,
    val labelColorRes: Int,
)
