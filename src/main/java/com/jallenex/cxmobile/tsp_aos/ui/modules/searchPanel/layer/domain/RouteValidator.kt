/*
 * Checks a chosen origin-destination pair against the cached airport maps and returns a DataResult
 * holding -1 when the route holds or 3 otherwise. The check runs in reverse: the destination's raw
 * code must be a key of the origin airports, and the destinations fetched for it must contain the
 * origin's code. A failure comes back only when the fetch yields no data and carries an error.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain

import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.AirportSearchCache
import com.jallenex.cxmobile.tsp_aos.utils.DataResult
import app.search.SearchPanelOriginDestination
import kotlin.coroutines.cancellation.CancellationException

/**
 * Validates origin-destination routes for flight search
 */
class RouteValidator(private val repository: AirportSearchCache) {
    
    suspend fun validateRoute(
        origin: SearchPanelOriginDestination?,
        destination: SearchPanelOriginDestination?
    ): DataResult<Int> {
        val originAirports = repository.originAirports
        val destinationAirports = repository.getDestinationAirports(origin?.airportCode)
        
        // Missing cached maps or a null destination stop early with 3, before any fetch.
        if (originAirports == null || destinationAirports == null) {
            return DataResult.success(3)
        }
        
        if (destination == null) {
            return DataResult.success(3)
        }
        
        return try {
            val destAirportCode = destination.rawAirportCode
            
            if (!originAirports.containsKey(destAirportCode)) {
                return DataResult.success(3)
            }
            
            val destinationsResult = repository.fetchDestinationAirports(destAirportCode)
            
            // A successful result without data falls through to the error check
            val destinations = if (destinationsResult.isSuccess) destinationsResult.valueOrNull else null
            if (destinations != null) {
                if (destinations.containsKey(origin?.airportCode)) {
                    // Recent searches load only on a confirmed route, and a null origin passes an
                    // empty code.
                    repository.loadRecentSearches(origin?.airportCode ?: "")
                    // -1: the route is valid
                    DataResult.success(-1)
                } else {
                    DataResult.success(3)
                }
            } else {
                destinationsResult.error?.let { DataResult.failure(it) } 
                    ?: DataResult.success(3)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception during the lookup reports code 3 instead of propagating.
            DataResult.success(3)
        }
    }
}
