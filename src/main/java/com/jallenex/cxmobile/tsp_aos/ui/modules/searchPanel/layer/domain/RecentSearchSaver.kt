/*
 * Stores a completed search in AirportSearchCache once origin, destination and departure date are
 * all present. If any of them is missing, the call does nothing.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain

import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.AirportSearchCache
import app.passenger.SearchModel
import java.time.LocalDate

class RecentSearchSaver(
    private val repository: AirportSearchCache
) {
    fun saveSearch(originAirportCode: String?, destinationAirportCode: String?, departingDate: LocalDate?, returningDate: LocalDate?) {
        if (originAirportCode != null && originAirportCode.isNotEmpty() &&
            destinationAirportCode != null && destinationAirportCode.isNotEmpty() &&
            departingDate != null
        ) {
            // Records the route pair first, then saves a SearchModel holding the dates as ISO
            // yyyy-MM-dd strings from LocalDate.toString, with the return date left null when
            // absent.
            repository.recordRecentSearch(originAirportCode, destinationAirportCode)

            val searchModel = SearchModel(originAirportCode, destinationAirportCode, departingDate.toString(), returningDate?.toString())
            repository.saveRecentSearch(searchModel)
        }
    }
}
