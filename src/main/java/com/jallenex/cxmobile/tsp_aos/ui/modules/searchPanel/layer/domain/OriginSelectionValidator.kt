/*
 * Checks that an origin can be used once a destination is chosen, and loads that origin's recent
 * searches into the cache when it can.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain

import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.AirportSearchCache

class OriginSelectionValidator(
    private val repository: AirportSearchCache
) {
    fun validateOrigin(originAirportCode: String, destinationAirportCode: String?): Boolean {
        // The destination code only gates the check. The lookup itself uses the origin code, and a
        // null lookup result gives false.
        if (destinationAirportCode != null && destinationAirportCode.isNotEmpty()) {
            val destinationAirportAndCity = repository.getDestinationAirports(originAirportCode)
            if (destinationAirportAndCity != null) {
                repository.loadRecentSearches(originAirportCode)
                return true
            }
        }
        return false
    }
}
