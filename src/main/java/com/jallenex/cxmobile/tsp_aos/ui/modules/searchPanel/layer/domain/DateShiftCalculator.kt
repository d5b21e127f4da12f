/*
 * Recomputes trip dates when the search origin moves between airports whose local "today" may
 * differ. resolveTripDates works out today at the previous and the new origin and returns the
 * earliest bookable date. It also shifts the departure and return dates by the gap between those
 * days, using the companion helpers for the day counts.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain

import com.jallenex.cxmobile.tsp_aos.utils.AirportTimeZones
import modifiers.daysBetween
import java.time.LocalDate

class DateShiftCalculator {

    fun resolveTripDates(
        departingDate: LocalDate?,
        returningDate: LocalDate?,
        lastAirportCode: String?,
        previousAirportCode: String,
    ): Triple<LocalDate?, LocalDate?, LocalDate?> {

        val todayAtPrevious = AirportTimeZones
            .currentTimeAt(previousAirportCode)
            .toLocalDate()

        val todayAtCurrent = lastAirportCode
            ?.let { AirportTimeZones.currentTimeAt(it).toLocalDate() }
            ?: LocalDate.now()

        // With a new origin, the minimum is today there; otherwise it is today at the previous
        // origin.
        val minimumBookableDate = lastAirportCode?.let { todayAtCurrent } ?: todayAtPrevious

        if (departingDate == null) {
            // Without a departure date, only the minimum is set and the return date passes through
            // unshifted.
            return Triple(minimumBookableDate, null, returningDate)
        }

        if (lastAirportCode == null) {
            // A date earlier than today at the previous origin moves forward by daysBetween from
            // that date to today; later dates are unchanged.
            val shiftedDepart = departingDate.plusDays(daysAfter(todayAtPrevious, departingDate))
            val shiftedReturn = returningDate?.plusDays(daysAfter(todayAtPrevious, returningDate))
            return Triple(minimumBookableDate, shiftedDepart, shiftedReturn)
        }

        fun shiftDate(date: LocalDate?): LocalDate? = shiftDate(
            date = date,
            reference = todayAtCurrent,
            previousOrigin = todayAtPrevious,
            selectDaysBetween = ::daysBefore,
            selectDaysAfter = ::daysAfter,
        )

        return Triple(minimumBookableDate, shiftDate(departingDate), shiftDate(returningDate))
    }

    // Moves the date by the day difference between the two origins' local "today".
    private fun shiftDate(
        date: LocalDate?,
        reference: LocalDate,
        previousOrigin: LocalDate,
        selectDaysBetween: (LocalDate, LocalDate?) -> Long,
        selectDaysAfter: (LocalDate, LocalDate?) -> Long,
    ): LocalDate? {
        if (date == null) return null
        return when {
            // The new origin's today is passed first. An earlier day there moves the date back by
            // daysBefore, and a later day moves it forward by daysAfter.
            reference.isBefore(previousOrigin) -> date.minusDays(selectDaysBetween(reference, previousOrigin))
            reference.isAfter(previousOrigin) -> date.plusDays(selectDaysAfter(reference, previousOrigin))
            else -> date
        }
    }

    companion object {
        fun daysBefore(date: LocalDate, other: LocalDate?): Long =
            if (other != null && date.isBefore(other)) daysBetween(date, other).toLong() else 0L
        fun daysAfter(date: LocalDate, other: LocalDate?): Long =
            if (other != null && date.isAfter(other)) daysBetween(other, date).toLong() else 0L
    }
}
