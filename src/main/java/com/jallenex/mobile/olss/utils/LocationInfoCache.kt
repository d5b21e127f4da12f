/*
 * Lazily caches airline and city lookup maps in process-wide fields that no code here resets.
 * Airlines come from MetadataStore for the app locale, and cities are derived from
 * LocationLookup's airport map. resolveAirportName turns a code into a city name, falling back to
 * the code itself.
 */
package com.jallenex.mobile.olss.utils

import app.context.AppContextHolder
import app.travel.model.CityModel
import app.travel.model.CountryModel
import app.travel.model.MetadataAirlineDetailModel
import app.travel.model.MetadataAirportDetailModel
import app.travel.model.MetadataStore
import com.jallenex.mobile.core.utils.AppLocaleUtils

object LocationInfoCache {
    private var cityInfoMap: Map<String, CityModel>? = null
    private var countryInfoMap: Map<String, CountryModel>? = null
    private var airlineInfoMap: Map<String, MetadataAirlineDetailModel>? = null

    @JvmStatic
    val airlineModelMap: Map<String, MetadataAirlineDetailModel>
        get() {
            // A null store result is not cached, so every read retries and returns a fresh empty
            // map. Once cached, the map keeps the locale of its first load.
            if (airlineInfoMap != null) {
                return airlineInfoMap as Map<String, MetadataAirlineDetailModel>
            }
            val context = AppContextHolder.getContext()!!
            var airlinesFromProperties = MetadataStore.getAirlines(context, AppLocaleUtils.getLocale(context))
            if (airlinesFromProperties != null) {
                airlineInfoMap = airlinesFromProperties
                return airlinesFromProperties
            }
            return HashMap()
        }

    @JvmStatic
    fun buildCityInfoMap(airportMap: Map<String, MetadataAirportDetailModel>?): Map<String, CityModel>? {
        if (airportMap == null) {
            return null
        }
        val hashMap: MutableMap<String, CityModel> = HashMap<String, CityModel>()
        // Airports sharing a city code collapse into one entry, with the last one iterated
        // winning.
        for (airportDetail in airportMap.values) {
            val cityModel: CityModel = airportDetail.city
            hashMap[airportDetail.city.code] = cityModel
        }
        return hashMap
    }

    @JvmStatic
    val cityModelMap: Map<String, CityModel>
    get () {
        if (null != cityInfoMap) {
            return cityInfoMap!!
        }
        var hashMap = buildCityInfoMap(LocationLookup.getCityMap())
        if (null != hashMap) {
            cityInfoMap = hashMap

            return hashMap
        }
        return HashMap()
    }

    @JvmStatic
    fun resolveAirportName(airportCode: String): String {
        // Tries the code as an airport key first, then as a city code. If either map is empty or
        // nothing matches, the input is returned unchanged, so "XYZ" stays "XYZ".
        if (LocationLookup.getCityMap().isNotEmpty() && cityModelMap.isNotEmpty()) {
            val airportDetail = LocationLookup.getCityMap()[airportCode]
            if (airportDetail != null) {
                return airportDetail.city.name
            }
            val cityModel2 = cityModelMap[airportCode]
            if (cityModel2 != null) {
                return cityModel2.name
            }
        }
        return airportCode
    }

}
