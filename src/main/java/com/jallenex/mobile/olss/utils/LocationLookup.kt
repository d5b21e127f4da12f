/*
 * Looks up airline, airport, city, country and travel-bubble reference data for codes, and checks
 * whether the app is in the foreground. Each map getter reads its map from ReferenceDataCache
 * first. On a cache miss it loads the map from MetadataStore using the application context from
 * AppContextHolder, which must be set, and stores it for later calls. getCityCode and getCityName
 * read from two of these maps in turn. Country names come from a list held in this object for the
 * life of the process.
 */
package com.jallenex.mobile.olss.utils

import android.app.ActivityManager
import android.content.Context
import app.booking3.ReferenceDataCache
import app.context.AppContextHolder
import app.travel.model.CityModel
import app.travel.model.MetadataAirlineDetailModel
import app.travel.model.MetadataAirportDetailModel
import app.travel.model.MetadataStore
import app.travel.model.MetadataTravelBubbleModel
import app.travel.model.TravelBubbleDetailModel
import com.jallenex.cxmobile.cxServiceMeta.dataManager.AirportDataManager
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.olss.bookingService.dataManager.CountryCodeCallback
import com.jallenex.mobile.olss.bookingService.dataManager.CountryCodeDataManager
import com.jallenex.mobile.olss.bookingService.dataModel.CountryCodeInfo
import localization.LocalizedStrings

/**
 * Utility object for accessing airport and city data based on airport codes.
 * Caches data in [ReferenceDataCache].
 */
object LocationLookup {

    // key definitions
    const val KEY_NDC_TRAVEL_ON = "on"

    /**
     * Filled on the first getCountryName call that finds a non-empty list; it is never cleared
     * here.
     */
    private var countryCodeTransformList: ArrayList<CountryCodeInfo>? = null

    /**
     * Despite its name, this returns the airline detail map. When MetadataStore returns null, an
     * empty map is returned and nothing is cached, so the next call tries to load again.
     */
    @JvmStatic
    fun getAirportInfoMap(): Map<String, MetadataAirlineDetailModel> {
        var airlineInfoMap = ReferenceDataCache.airlineInfoMap
        if (airlineInfoMap != null) return airlineInfoMap
        val context = AppContextHolder.getContext()!!
        airlineInfoMap = MetadataStore.getAirlines(context, AppLocaleUtils.getLocale(context)) ?: return HashMap<String, MetadataAirlineDetailModel>()
        ReferenceDataCache.airlineInfoMap = airlineInfoMap
        return ReferenceDataCache.airlineInfoMap!!
    }

    @JvmStatic
    fun getCityMap(): Map<String, MetadataAirportDetailModel> {
        var airportInfoMap = ReferenceDataCache.airportInfoMap
        if (airportInfoMap != null) return airportInfoMap
        val context = AppContextHolder.getContext()!!
        airportInfoMap = MetadataStore.getAirports(context, AppLocaleUtils.getLocale(context)) ?: return HashMap<String, MetadataAirportDetailModel>()
        ReferenceDataCache.airportInfoMap = airportInfoMap
        return ReferenceDataCache.airportInfoMap!!
    }

    /**
     * Builds CityModel entries with AirportDataManager.mapAirports. An empty result is not cached,
     * so later calls retry the load.
     */
    @JvmStatic
    fun getAirportNameMap(): Map<String, CityModel> {
        var cityInfoMap = ReferenceDataCache.cityInfoMap
        if (cityInfoMap != null) return cityInfoMap
        val context = AppContextHolder.getContext()!!
        cityInfoMap = AirportDataManager.mapAirports(
                MetadataStore.getAirports(context, AppLocaleUtils.getLocale(context))) ?: emptyMap()
        if (cityInfoMap.isNotEmpty()) {
            ReferenceDataCache.cityInfoMap = cityInfoMap
            return ReferenceDataCache.cityInfoMap!!
        }
        return HashMap<String, CityModel>()
    }

