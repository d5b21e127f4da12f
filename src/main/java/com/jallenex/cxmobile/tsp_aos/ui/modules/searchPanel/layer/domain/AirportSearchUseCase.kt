/*
 * Searches airports through the cache and pairs the results with a numeric state code: 1 when
 * matches exist, 2 when none match, 0 when the lookup throws.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain

import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.AirportSearchCache
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.odSelection.Airport

/**
 * Handles airport search business logic
 */
class AirportSearchUseCase(private val repository: AirportSearchCache) {
    
    fun searchAirports(isOrigin: Boolean, query: String, originAirportCode: String?): Pair<Int, List<Airport>> {
        // Any exception from the cache is caught here, so callers get state 0 and an empty list
        // instead.
        return try {
            val result = repository.searchAirports(isOrigin, query, originAirportCode)
            val emptyState = if (result.isEmpty()) {
                2
            } else {
                1
            }
            emptyState to result
        } catch (e: Exception) {
            0 to emptyList()
        }
    }
}
