package com.jallenex.mobile.services.promotionService.helper

import android.content.Context
import android.content.SharedPreferences
import com.jallenex.mobile.services.promotionService.dataModel.DestinationListingResponse
import com.google.gson.Gson

/**
 * Caches DestinationListingResponse keyed by (origin, departureDate, locale).
 *
 * Valid when all conditions are met:
 *  • Cache entry exists and was saved less than 1 hour ago
 *  • originAirport matches the current [origin]
 *  • departureDate matches the current [departureDate]
 *  • locale matches the current [locale]
 *
 * A missing, expired or unparseable entry clears the cache and returns null.
 * A parameter mismatch returns null and leaves the stored entry in place.
 *
 * Uses SharedPreferences so the cache survives process death and cold starts.
 */
object DestinationListingCache {

    private const val PREFS_NAME             = "destination_listing_cache"
    private const val KEY_DATA              = "destinationListingCache"
    private const val KEY_DATE              = "destinationListingCacheDate"
    private const val KEY_ORIGIN            = "destinationListingCacheOrigin"
    private const val KEY_DEPARTURE_DATE    = "destinationListingCacheDepartureDate"
    private const val KEY_LOCALE            = "destinationListingCacheLocale"
    /**
     * 60 * 60 * 1000 = 3,600,000 ms; an entry exactly this old is already treated as expired.
     */
    private const val CACHE_VALID_DURATION_MS = 60 * 60 * 1000L // 1 hour

    // ── Public API ──────────────────────────────────────────────────────────

    /** Clears the cache and returns null. */
    fun clearAndReturnNull(context: Context): DestinationListingResponse? {
        clearCache(context)
        return null
    }

    fun clearCache(context: Context) {
        // apply() writes asynchronously; a read right after clearing still sees the removal
        // through the in-memory prefs.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().apply {
            remove(KEY_DATA)
            remove(KEY_DATE)
            remove(KEY_ORIGIN)
            remove(KEY_DEPARTURE_DATE)
            remove(KEY_LOCALE)
            apply()
        }
    }

    /**
     * Returns the cached [DestinationListingResponse] if still valid for the given
     * parameters, otherwise returns null.
     *
     * @param origin        Current origin airport code (must match cached originAirport)
     * @param departureDate Current departure date string   (must match cached departureDate)
     * @param locale        Current app locale             (must match cached locale)
     */
    fun loadCached(
        context: Context,
        origin: String,
        departureDate: String,
        locale: String
    ): DestinationListingResponse? {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val json = prefs.getString(KEY_DATA, null)
            ?: return clearAndReturnNull(context)

        // A missing timestamp reads as 0, which always counts as expired below.
        val date = prefs.getLong(KEY_DATE, 0L)
        val cachedOrigin = prefs.getString(KEY_ORIGIN, null)
            ?: return clearAndReturnNull(context)
        val cachedDepartureDate = prefs.getString(KEY_DEPARTURE_DATE, null)
            ?: return clearAndReturnNull(context)
        val cachedLocale = prefs.getString(KEY_LOCALE, null)
            ?: return clearAndReturnNull(context)

        // Condition 1: cache must be fresher than 1 hour
        if (System.currentTimeMillis() - date >= CACHE_VALID_DURATION_MS) {
            return clearAndReturnNull(context)
        }

        // Conditions 2, 3, 4: must match current origin, departureDate, and locale; the entry is kept otherwise
        if (cachedOrigin != origin ||
            cachedDepartureDate != departureDate ||
            cachedLocale != locale
        ) {
            return null
        }

        // Parse errors become null here and then clear the cache, so a corrupt entry is dropped
        // rather than retried on every call.
        return runCatching {
            Gson().fromJson(json, DestinationListingResponse::class.java)
        }.getOrNull() ?: clearAndReturnNull(context)
    }

    /**
     * Persists [response] together with the origin, departureDate, and locale
     * so future [loadCached] calls can validate all four conditions.
     */
    fun saveCached(
        context: Context,
        response: DestinationListingResponse,
        origin: String,
        departureDate: String,
        locale: String
    ) {
        // If serialization fails nothing is written and any previous entry stays in place.
        val json = runCatching { Gson().toJson(response) }.getOrNull() ?: return
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().apply {
            putString(KEY_DATA, json)
            // The save time is taken here, so the hour of validity counts from the write, not from
            // when the response was fetched.
            putLong(KEY_DATE, System.currentTimeMillis())
            putString(KEY_ORIGIN, origin)
            putString(KEY_DEPARTURE_DATE, departureDate)
            putString(KEY_LOCALE, locale)
            apply()
        }
    }
}
