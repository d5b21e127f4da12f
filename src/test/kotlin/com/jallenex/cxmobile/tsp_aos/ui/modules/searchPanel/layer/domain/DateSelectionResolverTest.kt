package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain

import app.fare.model.TripType
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate

/** Picking travel dates on the search calendar, and the inline date error clearing as dates are picked. */
class DateSelectionResolverTest {

    private val mar = { day: Int -> LocalDate.of(2030, 3, day) }
    private val resolver = DateSelectionResolver()

    @Test
    fun returnTripTapsFormARangeAndATapBeforeTheStartOrAfterAFullRangeStartsAgain() {
        assertEquals(mar(5) to null, resolver.resolveDates(TripType.RETURN, mar(5), null, null))
        assertEquals(mar(5) to mar(5), resolver.resolveDates(TripType.RETURN, mar(5), mar(5), null))
        assertEquals(mar(5) to mar(9), resolver.resolveDates(TripType.STOPOVER, mar(9), mar(5), null))
        assertEquals(mar(3) to null, resolver.resolveDates(TripType.RETURN, mar(3), mar(5), null))
        assertEquals(mar(12) to null, resolver.resolveDates(TripType.RETURN, mar(12), mar(5), mar(9)))
        assertEquals(mar(12) to null, resolver.resolveDates(TripType.ONE_WAY, mar(12), mar(5), null))
    }

    @Test
    fun missingDateErrorsClearOnceTheirDateIsPicked() {
        val errors = DateErrorResolver()
        assertEquals(-1, errors.resolveDateError(4, null, mar(9)))
        assertEquals(4, errors.resolveDateError(4, null, null))
        assertEquals(5, errors.resolveDateError(5, null, mar(9)))
        assertEquals(-1, errors.resolveDateError(6, null, mar(9)))
    }
}
