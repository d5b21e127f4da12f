/*
 * Reports whether a trip touches country code GB, checking different ends of the trip depending on
 * trip type.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain

import app.fare.model.TripType

private const val GB_COUNTRY_CODE = "GB"

class TripCountryChecker {

    fun involvesGb(
        tripType: TripType,
        originCountryCode: String?,
        destinationCountryCode: String?
    ): Boolean {
        // The input is uppercased before comparing, so "gb" matches; a null code never matches.
        val isGbCode: (String?) -> Boolean = { countryCode ->
            countryCode?.uppercase() == GB_COUNTRY_CODE
        }
        // One-way and multi-city check only the origin, while return and stopover match on either
        // end.
        return when (tripType) {
            TripType.ONE_WAY -> isGbCode(originCountryCode)
            TripType.RETURN,
            TripType.STOPOVER -> isGbCode(originCountryCode) || isGbCode(destinationCountryCode)
            TripType.MULTI_CITY -> isGbCode(originCountryCode)
        }
    }
}