    @JvmStatic
    fun getCountryName(countryShortCode: String): String? {
        // The list is loaded through the return value of getNationalityCodes; the callback passed
        // in does nothing.
        if(countryCodeTransformList.isNullOrEmpty()) {
            val countryCodeCallBack = object : CountryCodeCallback {
                override fun onCountryCodesLoaded(mNationalityCodes: ArrayList<CountryCodeInfo>?) {}
            }
            val countryCodeDataManager = CountryCodeDataManager(AppContextHolder.getContext()!!, countryCodeCallBack)
            val transformList = countryCodeDataManager.getNationalityCodes()
            if (transformList.isNullOrEmpty()) return null
            countryCodeTransformList = transformList
        }
        // Each entry is destructured with its first component as the short code and its second as
        // the long name. A linear scan returns the first match.
        countryCodeTransformList?.forEach { transformEntry ->
            val (shortCode, longCode) = transformEntry
            if (shortCode == countryShortCode) return longCode
        }
        return null
    }

    /**
     * The airport map is tried first, then the airport-name map, then the code itself. For
     * example, "XYZ" found in neither map returns "XYZ", and a null code that is not found returns
     * "". An airport-map entry whose city is null gives "" without trying the second map.
     */
    fun getCityCode(airportCode: String?): String {
        return when {
            getCityMap()[airportCode] != null -> {
                getCityMap()[airportCode]?.city?.code
            }
            getAirportNameMap()[airportCode] != null -> {
                getAirportNameMap()[airportCode]?.code
            }
            else -> airportCode
        } ?: ""
    }

    /**
     * Uses the same lookup order as getCityCode, but returns names instead of codes.
     */
    fun getCityName(airportCode: String?): String {
        return when {
            getCityMap()[airportCode] != null -> {
                getCityMap()[airportCode]?.city?.name
            }
            getAirportNameMap()[airportCode] != null -> {
                getAirportNameMap()[airportCode]?.name
            }
            else -> airportCode
        } ?: ""
    }

    fun getBubbleMap(): Map<String, MetadataTravelBubbleModel> {
        // Bubbles are enabled only when this localized value is exactly "on"; otherwise an empty
        // map is returned and the cache is left alone.
        val bubbleToggle = LocalizedStrings.getLocalizedString("ndc.bubble.toggle")
        if (bubbleToggle != KEY_NDC_TRAVEL_ON) return HashMap<String, MetadataTravelBubbleModel>()
        // Reuse the cached copy first
        var bubbleMap = ReferenceDataCache.travelBubbleInfoMap
        // An empty cached map counts as a miss, so the load is tried again.
        if (bubbleMap != null && bubbleMap.isNotEmpty()) return bubbleMap
        val context = AppContextHolder.getContext()!!
        bubbleMap = MetadataStore.getTravelBubbles(context, OlssHelper.getLocaleString()) ?: return HashMap<String, MetadataTravelBubbleModel>()
        ReferenceDataCache.travelBubbleInfoMap = bubbleMap
        return ReferenceDataCache.travelBubbleInfoMap!!
    }

    /**
     * Finds the travel bubble details for the given origin and destination codes.
     */
    fun getBubbleForRoute(originalCode: String, destinationCode: String): TravelBubbleDetailModel? {
        val bubbleMap = getBubbleMap()
        if (bubbleMap.isNotEmpty()) {
            // All routes sit under the single key "travelBubbles". Matching is exact and one-way:
            // origin A to destination B does not match a bubble stored as B to A.
            val bubbles = bubbleMap["travelBubbles"]?.bubbleList
            if (bubbles.isNullOrEmpty()) return null
            for (bubble in bubbles) {
                if (bubble.originalCode == originalCode && bubble.destinationCode == destinationCode) {
                    return bubble.bubbleDetails
                }
            }
        }
        return null
    }

    /**
     * Determines whether the app is currently in the foreground.
     *
     * @param context Context used to access activity manager system service.
     * @return true if a running process named after this app's package is in the foreground; otherwise false.
     */
    fun isAppInForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list from the system is treated as not in the foreground.
        val appProcesses = activityManager.runningAppProcesses ?: return false

        val packageName = context.packageName
        for (appProcess in appProcesses) {
            // A process matches only if its name equals the package name and its importance is
            // exactly IMPORTANCE_FOREGROUND.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName == packageName) {
                return true
            }
        }
        return false
    }
}
