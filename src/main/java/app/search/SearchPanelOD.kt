/*
 * Describes an airport chosen as origin or destination in the search panel. It also builds a new
 * entry by merging the caller's fresh values with details kept from an earlier entry for the same
 * airport.
 */
package app.search

import com.jallenex.cxmobile.tsp_aos.utils.iataCodePrefix

data class SearchPanelOriginDestination(
    val airportCode: String,
    val cityName: String,
    val shortName: String,
    val countryCode: String,
    val cityCode: String,
    val rawAirportCode: String,
    val countryName: String,
    val portType: String?
) {
    /**
     * Computed again on every read from rawAirportCode, not from airportCode, so the two codes can
     * show different text.
     */
    val displayAirportCode: String
        get() {
            return rawAirportCode.iataCodePrefix()
        }

    companion object {
        // Carries over the country name and port type of an existing entry for the same airport.
        fun createOrMerge(
            airportCode: String,
            cityName: String,
            shortName: String,
            countryCode: String,
            cityCode: String,
            rawAirportCode: String,
            existing: SearchPanelOriginDestination?,
            portType: String? = null
        ): SearchPanelOriginDestination {
            // Kept only when the earlier entry has the same airportCode and a non-blank name;
            // otherwise it is the empty string, never null.
            val countryName = existing
                ?.takeIf {
                    it.airportCode == airportCode && it.countryName.isNotBlank()
                }
                ?.countryName
                .orEmpty()

            // An explicit portType always wins, even over a matching earlier entry. Without one,
            // the earlier entry's value is used only for the same airport, and otherwise it is
            // null. For example, an earlier entry for "HKG" with portType "A" and countryName ""
            // yields portType "A" and countryName "" when called again for "HKG" with portType
            // omitted.
            val portTypeNonNull = portType
                ?: existing
                    ?.takeIf {
                        it.airportCode == airportCode
                    }
                    ?.portType

            return SearchPanelOriginDestination(
                airportCode = airportCode,
                cityName = cityName,
                shortName = shortName,
                countryCode = countryCode,
                cityCode = cityCode,
                rawAirportCode = rawAirportCode,
                countryName = countryName,
                portType = portTypeNonNull
            )
        }
    }
}
