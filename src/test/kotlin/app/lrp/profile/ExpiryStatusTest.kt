package app.lrp.profile

import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate

/** Member profile: a stored travel document's validity warning, 210 days ahead of its expiry. */
class ExpiryStatusTest {

    @Test
    fun documentsWarnFromTodayUntil210DaysOutAndExpireTheDayAfter() {
        val today = LocalDate.now()
        assertEquals(ExpiryStatus.EXPIRED, ExpiryStatus.fromExpiryDate(today.minusDays(1)))
        assertEquals(ExpiryStatus.EXPIRING, ExpiryStatus.fromExpiryDate(today))
        assertEquals(ExpiryStatus.EXPIRING, ExpiryStatus.fromExpiryDate(today.plusDays(210)))
        assertEquals(ExpiryStatus.VALID, ExpiryStatus.fromExpiryDate(today.plusDays(211)))
        assertEquals(ExpiryStatus.INVALID, ExpiryStatus.fromExpiryDate(null))
    }
}
