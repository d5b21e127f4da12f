/*
 * Holds one airport's codes, names and location, and derives a normalized airport code from the
 * raw code.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.odSelection

import com.jallenex.cxmobile.tsp_aos.utils.iataCodePrefix

data class Airport(
    val portCode: String,
    val shortName: String,
    val cityName: String,
    val country: String,
    val countryCode: String,
    val cityCode: String,
    val rawAirportCode: String,
    val portType: String?
) {
    val normalizedAirportCode: String
        get() {
            // Not cached: recomputed from rawAirportCode each time it is read.
            return rawAirportCode.iataCodePrefix()
        }
}
