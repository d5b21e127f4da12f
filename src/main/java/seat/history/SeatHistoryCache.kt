/*
 * Holds passenger seat choices immutably: every change yields a new cache with the event appended
 * and the passenger-to-seat map updated. recordChange is the only path that changes state;
 * withSelections replays a map through it.
 */
package seat.history

import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data.SeatAction

data class SeatHistoryCache(
    val changeLog: List<SeatChangeEvent> = emptyList(),
    val currentSelections: Map<String, String> = emptyMap()
) {

    /**
     * Compares only counts, not which passengers hold seats.
     */
    fun isComplete(expectedPassengerCount: Int): Boolean {
        return currentSelections.size == expectedPassengerCount
    }

    fun getSelectedSeat(passengerId: String): String? {
        return currentSelections[passengerId]
    }

    /**
     * Starts from an empty cache, so this cache's log and selections are discarded; each entry
     * becomes an ADD event.
     */
    fun withSelections(seatSelections: Map<String, String>): SeatHistoryCache {
        var newCache = SeatHistoryCache()

        seatSelections.forEach { (passengerId, seatNumber) ->
            newCache = newCache.recordChange(passengerId, null, seatNumber)
        }

        return newCache
    }

    fun isSeatTakenByOther(seatNumber: String, currentPassengerId: String): Boolean {
        return currentSelections.any { (passengerId, selectedSeat) ->
            selectedSeat == seatNumber && passengerId != currentPassengerId
        }
    }

    fun recordChange(
        passengerId: String,
        fromSeat: String?,
        toSeat: String?
    ): SeatHistoryCache {
        // Identical seats, including both null, log nothing and return the same instance.
        if (fromSeat == toSeat) return this

        // Blank seats count as none: null to 12A is ADD, 12A to blank is REMOVE, 12A to 14C is
        // UPDATE.
        val action = when {
            fromSeat.isNullOrBlank() -> SeatAction.ADD
            toSeat.isNullOrBlank() -> SeatAction.REMOVE
            else -> SeatAction.UPDATE
        }

        val newEvent = SeatChangeEvent(
            passengerId = passengerId,
            action = action,
            fromSeat = fromSeat,
            toSeat = toSeat
        )

        val newChangeLog = changeLog + newEvent

        val newSelections = currentSelections.toMutableMap().apply {
            when (action) {
                SeatAction.ADD, SeatAction.UPDATE -> toSeat?.let { put(passengerId, it) }
                SeatAction.REMOVE -> remove(passengerId)
                SeatAction.NONE -> Unit
            }
        }

        return copy(
            changeLog = newChangeLog,
            currentSelections = newSelections
        )
    }

    companion object {
        private val INIT = SeatHistoryCache()
    }
}
