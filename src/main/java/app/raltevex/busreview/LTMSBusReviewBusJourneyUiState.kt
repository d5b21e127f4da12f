/*
 * Holds the display text and the add, edit and delete flags for one bus leg, keyed by the
 * JourneyState id; text fields default to empty, so a leg needs only an id and a direction.
 */
package app.raltevex.busreview

import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusDirection

/**
 * Represents the UI state for a bus journey.
 */
data class BusJourneyState(
    override val id: String,
    val bound: BusDirection,
    val origin: String = "",
    val destination: String = "",
    val dateDisplay: String = "",
    val timeDisplay: String = "",
    val arrivalTimeDayDiff: String = "",
    val companyName: String? = null,
    val placeholderText: String? = null,
    val showAddButton: Boolean = false,
    val canEdit: Boolean = false,
    val canDelete: Boolean = false
) : JourneyState {
    /**
     * True when placeholderText is null, empty or only whitespace.
     */
    val isPlaceholderBlank get() = placeholderText.isNullOrBlank()
}
