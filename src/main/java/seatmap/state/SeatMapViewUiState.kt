package seatmap.state

/**
 * Aggregated view-state for the seat map screen.
 */
data class SeatMapViewUiState(
    val sectionsState: List<SeatMapSectionUiState>,
    val wingState: WingUiState,
    /**
     * True when the no-bed layout flag is set and a section contains
     * business or premium economy seats.
     */
    val isPeyOrBizNoBedLayout: Boolean
)
