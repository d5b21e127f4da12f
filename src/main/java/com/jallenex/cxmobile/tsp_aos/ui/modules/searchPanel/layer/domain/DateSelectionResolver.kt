/*
 * Maps a tapped calendar date onto the departure and return slots for the given trip type.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain

import app.fare.model.TripType
import java.time.LocalDate

class DateSelectionResolver {

    fun resolveDates(
        type: TripType,
        selectedDate: LocalDate,
        departingDate: LocalDate?,
        returningDate: LocalDate?
    ): Pair<LocalDate?, LocalDate?> = when (type) {
        TripType.ONE_WAY, TripType.MULTI_CITY -> selectedDate to null
        TripType.RETURN, TripType.STOPOVER -> when {
            // For RETURN or STOPOVER a tap starts a new range unless a departure is set with no
            // return yet. For example, with departure 10 May, a tap on 14 May gives (10 May, 14
            // May) and a tap on 8 May gives (8 May, null).
            departingDate == null || returningDate != null -> selectedDate to null
            selectedDate.isBefore(departingDate) -> selectedDate to null
            else -> departingDate to selectedDate
        }
    }
}
