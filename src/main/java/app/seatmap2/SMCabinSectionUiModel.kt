/*
 * Describes one cabin section: its row and index bounds, cabin type, layout, column headers, rows
 * and a no-bed layout flag.
 */
package app.seatmap2

import app.cabin.CabinType

data class CabinSectionUiModel(
    val sectionId: String,
    val startRow: Int,
    val endRow: Int,
    val cabinType: CabinType,
    val layout: List<Int>,
    val columnHeaders: List<List<String>>,
    val rows: List<CabinRowUiModel>,
    val isNoBedLayout: Boolean,
    val startIndex: Int,
    val endIndex: Int,
)
