/*
 * Validates a search form into a pair of codes, origin/destination first and date second, each -1
 * when fine. It returns null only when both are -1, so a non-null result may still hold one -1.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain

import app.search.SearchPanelOriginDestination
import app.fare.model.TripType
import java.time.LocalDate

class SearchErrorChecker {

    fun validateSearch(
        searchType: TripType,
        origin: SearchPanelOriginDestination?,
        destination: SearchPanelOriginDestination?,
        departingDate: LocalDate?,
        returningDate: LocalDate?
    ): Pair<Int, Int>? {
        val originDestinationError = checkOriginDestination(origin, destination)
        val dateError = checkDate(searchType, departingDate, returningDate)

        if (originDestinationError == -1 && dateError == -1) {
            return null
        }

        return originDestinationError to dateError
    }

    private fun checkOriginDestination(
        origin: SearchPanelOriginDestination?,
        destination: SearchPanelOriginDestination?
    ): Int {
        return when {
            origin == null && destination == null -> 2
            origin == null -> 0
            destination == null -> 1
            else -> -1
        }
    }

    private fun checkDate(
        searchType: TripType,
        departingDate: LocalDate?,
        returningDate: LocalDate?
    ): Int = when {
        departingDate == null -> {
            // With no departure date, a RETURN search with no return date gives 4. Every other
            // case gives 5, including a RETURN search that has only a return date.
            if (searchType == TripType.RETURN && returningDate == null) 4 else 5
        }
        // Only RETURN requires a return date, so a STOPOVER search with a departure date and no
        // return date passes with -1.
        returningDate == null &&
            (searchType == TripType.RETURN) -> 6
        else -> -1
    }
}
