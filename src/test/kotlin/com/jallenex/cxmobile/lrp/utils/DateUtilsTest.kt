package com.jallenex.cxmobile.lrp.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** Joining the programme: the applicant's age in whole years from the date of birth, counted on Hong Kong's date. */
class DateUtilsTest {

    private val today = LocalDate.now(ZoneId.of("UTC+8"))
    private val slash = DateTimeFormatter.ofPattern("dd/MM/yyyy")

    @Test
    fun ageCountsWholeYearsSoTheEighteenthBirthdayIsTheFirstDayOfEighteen() {
        assertEquals(18L, DateUtils.yearsSince(today.minusYears(18).format(slash), "UTC+8", "dd/MM/yyyy"))
        assertEquals(17L, DateUtils.yearsSince(today.minusYears(18).plusDays(1).format(slash), "UTC+8", "dd/MM/yyyy"))
    }
}
