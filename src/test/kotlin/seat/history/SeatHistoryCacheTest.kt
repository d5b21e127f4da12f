package seat.history

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The seats each passenger holds while choosing: moves, removals, and seats another passenger already took. */
class SeatHistoryCacheTest {

    @Test
    fun movesAndRemovalsFollowEachPassengerAndALoggedChangeKeepsItsKind() {
        val cache = SeatHistoryCache().withSelections(mapOf("PAX1" to "12A", "PAX2" to "12B"))
            .recordChange("PAX1", "12A", "14C")
            .recordChange("PAX2", "12B", null)
        assertEquals(mapOf("PAX1" to "14C"), cache.currentSelections)
        assertEquals(listOf("ADD", "ADD", "UPDATE", "REMOVE"), cache.changeLog.map { it.action.name })
        assertTrue(cache.isComplete(1))
        assertSame(cache, cache.recordChange("PAX1", "14C", "14C"))
    }

    @Test
    fun seatCountsAsTakenOnlyWhenAnotherPassengerHoldsIt() {
        val cache = SeatHistoryCache(currentSelections = mapOf("PAX1" to "12A"))
        assertTrue(cache.isSeatTakenByOther("12A", "PAX2"))
        assertFalse(cache.isSeatTakenByOther("12A", "PAX1"))
        assertFalse(cache.isSeatTakenByOther("12B", "PAX2"))
    }
}
