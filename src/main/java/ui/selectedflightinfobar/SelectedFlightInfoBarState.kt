/*
 * Holds the values shown in the selected-flight bar, where an instance with no route means nothing
 * is selected. Optional fields default to null, false, an empty hash or plane transport, and
 * specialFlow carries the multi-flight variant.
 */
package ui.selectedflightinfobar

import app.fare.model.TransportType

data class SelectedFlightInfoBarState(
    val originCode: String,
    val destinationCode: String,
    val date: String,
    val flightDate: String,
    val flightDepartureTime: String,
    val flightArrivalTime: String,
    val hashValue: String = "",
    val flightArrivalDayDiff: String? = null,
    val flightNumber: String? = null,
    val specialFlow: SelectedFlightInfoBarSpecialFlowState? = null,
    val isCancelled: Boolean = false,
    val operator: String? = null,
    val transportationType: TransportType = TransportType.PLANE
) {
    /** A bar without a route (the INIT placeholder) stands for no selected flight. */
    fun isHidden(): Boolean = originCode.isEmpty() && destinationCode.isEmpty()

    companion object {
        // All six required strings are empty, so INIT.isHidden() returns true.
        val INIT =
            SelectedFlightInfoBarState("", "", "", "", "", "", hashValue = "", specialFlow = null)
    }
}
