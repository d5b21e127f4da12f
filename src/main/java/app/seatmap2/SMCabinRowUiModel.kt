/*
 * Holds one cabin row: its id, x position, seat items and index.
 */
package app.seatmap2

data class CabinRowUiModel(
    val rowId: String,
    val xCoordinate: Float,
    val cabinElements: List<SeatItem>,
    val index: Int,
)
