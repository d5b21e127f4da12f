/*
 * Resolves one origin airport from the cached origin list and maps it into a
 * SearchPanelOriginDestination wrapped in a ResultWrapper. The cache is queried once. On success
 * the code picks a target code, looks it up, falls back to the first entry, and then copies the
 * city, country and port fields into the panel model. A failed result passes its error through,
 * and any thrown exception makes the call return null.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain

import app.search.SearchPanelOriginDestination
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.AirportSearchCache
import com.jallenex.cxmobile.tsp_aos.utils.ResultWrapper

class AirportInfoUseCase(private val repository: AirportSearchCache) {
    suspend fun fetchAirportInfo(useCache: Boolean = false, airportCode: String? = null) = try {
        repository.fetchOriginAirports(useCache).let { result ->
            if (result.isSuccess) {
                val data = result.valueOrNull
                // Code precedence is the explicit argument first, then the data's default
                // departure port, then the repository's default origin.
                val targetCode = airportCode ?: data?.defaultDeparturePort ?: repository.defaultOrigin
                val airports = data?.airports ?: emptyMap()

                // If the target code is not in the map, the first entry is used. With an empty
                // map, found is null and the call returns success(null).
                val found = airports[targetCode]?.let { targetCode to it }
                    ?: airports.entries.firstOrNull()?.let { it.key to it.value }

                @Suppress("UsePropertyAccessSyntax")
                found?.let { (airportCode, airport) ->
                    val city       = airport.airportDetails.city.code
                    val cityName   = airport.airportDetails.city.name
                    val cCode      = airport.airportDetails.country.code
                    // An empty virtual port code falls back to the airport's own map key.
                    val belongPort = airport.belongToVirtualPortCode.ifEmpty { airportCode }
                    val cityStateProvinceCode = airportCode
                    val cName      = airport.airportDetails.country.name
                    val portType   = airport.portType

                    SearchPanelOriginDestination(
                        airportCode = airportCode,
                        cityCode = city,
                        cityName = cityName,
                        countryCode = cCode,
                        rawAirportCode = belongPort,
                        shortName = cityStateProvinceCode,
                        countryName = cName,
                        portType = portType
                    )
                }.let { ResultWrapper.success(it) }
            } else result.error?.let { ResultWrapper.error(it) }
        }
    } catch (e: Exception) {
        null
    }
}
