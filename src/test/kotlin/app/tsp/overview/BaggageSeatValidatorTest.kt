package app.tsp.overview

import app.ancillary.Baggage2
import app.ancillary.BaggagePreview
import app.ancillary.SeatPreview
import app.ancillary.Seats
import app.ancillary.TspSeatPreviewFlight
import app.pricing.TspUnavailableReason
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The trip overview's bags and seats cards: whether the chosen extras can still be changed or removed. */
class BaggageSeatValidatorTest {

    private fun reason(code: String?) = code?.let { TspUnavailableReason(it, "") }

    private fun bags(vararg previews: Pair<Boolean, String?>) = Baggage2(previews.map { (available, code) ->
        BaggagePreview("B", "HKG", "", "LHR", "", available, false, 0, emptyList(), reason(code))
    }, null, null, false)

    private fun seats(available: Boolean, vararg flightCodes: String?) = Seats(listOf(SeatPreview("B", "HKG", "", "LHR", "", available, false, 0,
        flightCodes.mapIndexed { i, code -> TspSeatPreviewFlight("F$i", "HKG", "", "LHR", "", "CX25$i", false, false, 0, reason(code)) })), null, false)

    @Test
    fun bagsAreRemovableWhenOneBoundOffersThemUnlessTheBookingChannelForbidsIt() {
        assertTrue(BaggageSeatValidator.hasRemovableBaggage(bags(true to null, false to "SOLD_OUT")))
        assertFalse(BaggageSeatValidator.hasRemovableBaggage(bags(true to null, false to "OFFICE_ID_NOT_ALLOWED")))
        assertFalse(BaggageSeatValidator.hasRemovableBaggage(bags(true to "NO_CX_PRIME_BOOKING")))
        assertFalse(BaggageSeatValidator.hasRemovableBaggage(bags(false to null)))
    }

    @Test
    fun seatsAreRemovableWhenOfferedOrWhenAFlightLacksSeatsForEveryTraveller() {
        assertTrue(BaggageSeatValidator.hasRemovableSeats(seats(true)))
        assertTrue(BaggageSeatValidator.hasRemovableSeats(seats(false, null, "INSUFFICIENT_SEATS_FOR_TRAVELER")))
        assertFalse(BaggageSeatValidator.hasRemovableSeats(seats(false, "OFFICE_ID_NOT_ALLOWED")))
        assertEquals(listOf("INSUFFICIENT_SEATS_FOR_TRAVELER"),
            BaggageSeatValidator.getSeatErrors(seats(false, null, "INSUFFICIENT_SEATS_FOR_TRAVELER")).map { it.code })
    }
}
