package com.jallenex.cxmobile.cxServiceMeta.dataManager

import android.annotation.SuppressLint
import android.content.Context
import app.travel.model.CityModel
import app.travel.model.DataType
import app.travel.model.MetadataAirportDetailModel

/**
 * Airport data in the meta data, with utility methods to parse it.
 */
abstract class AirportDataManager protected constructor(context: Context) :
    MetaDataManager<Map<String, MetadataAirportDetailModel>>(context) {
    @SuppressLint("StaticFieldLeak")
    companion object {
        private val dataType = DataType.AIRPORT

        private var instance: AirportDataManager? = null

        /**
         * Utility for retrieve Airport city details from a given airport data model
         *
         * @param airportMap Airport data model to be extract city data
         * @return Return airport data map normalized to city data
         */
        @JvmStatic
        fun mapAirports(airportMap: Map<String, MetadataAirportDetailModel>?): Map<String, CityModel>? {
            // Null input gives null output.
            if (airportMap == null) {
                return null
            }
            // Keyed by city code. Airports sharing a city collapse to one entry, and the last one
            // iterated wins.
            val cityMap: MutableMap<String, CityModel> = HashMap()
            for ((_, value) in airportMap) {
                cityMap[value.city.code] = value.city
            }
            return cityMap
        }
    }
}
