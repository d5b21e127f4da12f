/*
 * Keeps one process-wide in-memory copy of the origin airport list and of per-origin destination
 * maps fetched through ApiCaller, and answers prefix searches and recent-destination lookups
 * against them. The origin list has no expiry and is replaced only by a non-cached fetch or
 * cleared by a locale change. Destination maps sit in a four-entry LRU with a five-minute age
 * checked only when fetching. Recent destination codes persist as a JSON array in preferences, and
 * loadRecentSearches keeps only codes present in the origin's cached destination map, so that map
 * must be fetched first.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data

import android.annotation.SuppressLint
import android.content.Context
import android.util.LruCache
import app.passenger.SearchModel
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.odSelection.Airport
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.DataResult
import com.jallenex.cxmobile.tsp_aos.utils.TspPreferences
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.google.gson.Gson
import core.error.APIServiceFailedModel
import flight.booking.FlightBookingAirport
import flight.booking.FlightBookingAirportDetails
import flight.booking.FlightBookingAirportListResponse
import java.time.LocalDate
import kotlinx.coroutines.CancellableContinuation

class AirportSearchCache private constructor(private val context: Context) {

    companion object {
        /**
         * 300,000 ms, applied only to destination entries.
         */
        private const val TTL_MS = 5 * 60 * 1000L

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var INSTANCE: AirportSearchCache? = null

        /**
         * Double-checked locking on the volatile field, keeping the application context rather
         * than the caller's context.
         */
        fun getInstance(context: Context): AirportSearchCache {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: AirportSearchCache(context.applicationContext).also { INSTANCE = it }
            }
        }
    }

    val defaultOrigin = "HKG"

    private var originAirportsCache: FlightBookingAirportListResponse? = null

    /**
     * Keyed by origin code, holding the fetch time in ms and the destination map; a fifth origin
     * evicts the least recently used entry.
     */
    private val destinationAirportsCache =
        LruCache<String, Pair<Long, Map<String, FlightBookingAirport>>>(4)

    /**
     * Stays null until the first refreshLocaleIfChanged call records a locale.
     */
    private var airportsCacheLocale: String? = null

    private val recentSearchList = mutableListOf<Airport>()

    // Drops all cached airports when the app locale differs from the one they were loaded with.
    fun refreshLocaleIfChanged() = synchronized(this) {
        val currentLocale = AppLocaleUtils.getLocale(context)
        val cachedLocale = airportsCacheLocale
        // The first call only records the locale and returns false; for example, cached "en" with
        // current "zh" clears both caches, stores "zh" and returns true. The recent search list is
        // left as is.
        if (cachedLocale != null && cachedLocale != currentLocale) {
            originAirportsCache = null
            destinationAirportsCache.evictAll()
            airportsCacheLocale = currentLocale
            return@synchronized true
        }
        airportsCacheLocale = cachedLocale ?: currentLocale
        false
    }

    /**
     * Stored at t, an entry is fresh at t+299,999 and stale from t+300,000.
     */
    private fun isCacheFresh(timestamp: Long): Boolean =
        System.currentTimeMillis() - timestamp < TTL_MS
    val originAirports: Map<String, FlightBookingAirport>? get() = originAirportsCache?.airports
    /**
     * Exact, case-sensitive key lookup, returning null when the list is not loaded or the code is
     * absent.
     */
    fun findOriginAirport(airportCode: String): FlightBookingAirportDetails? =
        originAirportsCache?.airports?.get(airportCode)?.airportDetails

    fun getCityName(airportCode: String): String? =
        findOriginAirport(airportCode)?.city?.name

    private fun persistRecentSearches(recentSearchesCodes: List<String>) {
        // Only the first three codes are kept, newest first because callers insert at index 0.
        val json = Gson().toJson(recentSearchesCodes.take(3))
        TspPreferences.putString(context, "RECENT_SEARCHES", json)
    }

    /**
     * Returns a copy, so later clear or add calls do not change a list already handed out.
     */
    val recentSearches: List<Airport>
        get() = recentSearchList.toList()

    fun saveRecentSearch(searchModel: SearchModel) {
        // Drops saved searches departing today or earlier and any equal to the new one, then puts
        // the new one first and keeps three; a date LocalDate.parse cannot read throws out of this
        // method.
        val existing = TspPreferences.getSavedItems(context)
            .filter { LocalDate.now().isBefore(LocalDate.parse(it.departingDate)) && it != searchModel }
            .toMutableList()
        existing.add(0, searchModel)
        TspPreferences.saveItems(context, existing.take(3))
    }

    fun recordRecentSearch(originAirportCode: String, destinationAirportCode: String) {
        try {
            // When this origin's destinations are cached, an unlisted destination is ignored; when
            // they are not cached, any destination is recorded.
            val allowedDestinations = destinationAirportsCache[originAirportCode]?.second
            if (allowedDestinations != null && destinationAirportCode !in allowedDestinations) return
            val saved = TspPreferences.getString2(context, "RECENT_SEARCHES")
            val existingList = if (!saved.isNullOrEmpty()) {
                Gson().fromJson(saved, Array<String>::class.java).toMutableList()
            } else {
                mutableListOf()
            }
            // Moves a repeated code to the front: [BKK, NRT, SIN] plus SIN gives [SIN, BKK, NRT],
            // while plus LHR gives [LHR, BKK, NRT] after the trim to three.
            if (destinationAirportCode in existingList) {
                existingList.remove(destinationAirportCode)
            }
            existingList.add(0, destinationAirportCode)
            persistRecentSearches(existingList)
        } catch (_: Exception) {
        }
    }

    /**
     * Lower ranks sort first; rank 4 is reached only by airports kept because their virtual port
     * code matched.
     */
    private fun matchRank(airport: Airport, q: String): Int {
        val lowerQ = q.lowercase()
        return when {
            airport.cityName.lowercase().startsWith(lowerQ) -> 0
            airport.shortName.lowercase().startsWith(lowerQ) -> 1
            airport.portCode.lowercase().startsWith(lowerQ) -> 2
            airport.country.lowercase().startsWith(lowerQ) -> 3
            else -> 4
        }
    }

    private fun buildAirportOption(code: String, airportObj: FlightBookingAirport): Airport {
        val details = airportObj.airportDetails
        return Airport(
            portCode = code,
            shortName = details.airportShortName,
            cityName = details.city.name,
            country = details.country.name,
            countryCode = details.country.code,
            cityCode = airportObj.belongToVirtualPortCode.ifEmpty { code },
            rawAirportCode = code,
            portType = airportObj.portType,
        )
    }

    /**
     * A null field never matches; both sides are lowercased before comparing.
     */
    private fun matchesPrefix(field: String?, query: String): Boolean =
        field?.lowercase()?.startsWith(query.lowercase()) == true

    fun hasOriginAirports(): Boolean = originAirports != null

    /**
     * True even for a stale entry, since age is checked only in fetchDestinationAirports.
     */
    fun hasDestinationAirports(originAirportCode: String): Boolean =
        getDestinationAirports(originAirportCode) != null

    fun getDestinationAirports(originAirportCode: String?): Map<String, FlightBookingAirport>? =
        originAirportCode?.let { destinationAirportsCache[it]?.second }

    fun loadRecentSearches(originAirportCode: String) {
        if (originAirportCode.isEmpty()) return
        try {
            // Clearing first means missing preferences, an uncached origin or a parse error leave
            // the list empty or only partly filled.
            recentSearchList.clear()
            val saved = TspPreferences.getString2(context, "RECENT_SEARCHES")
            if (saved.isNullOrEmpty()) return
            val allowedDestinations = destinationAirportsCache[originAirportCode]?.second
            val recentSearchesCodes = Gson().fromJson(saved, Array<String>::class.java)
                .toMutableList()
                .filter { it != originAirportCode && allowedDestinations?.containsKey(it) == true }
            recentSearchesCodes.map { code ->
                allowedDestinations?.get(code)?.let {
                    buildAirportOption(code, it)
                }
            }.forEach { airport ->
                airport?.let { recentSearchList.add(it) }
            }
        } catch (_: Exception) {
        }
    }

    // Results are ranked by match quality, grouped by city, and an exact port code match leads its city group.
    fun searchAirports(isOrigin: Boolean, query: String, originAirportCode: String?): List<Airport> =
        if (query.isBlank()) emptyList()
        else if (isOrigin) {
            // Keeps airports with any of five fields prefix-matching, sorts by rank then city, and
            // groupBy keeps first-appearance order, so each city group sits where its best-ranked
            // airport fell. Inside a group, false sorts before true, so a code equal to the query
            // comes first, the rest alphabetically: if "sha" matches codes PVG and SHA through a
            // city name, SHA precedes PVG.
            originAirports?.let { airportsMap ->
                airportsMap
                    .filter {
                        val details = it.value.airportDetails
                        listOf(
                            details.city.name to 0,
                            details.airportShortName to 1,
                            it.key to 2,
                            details.country.name to 3,
                            it.value.belongToVirtualPortCode to 4,
                        ).any { (text, _) -> matchesPrefix(text, query) }
                    }
                    .map { buildAirportOption(it.key, it.value) }
                    .sortedWith(compareBy({ matchRank(it, query) }, { it.cityName }))
                    .groupBy { it.cityName }
                    .entries.flatMap { (_, airports) ->
                        airports.sortedWith(compareBy({ it.portCode.lowercase() != query.lowercase() }, { it.portCode }))
                    }
            } ?: emptyList()
        } else {
            // Searches only an already cached map and never fetches; a null origin or missing
            // entry yields an empty list.
            getDestinationAirports(originAirportCode)
                ?.filter {
                    val details = it.value.airportDetails
                    listOf(
                        details.city.name to 0,
                        details.airportShortName to 1,
                        it.key to 2,
                        details.country.name to 3,
                        it.value.belongToVirtualPortCode to 4,
                    ).any { (text, _) -> matchesPrefix(text, query) }
                }
                ?.map { buildAirportOption(it.key, it.value) }
                ?.sortedWith(compareBy({ matchRank(it, query) }, { it.cityName }))
                ?.groupBy { it.cityName }
                ?.entries?.flatMap { (_, airports) ->
                    airports.sortedWith(compareBy({ it.portCode.lowercase() != query.lowercase() }, { it.portCode }))
                } ?: emptyList()
        }

    suspend fun fetchOriginAirports(useCache: Boolean): DataResult<FlightBookingAirportListResponse> {
        if (useCache) {
            // A cached list is returned however old it is.
            originAirportsCache?.let {
                return DataResult.success(data = it)
            }
        }
        return ApiCaller.fetchDefaultResult<FlightBookingAirportListResponse>(
            context = context,
            listener = object : ApiCaller.ContinuationListener<FlightBookingAirportListResponse> {
                override fun onSuccess(response: FlightBookingAirportListResponse?) {
                    // A null response overwrites and so clears any earlier list.
                    originAirportsCache = response
                }

                // Errors leave the existing cached list unchanged.
                override fun onError(error: APIServiceFailedModel) {}

                override fun attachResultContinuation(continuation: CancellableContinuation<in DataResult<FlightBookingAirportListResponse>>) {}
            },
        )
    }

    suspend fun fetchDestinationAirports(originAirportCode: String): DataResult<Map<String, FlightBookingAirport>> {
        // A stale entry is removed before fetching, so a failed fetch leaves this origin with no
        // cached destinations.
        destinationAirportsCache[originAirportCode]?.let { (ts, map) ->
            if (isCacheFresh(ts)) return DataResult.success(map)
            destinationAirportsCache.remove(originAirportCode)
        }
        return ApiCaller.fetchKeyedMap(
            context = context,
            keyJsonObject = originAirportCode,
            listener = object : ApiCaller.ContinuationListener<Map<String, FlightBookingAirport>> {
                override fun onSuccess(response: Map<String, FlightBookingAirport>?) {
                    if (response != null) {
                        // The timestamp is taken when the response arrives; null responses are not
                        // cached.
                        destinationAirportsCache.put(originAirportCode, System.currentTimeMillis() to response)
                    }
                }

                override fun onError(error: APIServiceFailedModel) {}

                override fun attachResultContinuation(continuation: CancellableContinuation<in DataResult<Map<String, FlightBookingAirport>>>) {}
            },
        )
    }
}
