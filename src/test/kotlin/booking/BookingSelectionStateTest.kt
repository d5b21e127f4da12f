package booking

import app.ancillary.Baggage2
import app.ancillary.BaggagePreview
import app.ancillary.TspBaggageTraveler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The booking's chosen extras: a bag change lands on that traveller and flight only, and refresh requests are read once. */
class BookingSelectionStateTest {

    private fun preview(bound: String) = BaggagePreview(bound, "HKG", "", "LHR", "", true, false, 0,
        listOf("T1", "T2").map { TspBaggageTraveler(it, 1, emptyList()) }, null)

    private val state = BookingSelectionState(baggageSelection = Baggage2(listOf(preview("OUT"), preview("BACK")), null, null, false))

    private fun counts() = state.baggageSelection!!.baggagePreviews.map { p -> p.travelers.map { it.numberOfSelected } }

    @Test
    fun bagCountChangesOnlyForThatTravellerAndFlight() {
        state.updateBaggageCount("BACK", "T2", 3, BookingSelectionState.ACTION_ADD)
        assertEquals(listOf(listOf(1, 1), listOf(1, 3)), counts())
        state.updateBaggageCount("OUT", "T1", 3, BookingSelectionState.ACTION_DELETE)
        assertEquals(listOf(listOf(0, 1), listOf(1, 3)), counts())
        state.updateBaggageCount("NONE", "T1", 5, BookingSelectionState.ACTION_UPDATE)
        assertEquals(listOf(listOf(0, 1), listOf(1, 3)), counts())
    }

    @Test
    fun refreshRequestsAreConsumedByTheFirstReader() {
        state.setShouldRefreshFromOverview(true)
        assertTrue(state.consumeShouldRefreshFromOverview())
        assertFalse(state.consumeShouldRefreshFromOverview())
    }
}
