/*
 * Fetches destination airports for an origin and, only on success, loads recent searches for that
 * origin before returning the unchanged result. Any exception yields null.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain

import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.AirportSearchCache

class DestinationsUseCase(private val repository: AirportSearchCache) {

    suspend fun fetchDestinations(originAirportCode: String) =
        try {
            repository.fetchDestinationAirports(originAirportCode = originAirportCode)
                .also { result ->
                    if (result.isSuccess) {
                        repository.loadRecentSearches(originAirportCode = originAirportCode)
                    }
                }
        } catch (e: Exception) {
            null
        }
}
