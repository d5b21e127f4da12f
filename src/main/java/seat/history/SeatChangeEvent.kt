/*
 * One passenger's seat change; a null seat means none before or after.
 */
package seat.history

import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data.SeatAction

data class SeatChangeEvent(
    val passengerId: String,
    val action: SeatAction,
    val fromSeat: String?,
    val toSeat: String?
)
