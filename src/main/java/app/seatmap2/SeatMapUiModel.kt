/*
 * Top-level seat map model: transport and aircraft identifiers, wing x bounds, cabin sections,
 * no-bed flag and wings label.
 */
package app.seatmap2

data class SeatMapUiModel(
    val transportIdentifier: String,
    val aircraftType: String,
    val startWingsX: Int,
    val endWingsX: Int,
    val cabinSections: List<CabinSectionUiModel>,
    val isNoBedLayout: Boolean,
    val displayWingsLabel: String
)
